/*
 * Collects a merchant's settlement bank card: the number is typed or scanned, the bank is resolved
 * from it through the presenter's card-BIN lookup, the branch area comes from a picker screen, and
 * a scanned front image is uploaded. Each result comes back through a view callback or
 * onActivityResult and is saved to preferences under merchant_add_* keys. The next button can only
 * bind the card after a lookup has set bankCode, an area has set provinceCode and an upload has
 * succeeded. On a bind result the screen saves the phone and bank name and routes on the
 * merchantadd_type preference.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseConfig
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseCopier
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bindcard.*
import okhttp3.RequestBody
import org.jetbrains.anko.toast

class BindCardActivity : BaseActivity(), CardBinContract.CardBinView {
    @Inject
    lateinit var bindCardPresenter: BindCardPresenter

    /**
     * Assigned only in the next-button handler before bindCard, and read in showBaseResult, so
     * that callback relies on the click having run first or lateinit access throws.
     */
    lateinit var phone: String

    private var picturePath: String? = null

    private var bankCardNo: String? = null

    /**
     * Stays empty until showCardBin runs, and the next button refuses to bind while it is empty.
     */
    var bankCode: String = emptyString
        private set

    private var bankName: String = emptyString


    /**
     * Both request codes are matched in onActivityResult to tell the area picker result from the
     * card scanner result.
     */
    private var requestCodeArea = 10000
    private var requestCodeScan = 10001

    private var provinceName: String = emptyString

    var provinceCode: String = emptyString
        private set
    private var cityName: String = emptyString
    private var cityCode: String = emptyString
    private var countyName: String = emptyString
    private var countyCode: String = emptyString

    /**
     * Becomes true only after showUploadResult sees a success code, and nothing here resets it.
     */
    var hasFrontPicture: Boolean = false
        private set


    /**
     * Returns the injected lateinit field, so injectDependencies must have run before this is
     * called.
     */
    override fun createPresenter(): CardBinContract.CardBinPresenter = bindCardPresenter

    override fun injectDependencies() {
        activityComponent.injectBindCard(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_bindcard

    override fun initViews() {
        LicenseConfig.licenseId = "YOUR_LICENSE_ID"


        // A failed license copy is only logged and the screen still opens.
        try {
            LicenseCopier.copyLicense(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        toolbar.setNavigationOnClickListener { finish() }

        ivTakePhoto.setOnClick {
            requestCameraPermission()
        }

        linearArea.setOnClick {
            navigateForResult("/district/activity", requestCodeArea)
        }

        // Tapping the bank label re-runs the BIN lookup on whatever number is in the field.
        textBank.setOnClick {
            bankCardNo = editBankCardNo.text.toString()
            if (!TextUtils.isEmpty(bankCardNo)) {
                showDefaultProgress()
                bindCardPresenter.fetchCardBin(bankCardNo!!)
            } else {
                toast("银行账号不能为空")
            }
        }


        textBankCardNo.setOnClickListener {
            requestCameraPermission()
        }

        // Leaving the number field also triggers the lookup, but an empty field is skipped without
        // a toast.
        editBankCardNo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                bankCardNo = editBankCardNo.text.toString()
                if (!TextUtils.isEmpty(bankCardNo)) {
                    showDefaultProgress()
                    bindCardPresenter.fetchCardBin(bankCardNo!!)
                }
            }
        }

        // The checks run in order and only the first failure is shown. Bind is called only when
        // every check passes.
        btnNext.setOnClick {
            val cardNo = editBankCardNo.text.toString()
            val bankAccName = preferences.getString("merchant_add_bankaccnum")
            phone = editPhone.text.toString()
            if (TextUtils.isEmpty(cardNo)) {
                toast("银行账号不能为空")
            } else if (!CommonUtils.isBankCard(cardNo)) {
                toast("请输入正确的银行卡号")
            } else if (TextUtils.isEmpty(bankCode)) {
                toast("请选择银行")
            } else if (TextUtils.isEmpty(provinceCode)) {
                toast("请选择开户城市")
            } else if (TextUtils.isEmpty(phone)) {
                toast("请输入预留手机号")
            } else if (!CommonUtils.isPhoneNumber(phone)) {
                toast("请输入正确的手机号")
            } else if (!TextUtils.isEmpty(bankAccName) && bankAccName != cardNo) {
                toast("您输入的卡号已变更，请重新获取银行信息")
            } else if (!hasFrontPicture) {
                toast("请扫描银行卡正面")
            } else {
                showDefaultProgress()
                bindCardPresenter.bindCard(preferences.getString("merchant_add_regmeridcardname"),
                        phone, cardNo, preferences.getString("merchant_add_regmeridcardnum"), "0")

            }
        }

    }


    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        // On grant the scanner opens with requestCodeScan so its result reaches the scan branch
        // below.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        ARouter.getInstance().build("/etscancard/activity")
                                .navigation(this@BindCardActivity, requestCodeScan)
                    } else {
                        toast("您已经禁用相机权限")
                    }
                }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestCodeArea) {
            // Area values are taken only on RESULT_OK, so a cancelled picker keeps the earlier
            // selection.
            if (resultCode == Activity.RESULT_OK && data != null) {
                provinceCode = data.getStringExtra("provinceid")
                provinceName = data.getStringExtra("provincename")
                cityCode = data.getStringExtra("cityid")
                cityName = data.getStringExtra("cityname")
                countyName = data.getStringExtra("countyname")
                countyCode = data.getStringExtra("countyno")
                preferences.putString("merchant_add_four_city_mame", cityName)
                preferences.putString("merchant_add_four_provicne_name", provinceName)
                preferences.putString("merchant_add_four_county_name", countyName)
                preferences.putString("merchant_add_bankcitycode", cityCode)
                preferences.putString("merchant_add_bankprovcode", provinceCode)
                preferences.putString("merchant_add_bankareacode", countyCode)
                textAreaContent.text = provinceName + "-" + cityName + "-" + countyName
            }
        } else if (requestCode == requestCodeScan) {
            // The scan branch checks only that data is present, not the result code.
            if (data != null) {
                val bankCard = data.getCharArrayExtra("StringR")
                picturePath = data.getStringExtra("path")
                if (bankCard != null) {
                    // The scanned digits come as a char array and are shown in the editable field
                    // in place of the tap-to-scan label.
                    bankCardNo = String(bankCard)
                    editBankCardNo.setText(bankCardNo)
                    textBankCardNo.visibility = View.GONE
                    editBankCardNo.visibility = View.VISIBLE
                    showDefaultProgress()
                    // The lookup and the image upload are sent together and report back separately
                    // through showCardBin and showUploadResult, so either can finish first.
                    bindCardPresenter.fetchCardBin(bankCardNo!!)
                    // Upload the scanned front image of the card
                    val fileList = ArrayList<File>()
                    fileList.add(File(picturePath))
                    val txtMap = HashMap<String, RequestBody>()
                    // Each upload is sent under a freshly generated serial number as its file
                    // name.
                    txtMap["filename"] = CommonUtils.createTextBody(CommonUtils.generateSerialNumber())
                    val imageParts = CommonUtils.createImageParts(fileList, "file")
                    bindCardPresenter.uploadImages(txtMap, imageParts)
                } else {
                    toast("扫描失败")
                }

            } else {
                toast("取消扫描")
            }
        }
    }

    /**
     * bankCardNo is saved as merchant_add_bankaccnum here, and that saved value is what the next
     * button compares against the current field.
     */
    override fun showCardBin(response: CardBinResponse) {
        bankCode = response.sdata.issEn
        bankName = response.sdata.issName
        preferences.putString("merchant_add_bankaccnum", bankCardNo)
        preferences.putString("merchant_add_bankcode", bankCode)
        preferences.putString("merchant_add_linkno", response.sdata.bankNum)//开户行号
        textBank.d(bankName)
    }

    override fun showUploadResult(response: UploadResponse?) {

        // Only a response whose rspCode equals Constants.successCode() counts as uploaded, and its
        // returnValue is kept as the card picture reference.
        if (response != null && response.rspCode == Constants.successCode()) {
            toast("上传银行卡正面成功,请确保银行卡号与上传正面卡号一致")
            hasFrontPicture = true
            preferences.putString("merchant_add_bankCardPicture", response.returnValue)
        } else {
            // A failed upload shows the server message when there is one, otherwise a fixed
            // message.
            toast(response?.rspMsg ?: "上传银行卡正面失败")
        }
    }

    override fun showBaseResult(response: BaseResponse) {
        // Phone and bank name are saved only once a bind result arrives, not when the button is
        // pressed.
        preferences.putString("merchant_add_bankphone", phone)
        preferences.putString("merchant_add_bankname", bankName)
        // A businessMerc merchant type goes to the add-info screen and any other type goes to the
        // fee screen.
        if (preferences.getString("merchantadd_type") == "businessMerc") {
            navigateTo("/addinfo/acitivity")
        } else {
            navigateTo("/businessfee/activity")
        }
    }
}
