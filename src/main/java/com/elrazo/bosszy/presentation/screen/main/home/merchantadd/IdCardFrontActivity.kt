/*
 * Shows the fields recognized from the front of an ID card, checks the holder's age, uploads the
 * card image through IdCardPresenter and, once the upload succeeds, forwards to SMBindCardActivity
 * or RealAuthActivity. initViews reads the "listResult" and "imagepath" extras and fills the
 * views. The confirm button builds the multipart request and calls uploadImages. The presenter
 * then calls showUploadResult on the main thread. When StorageConfig.userDir is "page_realauth",
 * the uploaded picture id, the name and the ID number are saved to preferences, where
 * IdCardPresenter.submitMerchantInfo later reads them.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.StorageConfig
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_idcard_front.*
import okhttp3.RequestBody
import java.io.File
import java.io.Serializable
import javax.inject.Inject

class IdCardFrontActivity: BaseActivity(),UploadContract.UploadView{
    @Inject
    lateinit var idCardPresenter: IdCardPresenter
    /**
     * Recognized card fields from the intent. Indices 0, 3, 4 and 5 are read, so the list needs at
     * least six entries.
     */
    private var listResult: ArrayList<String>? = null
    private var realName: String? = null
    private var cardNumber: String? = null
    /**
     * Image URI string received as the "imagepath" extra. Other classes can read it but only this
     * activity sets it, and it is passed on as the "path" extra after a successful upload.
     */
    var imagePath :String ?= null
        private set

    override fun createPresenter(): UploadContract.UploadPresenter {
        return idCardPresenter
    }

    override fun injectDependencies() {
        activityComponent.injectIdCardFront(this)
    }
    override fun showBaseResult(baseResponse: BaseResponse) {
        TODO("not implemented")
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        listResult = intent.getStringArrayListExtra("listResult")
        imagePath = intent.getStringExtra("imagepath")
        ivIdcardFront.setImageURI(Uri.parse(imagePath))
        // recognized fields: 0 name, 3 birth date (yyyyMMdd), 4 address, 5 ID number
        cardNumber = listResult!![5]
        realName = listResult!![0]
        // The birth date field is expected as eight digits. For example, "19900215" is split at
        // [0,4), [4,6) and [6,8) and shown as "1990-02-15".
        tvBirthday.setText(listResult!![3].substring(0, 4) + "-" + listResult!![3].substring(4, 6)
                + "-" + listResult!![3].substring(6, 8))
        tvName.setText(realName)
        tvAddress.setText(listResult!![4])
        tvNum.setText(cardNumber)
        btnConfirm.setOnClick{
            val age=CommonUtils.getAgeFromIdCard(cardNumber)
            // The range is inclusive, so ages 16 and 65 pass. Any other age only shows a toast and
            // nothing is uploaded.
            if(age in 16..65) {
                if (TextUtils.isEmpty(imagePath)) {
                    return@setOnClick
                }
                // The presenter's success path calls hideLoading once the upload returns.
                showDefaultProgress()
                val images: MutableList<File> = ArrayList()
                images.add(File(imagePath))
                val map: MutableMap<String, RequestBody> = HashMap()
                // The text part "filename" carries a generated serial number, and the image itself
                // is sent as the multipart part named "file".
                val fileNameBody = CommonUtils.createTextBody(CommonUtils.generateSerialNumber())
                map["filename"] = fileNameBody
                val partList = CommonUtils.createImageParts(images, "file")
                idCardPresenter.uploadImages(map, partList)
            }else{
               Toast.makeText(this,"入网年龄必须在16-65岁之间",Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_idcard_front
    }

    override fun showUploadResult(response: UploadResponse?) {
        // The name is read back from the text view rather than from listResult, so whatever the
        // view shows is what gets stored.
        realName = tvName.text.toString()
        if (TextUtils.isEmpty(realName)) {
            Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // With a null response the comparison is false, so the else branch runs and shows the
        // default failure message.
        if (response?.rspCode == Constants.successCode()) {
            if (StorageConfig.userDir == "page_realauth") {
                // submitMerchantInfo later sends these three values as idCardNumOnePicture,
                // regMerIdCardName and regMerIdCardNum.
                preferences.putString("merchant_add_idcardnumonepicture", response.returnValue)
                preferences.putString("merchant_add_regmeridcardname", realName)
                preferences.putString("merchant_add_regmeridcardnum", cardNumber)
            }
            // Any userDir other than "page_smbindcard" goes to RealAuthActivity.
            val intent = if (StorageConfig.userDir == "page_smbindcard") {
                Intent(this, SMBindCardActivity::class.java)
            } else {
                Intent(this, RealAuthActivity::class.java)
            }
            intent.putExtra("side", "front")
            intent.putExtra("path", imagePath)
            intent.putExtra("listResult", listResult as Serializable?)
            // With CLEAR_TOP plus SINGLE_TOP, an instance of the target already in the task has
            // the activities above it cleared and receives this intent through onNewIntent instead
            // of being recreated.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        } else {
            Toast.makeText(this, response?.rspMsg ?: "上传身份证正面失败", Toast.LENGTH_SHORT).show()
        }
    }

}
