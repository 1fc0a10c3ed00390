/*
 * Collects a salesman's ID number, bank card, account area and reserved phone number, checks them,
 * and submits them for authentication through SalemanAuthPresenter. The card number can be typed
 * or scanned on a routed scanner screen. Either way it is stored in cardNo and sent to
 * queryBankInfo, whose result comes back through showCardBin and fills bankName and bankNum. The
 * area picker and the scanner are both started for a result, and onActivityResult tells them apart
 * by request code. Confirm runs a fixed chain of checks before calling submitAuthentication, and
 * showSalemanAuth then saves the response, goes home, sets RESULT_OK and finishes.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.data.response.SalemanAuthResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseConfig
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseCopier
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xw.repo.XEditText
import java.io.IOException
import javax.inject.Inject

class SalemanAuthActivity : BaseActivity(), CardBinAuthContract.View {

    @Inject
    lateinit var salemanAuthPresenter: SalemanAuthPresenter

    /**
     * The two request codes must stay distinct, because onActivityResult chooses the area branch
     * or the scan branch only by comparing against them.
     */
    private val areaRequestCode = 10000
    private val scanRequestCode = 10001

    /**
     * bankNum and bankName are filled only by showCardBin and are reset to empty whenever a new
     * lookup starts, so an empty bankName means no lookup has finished for the current cardNo.
     */
    private var bankNum: String = emptyString

    private var bankName: String = emptyString

    private var provinceName: String = emptyString

    private var provinceId: String = emptyString

    private var cityName: String = emptyString

    private var cityId: String = emptyString

    private var countyName: String = emptyString

    /**
     * Holds the card number last sent for lookup, which can differ from what the edit field shows
     * now; confirm compares the two.
     */
    private var cardNo: String = emptyString

    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        // This reads the lateinit presenter, so it throws if it runs before inject in injectDependencies.
        return getPresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectSalemanAuth(this)
    }

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The license is set and copied before any scan can start; an IOException is only printed,
        // so the screen still opens.
        LicenseConfig.setLicenseId("YOUR_LICENSE_ID")
        try {
            LicenseCopier.copyLicense(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        findViewById<ImageView>(R.id.imageScan).setOnClick {
            // RxPermissions request emits a single boolean that is true only when all three
            // permissions are granted.
            val rxPermission = RxPermissions(this)
            rxPermission.request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            // Started with scanRequestCode, so the scanned number arrives in the
                            // scan branch of onActivityResult.
                            ARouter.getInstance().build("/etscancard/activity").navigation(this, scanRequestCode)
                        } else {
                            Toast.makeText(this, "您已经禁用相机或存储权限", Toast.LENGTH_SHORT).show()
                        }
                    }
        }
        findViewById<TextView>(R.id.editName).text = preferences.getRealName()
        findViewById<TextView>(R.id.textArea).setOnClick {
            navigateForResult("/district/activity", areaRequestCode)
        }
        findViewById<TextView>(R.id.textProtocal).setOnClick {
            ARouter.getInstance().build("/webview/actitity").withString("url", ApiConfig.userService).withBoolean("showTitle", true).navigation(this)
        }
        findViewById<TextView>(R.id.textBankName).setOnClick {
            cardNo = findViewById<XEditText>(R.id.editCardNo).text.toString()
            // Clearing the old bank fields before the query stops a previous card's bank from
            // passing the confirm checks while the new lookup is still pending.
            bankName = emptyString
            bankNum = emptyString
            if (!TextUtils.isEmpty(cardNo)) {
                showDefaultProgress()
                salemanAuthPresenter.queryBankInfo(cardNo)
            } else {
                Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show()
            }
        }
        // On focus loss this repeats the same lookup, but an empty field is skipped silently with
        // no toast; every focus loss queries again, even when the number has not changed.
        findViewById<XEditText>(R.id.editCardNo).setOnFocusChangeListener { view, b ->
            if (!b) {
                cardNo = findViewById<XEditText>(R.id.editCardNo).text.toString()
                bankName = emptyString
                bankNum = emptyString
                if (!TextUtils.isEmpty(cardNo)) {
                    showDefaultProgress()
                    salemanAuthPresenter.queryBankInfo(cardNo)
                }
            }
        }
        // The checks run in order, and only the first failing one shows its toast, so at most one
        // message appears per tap.
        findViewById<TextView>(R.id.btnConfirm).setOnClick {
            val idCardNo = findViewById<XEditText>(R.id.editIdCardNo).text.toString()
            val cardNoInput = findViewById<XEditText>(R.id.editCardNo).text.toString()
            val phoneNum = findViewById<XEditText>(R.id.textPhoneNum).text.toString()

            if (TextUtils.isEmpty(idCardNo)) {
                Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show()
            } else if (!CommonUtils.isIdCard(idCardNo)) {
                Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(cardNoInput)) {
                Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(bankName)) {
                Toast.makeText(this, "请点击获取开户行", Toast.LENGTH_SHORT).show()
            } else if (cardNoInput != this.cardNo) {
                Toast.makeText(this, "您输入的卡号已变更，请重新获取银行信息", Toast.LENGTH_SHORT).show()
            } else if (!CommonUtils.isBankCard(cardNo)) {
                Toast.makeText(this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(provinceId)) {
                Toast.makeText(this, "请选择开户城市", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(phoneNum)) {
                Toast.makeText(this, "请输入预留手机号", Toast.LENGTH_SHORT).show()
            } else if (!CommonUtils.isPhoneNumber(phoneNum)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            } else {
                val agreeBox = findViewById<CheckBox>(R.id.cbAgree)
                if (!agreeBox.isChecked) {
                    Toast.makeText(this, "请同意用户协议", Toast.LENGTH_SHORT).show()
                } else {
                    showDefaultProgress()
                    // The name sent is read from preferences, not from the editName field, which
                    // was only filled from preferences in initViews.
                    salemanAuthPresenter.submitAuthentication(
                            preferences.getRealName(),
                            phoneNum,
                            cardNo,
                            idCardNo,
                            bankName,
                            bankNum,
                            cityId,
                            provinceId
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_saleman_auth
    }

    /**
     * Saves the response before leaving, then goes home, sets RESULT_OK for the caller and closes
     * this screen.
     */
    override fun showSalemanAuth(salemanAuthResponse: SalemanAuthResponse) {
        Toast.makeText(this, "认证成功", Toast.LENGTH_SHORT).show()
        preferences.saveSalesmanAuth(salemanAuthResponse)
        navigateTo("/home/actitity")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showCardBin(response: CardBinResponse) {
        // The issuer name replaces the tap-to-fetch label, and bankNum is kept for
        // submitAuthentication.
        bankNum = response.getSdata().getBankNum()
        bankName = response.getSdata().getIssName()
        findViewById<TextView>(R.id.textBankName).text = bankName
    }

    protected fun getPresenter(): CardBinAuthContract.Presenter {
        return salemanAuthPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored by both branches, so a cancel reported with
        // another code shows no message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == areaRequestCode) {
                data?.let {
                    provinceId = it.getStringExtra("provinceid")
                    provinceName = it.getStringExtra("provincename")
                    cityId = it.getStringExtra("cityid")
                    cityName = it.getStringExtra("cityname")
                    countyName = it.getStringExtra("countyname")
                    findViewById<TextView>(R.id.textArea).text = "$provinceName-$cityName-$countyName"
                }
            } else if (requestCode == scanRequestCode) {
                // The cancel toast below shows only when RESULT_OK arrives with no Intent.
                data?.let {
                    // The scanner returns the number as a char array; when it is null, cardNo and
                    // the bank fields are left unchanged.
                    val cardnum = it.getCharArrayExtra("StringR")

                    if (cardnum != null) {
                        // The field and cardNo are set to the same value, so the confirm check
                        // that compares them passes unless the user edits the number afterwards.
                        cardNo = String(cardnum)
                        bankName = emptyString
                        bankNum = emptyString
                        findViewById<XEditText>(R.id.editCardNo).setText(cardNo)
                        showDefaultProgress()
                        salemanAuthPresenter.queryBankInfo(cardNo)
                    }
                } ?: Toast.makeText(this, "取消扫描", Toast.LENGTH_SHORT).show()

            }
        }
    }

}
