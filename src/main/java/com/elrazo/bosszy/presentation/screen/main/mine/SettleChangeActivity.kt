/*
 * Screen for changing the account that settlements are paid into: the holder name and ID number
 * arrive through ARouter, and the user types or scans a bank card, looks up its bank, picks an
 * area and enters a phone number, then submits. Card lookups go through
 * settleChangePresenter.queryCardBin and return in showCardBin, while the submit goes through
 * changeSettle and returns in showResponse. The scanner and the area picker are started for a
 * result and answered in onActivityResult by request code. The cardNo, bankNum and bankName fields
 * are shared by lookup, scan and submit, so submit passes only after a lookup has succeeded for
 * the card now in the box.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseConfig
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseCopier
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.xw.repo.XEditText
import kotlinx.android.synthetic.main.activity_changesettle.*
import java.io.IOException
import javax.inject.Inject

/**
 * @Description # 变更结算信息
 */
class SettleChangeActivity : BaseActivity(),CardBinOperationContract.View{

    /**
     * 传过来的参数
     */
    @JvmField
    var settleName:String? = null
    @JvmField
    var idCardNo:String? = null

    /**
     * Filled by injectDependencies and also handed to the base class through createPresenter.
     */
    @Inject
    lateinit var settleChangePresenter: SettleChangePresenter

    /**
     * The two request codes must differ, because onActivityResult chooses its branch by them.
     */
    private var areaRequestCode: Int = 10000
    var bankNum : String ?= null
        private set
    var bankName : String?= null
        private set
    private var provinceName : String?= null
    var provinceId : String?= null
        private set
    private var cityName : String?= null
    var cityId : String?= null
        private set
    private var countyName : String?= null
    private var scanRequestCode: Int = 10001
    /**
     * Holds the number last sent for lookup, by typing or by scan, and stays empty until the first
     * lookup; submit compares the box against it.
     */
    private var cardNo : String = emptyString
    private var realName : String? = emptyString
    override fun injectDependencies() {
        activityComponent.injectSettleChange(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        //设置Licence并拷贝Licence文件
        LicenseConfig.setLicenseId("YOUR_LICENSE_ID")
        // A failed copy is only printed and the screen still opens.
        try {
            LicenseCopier.copyLicense(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        imageScan.setOnClick {
            // Asks for camera and both storage permissions together; the combined result is true
            // only when all are granted.
            com.tbruyelle.rxpermissions2.RxPermissions(this)
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            ARouter.getInstance().build("/etscancard/activity").navigation(this, scanRequestCode)

                        } else {
                            val toast = Toast.makeText(this,"您已经禁用相机权限",Toast.LENGTH_SHORT)
                            toast.show()
                        }

                    }
        }

        textBankName.setOnClick {
            val editCardNo = editCardNo as XEditText
            // The stored number is overwritten only when the box is not empty, so the
            // mismatch check in submit keeps the last looked-up number.
            val typedCardNo = editCardNo.text.toString()
            if(!TextUtils.isEmpty(typedCardNo)){
                cardNo = typedCardNo
                // Clearing the old bank first means a lookup that fails leaves no bank, so submit
                // stops at the "请选择开户银行" check instead of sending a stale bank.
                bankNum = null
                bankName = null
                showDefaultProgress()
                settleChangePresenter.queryCardBin(cardNo)
            }else{
                val toast = Toast.makeText(this,"请输入银行卡号",Toast.LENGTH_SHORT)
                toast.show()
            }
        }

        textSettleName.setText(settleName)
        textSettleIdCardNo.d(CommonUtils.maskIdCard(idCardNo))
        textSettleArea.setOnClick {
            navigateForResult("/district/activity",areaRequestCode)
        }
        btnChangeSettle.setOnClick {
            val cardNo = editCardNo.text.toString()
            val phoneNo = editPhoneNo.text.toString()
            realName = textSettleName.text.toString()
            // Checks run in a fixed order and only the first failure is shown: name, card present,
            // card format, card unchanged since lookup, bank, area, phone present, phone format.
            if(TextUtils.isEmpty(realName)){
                val toast = Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT)
                toast.show()
            }else if(TextUtils.isEmpty(cardNo)){
                val toast = Toast.makeText(this,"请输入银行卡号",Toast.LENGTH_SHORT)
                toast.show()
            } else if(!CommonUtils.isBankCard(cardNo)){
                val toast = Toast.makeText(this,"请输入正确的银行卡号",Toast.LENGTH_SHORT)
                toast.show()
            }else if(!TextUtils.isEmpty(this@SettleChangeActivity.cardNo) && this@SettleChangeActivity.cardNo != cardNo){
                val toast = Toast.makeText(this,"卡号已变更，请重新获取开户银行名称",Toast.LENGTH_SHORT)
                toast.show()
            }else if(TextUtils.isEmpty(bankNum)){
                val toast = Toast.makeText(this,"请选择开户银行",Toast.LENGTH_SHORT)
                toast.show()
            }else if(TextUtils.isEmpty(provinceId)){
                val toast = Toast.makeText(this,"请选择开户城市",Toast.LENGTH_SHORT)
                toast.show()
            }else if(TextUtils.isEmpty(phoneNo)){
                val toast = Toast.makeText(this,"请输入预留手机号",Toast.LENGTH_SHORT)
                toast.show()
            }
            else if(!CommonUtils.isPhoneNumber(phoneNo)) {
                val toast = Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT)
                toast.show()
            }
            else
            {
                showDefaultProgress()
                // The arguments combine the box values, the looked-up bank, the picked area and
                // the injected ID number, in the presenter's parameter order.
                settleChangePresenter.changeSettle(
                        cardNo,
                        bankName!!,
                        bankNum!!,
                        cityId!!,
                        idCardNo!!,
                        phoneNo,
                        provinceId!!,
                        realName!!)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_changesettle
    }

    override fun createPresenter(): CardBinOperationContract.Presenter = settleChangePresenter

    /**
     * On success, saves the submitted name under "real_name", returns RESULT_OK to the launching
     * screen and closes.
     */
    override fun showResponse(response: BaseResponse) {
        val toast = Toast.makeText(this,"变更结算信息成功",Toast.LENGTH_SHORT)
        toast.show()
        preferences.putString("real_name",realName)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Fills the bank that submit checks for; bankNum and issName come from the decoded lookup
     * reply.
     */
    override fun showCardBin(response: CardBinResponse) {
        bankNum = response.sdata.bankNum
        bankName = response.sdata.issName
        textBankName.d(bankName)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                areaRequestCode ->{
                    if (null != intent) {

                        // The county is stored but is not shown; for example, a province "广东" and
                        // a city "深圳" display as "广东-深圳".
                        provinceId = intent.getStringExtra("provinceid")
                        provinceName = intent.getStringExtra("provincename")
                        cityId = intent.getStringExtra("cityid")
                        cityName = intent.getStringExtra("cityname")
                        countyName = intent.getStringExtra("countyname")
                        textSettleArea.d("$provinceName-$cityName")
                    }
                }
                scanRequestCode ->{
                    if (null != intent) {
                        // The scanner returns the number as a char array, which is turned into a
                        // String before use.
                        val r = intent.getCharArrayExtra("StringR")
                        if(r != null){
                            // Storing the scanned number here keeps the submit mismatch check
                            // aligned with what the scan put in the box, and the lookup then
                            // starts at once.
                            cardNo = String(r)
                            bankNum = null
                            bankName = null
                            val editCardNo = editCardNo as XEditText
                            editCardNo.setText(cardNo)
                            showDefaultProgress()
                            settleChangePresenter.queryCardBin(cardNo)
                        }

                    }else{
                        // Reached only when the scanner reports RESULT_OK without any intent.
                        val toast = Toast.makeText(this,"取消扫描",Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }

        }
    }
}
