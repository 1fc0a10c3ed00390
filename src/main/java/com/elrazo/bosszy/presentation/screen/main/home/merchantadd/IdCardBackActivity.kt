/*
 * Shows the back of an ID card, uploads its image, then returns to the card-binding or real-name
 * screen. initViews reads listResult and the image path from the intent and puts the first two
 * entries into labels. On confirm it builds a multipart request with a generated filename and
 * passes it to IdCardPresenter. showUploadResult stores the returned value and, on success, sends
 * the path and list back; otherwise it toasts the server message.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.elrazo.arch.BasePresenter2
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.StorageConfig
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_idcard_back.*
import okhttp3.RequestBody
import org.jetbrains.anko.toast
import java.io.File

class IdCardBackActivity : BaseActivity(), UploadContract.UploadView {

    lateinit var idcardPresenter: IdCardPresenter

    /**
     * Expected to hold at least two entries. Index 1 is shown as read and may then be split below.
     */
    private var listResult: ArrayList<String>? = null
    var imagePath: String? = null
        private set

    override fun createPresenter() = getPresenterContract()

    override fun showBaseResult(baseResponse: BaseResponse) {
        TODO("not implemented")
    }

    fun getPresenterContract(): UploadContract.UploadPresenter = idcardPresenter

    override fun injectDependencies() {
        activityComponent.injectIdCardBack(this)
    }

    override fun initViews() {

        toolbar.setNavigationOnClickListener { finish() }
        listResult = intent.getStringArrayListExtra("listResult")
        imagePath = intent.getStringExtra("imagepath")

        tvGiveOrgans.text = listResult!![0]
        tvLimitDay.text = listResult!![1]
        // Example: an entry "A-B" becomes "B" at index 1, and "A" is appended to the end of the
        // list. The list passed on therefore carries both parts, while the label still shows
        // "A-B".
        if ((listResult!![1]).contains("-")) {
            var tt = (listResult!![1]).split("-")
            listResult!!.add(tt[0])
            listResult!![1] = tt[1]
        }
        ivIdcardBack.setImageURI(Uri.parse(imagePath))
        btnConfirm.setOnClick {
            // A missing or empty path makes confirm do nothing.
            if (TextUtils.isEmpty(imagePath)) return@setOnClick
            showDefaultProgress()
            val files = java.util.ArrayList<File>()
            files.add(File(imagePath!!))
            val params = HashMap<String, RequestBody>()

            // Each upload gets a fresh serial number as its "filename" part.
            val filenameRequestBody = CommonUtils.createTextBody(CommonUtils.generateSerialNumber())
            params["filename"] = filenameRequestBody

            val imageParts = CommonUtils.createImageParts(files, "file")
            idcardPresenter.uploadImages(params, imageParts)
        }
    }

    /**
     * A null response falls through to the toast with its default text.
     */
    override fun showUploadResult(response: UploadResponse?) {
        if (response != null && response.rspCode == Constants.successCode()) {
            preferences.putString("merchant_add_idcardnumtwopicture", response.returnValue)
            val intent=Intent()
            // StorageConfig.userDir decides the way back. "page_smbindcard" returns to
            // SMBindCardActivity, and any other value returns to RealAuthActivity.
            if(StorageConfig.userDir=="page_smbindcard")
            {
                intent.setClass(this, SMBindCardActivity::class.java)
            }
            else {
                intent.setClass(this, RealAuthActivity::class.java)
            }
            intent.putExtra("side", "back")
            intent.putExtra("path", imagePath)
            intent.putExtra("listResult", listResult)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target if one is in the
            // task, removing the screens above it. That instance receives these extras instead of
            // a new copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        } else
            toast(response?.rspMsg ?: "上传身份证背面失败")
    }

    override fun getLayoutId(): Int = R.layout.activity_idcard_back

}
