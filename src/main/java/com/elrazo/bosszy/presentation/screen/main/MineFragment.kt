/*
 * Runs the account ("mine") tab: it shows the invite code, real name and balance, opens the other
 * account screens through router paths, and uploads a new avatar. The avatar goes through steps in
 * a fixed order. showPhotoChoice starts a gallery pick or a camera capture. The result comes back
 * through onPhotoPicked, which starts a crop into a new file. processAvatar then reads that file,
 * scales and saves it, and uploads it through minePresenter, whose answer arrives in
 * showHeadPicUpload. The payPwdSet flag decides what the withdraw button does; it is set from the
 * balance response or from an RxBus event.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.elrazo.bosszy.R
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.data.response.BalanceResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.presentation.base.BaseFragment
import com.elrazo.bosszy.presentation.event.UpdatePayPwdStatusEvent
import com.elrazo.bosszy.presentation.utils.BitmapUtils
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.hide
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.elrazo.bosszy.presentation.utils.view.show
import com.elrazo.bus.RxBus
import com.jakewharton.rxbinding2.view.RxView
import com.mylhyl.circledialog.CircleDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_mine.*
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Camera, gallery and crop intents are started on the host activity, so their results reach the
 * activity and not this fragment. onPhotoPicked and processAvatar are public so they can be called
 * with those results.
 */
class MineFragment : BaseFragment(), ProfileContract.ProfileView {
    protected override fun createPresenter(): ProfileContract.ProfileActions = minePresenter

    @Inject
    lateinit var minePresenter: MinePresenter
    private var clipboardManager: ClipboardManager? = null
    private var clipData: ClipData? = null
    /**
     * True once the server reports a pay password or an UpdatePayPwdStatusEvent arrives. While it
     * is false, onResume keeps reloading the balance.
     */
    private var payPwdSet: Boolean = false
    /**
     * Kept so that onDestroy can dispose the RxBus subscription.
     */
    private var payPwdStatus: Disposable? = null

    /**
     * Holds the camera output Uri first and the crop output Uri after cropImage, so each step must
     * run in order before processAvatar reads it.
     */
    private var imageUri: Uri? = null//上传的原始图片的Uri
    private var originalBitmap: Bitmap? = null
    private var scaledBitmap: Bitmap? = null
    private var cachedFile: File? = null
    /**
     * Set when the withdraw web page is opened, so the next onResume refreshes the balance once.
     */
    private var needReload = false

    protected override fun injectDependencies() {
        activityComponent.injectMineFragment(this)
    }

    /**
     * Any UpdatePayPwdStatusEvent sets the flag to true; the event's content is not read.
     */
    private fun observePayPwdStatus() {
        payPwdStatus = (RxBus.getInstance().observe(UpdatePayPwdStatusEvent::class.java) as Flowable<UpdatePayPwdStatusEvent>)
                .subscribe {
                    payPwdSet = true
                }
    }

    private val requestOptions = RequestOptions()

    @SuppressLint("CheckResult")
    protected override fun initViews() {
        requestOptions.placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)
        // The invite code shown and copied is the stored salesId.
        textInviteCode.text = preferences.salesId
        clipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        observePayPwdStatus()
        // A userLevel of 0 hides withdraw here, and further down it also hides settle info and
        // phone change. Any other level shows all three.
        if (preferences.userLevel == 0) {
            btnWithdraw.visibility = View.GONE
        } else {
            btnWithdraw.visibility = View.VISIBLE
        }
        // Without a stored head picture URL, the view keeps its layout image. With one, Glide
        // falls back to the default avatar on load errors.
        if (!TextUtils.isEmpty(preferences.salesHeadPicture)) {
            Glide.with(requireContext()).load(preferences.salesHeadPicture).apply(requestOptions).into(imageAvartar)
        }
        textInviteCode.setOnClick {
            copyInviteCode(textInviteCode)
        }
        textRealName.text = preferences.realName
        if (preferences.userLevel == 0) {
            textSettleInfo.visibility = View.GONE
            textModifyPhone.hide()
        } else {
            textSettleInfo.visibility = View.VISIBLE
            textModifyPhone.show()
        }
        imageAvartar.setOnClick {
            showPhotoChoice()
        }
        textAbout.d("1.2.4")
        RxView.clicks(btnWithdraw)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // The withdraw page opens only with a pay password set. Otherwise a dialog
                    // offers to go to the pay-password screen, setting Constants.flag to 2 first.
                    if (payPwdSet) {
                        needReload = true
                        val urlParams = JsonObject()
                        // The query value is the signed form of an empty JSON object, URL-encoded
                        // as UTF-8 so the signed text survives in the query string.
                        val url = ApiConfig.cash + "?data=" + URLEncoder.encode(CommonUtils.signRequest(urlParams), "utf-8")
                        ARouter.getInstance().build("/webview/actitity")
                                .withString("url", url)
                                .navigation(context)
                    } else {
                        CircleDialog.Builder(activity!!)
                                .b("请设置支付密码")
                                .a(resources.getColor(R.color.black))
                                .setPositive("确定", View.OnClickListener {
                                    Constants.flag = 2
                                    ARouter.getInstance().build("/paypwdforget/activity").navigation(context)
                                })
                                .setNegative("取消", View.OnClickListener { }).show()
                    }
                }
        RxView.clicks(textAccountBalance)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // Same signed-empty-object query as withdraw, but for the funds page.
                    // needReload is not set here.
                    val urlParams = JsonObject()
                    val url = ApiConfig.funds + "?data=" + URLEncoder.encode(CommonUtils.signRequest(urlParams), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        RxView.clicks(textModifyPhone)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    ARouter.getInstance().build("/checkphonecode/actitity").navigation(context)
                }
        RxView.clicks(textSettleInfo)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    ARouter.getInstance().build("/settleinfo/actitity").navigation(context)
                }
        RxView.clicks(textAbout)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", ApiConfig.about)
                            .withBoolean("showTitle", true)
                            .navigation(context)
                }
        RxView.clicks(textPwdManage)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    ARouter.getInstance().build("/pwdmanage/activity").navigation(context)
                }
        RxView.clicks(textSuggestion)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    ARouter.getInstance().build("/suggestion/actitity").navigation(context)
                }
        RxView.clicks(textProtocal)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    ARouter.getInstance().build("/userprocotol/actitity").navigation(context)
                }
        RxView.clicks(textHelp)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    ARouter.getInstance().build("/help/actitity").navigation(context)
                }
        RxView.clicks(btnLogOut)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    CircleDialog.Builder(activity!!)
                            .b("确定要退出登录?")
                            .a(resources.getColor(R.color.black))
                            .setPositive("确定", View.OnClickListener {
                                // On confirm, the login screen is opened, the stored login is
                                // cleared and the host activity finishes, so back does not return
                                // here.
                                ARouter.getInstance().build("/login/activity").navigation(context)
                                preferences.clearLoggedIn()
                                activity!!.finish()
                            })
                            .setPositive("确定", View.OnClickListener {
                                ARouter.getInstance().build("/login/activity").navigation(context)
                                preferences.clearLoggedIn()
                                activity!!.finish()
                            })
                            .setNegative("取消", View.OnClickListener { }).show()
                }
    }

    /**
     * A rspCode of "1" means success. The new URL is saved to preferences.avatarUrl and loaded
     * without the placeholder options. Any other code shows rspMsg, or a fixed message when rspMsg
     * is null.
     */
    override fun showHeadPicUpload(response: UploadHeadPicResponse?) {
        if (response!!.rspCode.equals("1")) {
            val salesHeadPicture = response.salesHeadPicture!!
            preferences.avatarUrl = salesHeadPicture

            Glide.with(requireContext()).load(response.salesHeadPicture).into(imageAvartar)
        } else {
            val toast = Toast.makeText(activity, response.rspMsg ?: "上传头像失败", Toast.LENGTH_SHORT)
            toast.show()
        }

    }

    /**
     * Item 0 requests the camera permission first; item 1 goes straight to the gallery. A checked
     * item of -1 leaves nothing preselected, and the dialog closes on any tap.
     */
    fun showPhotoChoice() {
        val choices = arrayOf("拍照", "从相册选择")
        val adapter = ArrayAdapter(context, R.layout.simple_list_item_takepic, choices)
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setSingleChoiceItems(adapter, -1) { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> {
                    requestCameraPermission()
                }
                1 -> {
                    pickFromGallery(REQUEST_PICK_IMAGE)
                }
            }
        }
        val selectDialog = alertDialogBuilder.create()
        selectDialog.show()
    }

    /**
     * 从图库获取
     */
    private fun pickFromGallery(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity!!.startActivityForResult(intent, requestCode)
    }

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        // The permission request is tied to this fragment. A denial shows an error and starts no
        // capture.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted!!) {
                        openCamera()
                    } else {
                        showError("您已经禁用相机权限")
                    }
                }
    }

    /**
     * 打开照相机
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The capture needs mounted external storage, because the photo is written to its LQ
        // folder under a name made unique by the current milliseconds.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val path = Environment.getExternalStorageDirectory().absolutePath + "/LQ/"
            val file = File(path)
            val name = "image_" + System.currentTimeMillis() + ".jpg"
            if (!file.exists()) {
                file.mkdir()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(context!!, "com.elrazo.bosszy.fileprovider", File(file, name))
            } else {
                imageUri = Uri.fromFile(File(file, name))
            }

            // With EXTRA_OUTPUT the camera writes the full image to imageUri and returns no data.
            // onPhotoPicked therefore crops the stored Uri for the capture result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            activity!!.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        } else {
            showError("找不到存储")
        }
    }

    /**
     * Expects imageUri to point at the crop output. Both bitmaps are recycled only after
     * saveBitmap has compressed the scaled one, so the saved file does not depend on them. A null
     * file from saveBitmap stops the upload with an error message.
     */
    fun processAvatar() {
        originalBitmap = BitmapUtils.decodeSampledFromUri(context, imageUri)
        scaledBitmap = BitmapUtils.scaleBitmap(originalBitmap, 400, 400)
        cachedFile = saveBitmap(scaledBitmap!!)
        originalBitmap!!.recycle()
        scaledBitmap!!.recycle()

        if (cachedFile == null) {
            showError("获取图片失败,请重新选择图片!")
        } else {
            uploadAvatar(cachedFile!!)
        }
    }

    /**
     * The upload sends two text parts, a generated serial number as filename and the salesId as
     * salesCode, plus one image part named "file". The progress shown here is closed through
     * hideLoading.
     */
    private fun uploadAvatar(file: File) {
        val files = ArrayList<File>()
        files.add(file)
        val map = HashMap<String, RequestBody>()
        map.put("filename", CommonUtils.createTextBody(CommonUtils.generateSerialNumber()))
        map.put("salesCode", CommonUtils.createTextBody(preferences.salesId))
        val fileParams = CommonUtils.createImageParts(files, "file")
        showDefaultProgress()
        minePresenter.uploadHeadPic(map, fileParams)
    }

    /**
     * A gallery result must carry data with a non-null Uri, or an error is shown and nothing is
     * cropped.
     */
    fun onPhotoPicked(requestCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data == null) {
                showError("选择图片文件出错,请重新选择!")
                return
            }
            imageUri = data.data
            if (imageUri == null) {
                showError("选择图片文件出错 ,请重新选择!")
                return
            }

        }

        // For a gallery result, imageUri comes from the picked data. For any other request code,
        // the Uri stored earlier by openCamera is cropped.
        cropImage(imageUri!!, REQUEST_CROP)
    }

    /**
     * @param sourceUri 需要截取的图片Uri
     */
    private fun cropImage(sourceUri: Uri, requestCode: Int) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(sourceUri, "image/*")
        // The crop app needs read access to open the source and write access to the output when
        // the Uri is a content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("crop", "true")
        intent.putExtra("scale", true)
        intent.putExtra("scaleUpIfNeeded", true)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        // The crop is held to a 1:1 aspect and 400 by 400 output, the same size processAvatar
        // scales to afterwards.
        intent.putExtra("outputX", 400)
        intent.putExtra("outputY", 400)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        // The crop output is written to a new file, so processAvatar later reads the cropped image
        // from imageUri and the source stays as it was.
        val cropFile = File(Environment.getExternalStorageDirectory().absolutePath + "/LQ/", "crop_" + System.currentTimeMillis() + ".jpg")
        cropFile.parentFile.mkdirs()
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context!!, "com.elrazo.bosszy.fileprovider", cropFile)
        } else {
            Uri.fromFile(cropFile)
        }
        // Putting the output Uri in clipData lets the read and write grant flags cover it as well
        // as the data Uri.
        intent.clipData = ClipData.newRawUri(null, imageUri)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra("return-data", false)
        activity!!.startActivityForResult(intent, requestCode)
    }

    /**
     * Saves the bitmap as a JPEG in the app cache dir and returns its File. Errors are printed,
     * not rethrown, and give null.
     */
    private fun saveBitmap(bitmap: Bitmap): File? {
        // Before each save, files in the cache dir last modified over one day ago are deleted.
        // That is 1*24*60*60*1000 = 86,400,000 ms.
        val outDir = context!!.cacheDir
        if (!outDir.exists()) {
            outDir.mkdirs()
        } else if (outDir.isDirectory) {
            val listFiles = outDir.listFiles()
            val nowtime = System.currentTimeMillis()
            listFiles?.forEach { file ->
                if ((nowtime - file.lastModified()) > 1 * 24 * 60 * 60 * 1000) {
                    file.delete()
                }
            }
        }
        var file: File? = null

        try {
            // Names have second precision, for example 12 digits plus ".jpg". Two saves in the
            // same second use the same file.
            val simpleDateFormat = SimpleDateFormat("yyMMddHHmmss")
            file = File(outDir, "${simpleDateFormat.format(Date())}.jpg")
            FileOutputStream(file).use { fos ->
                val baos = ByteArrayOutputStream()
                // The bitmap is compressed at quality 100 into memory first, then written in one
                // call. use closes the stream even when writing throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                fos.write(baos.toByteArray())
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }
        return file
    }

    /**
     * Copies the view's current text, which initViews sets to the salesId.
     */
    fun copyInviteCode(view: TextView) {
        val text = view.text.toString()
        clipData = ClipData.newPlainText("text", text)
        clipboardManager!!.primaryClip = clipData
        val toast = Toast.makeText(activity, "邀请码已复制", Toast.LENGTH_SHORT)
        toast.show()
    }

    @SuppressLint("SetTextI18n")
    override fun showBalance(response: BalanceResponse) {
        if (!TextUtils.isEmpty(response.accountAmt)) {
            textAccountBalance.text = CommonUtils.formatYuanPlain(response.accountAmt.toInt())
        } else {
            textAccountBalance.text = "0.00"
        }
        payPwdSet = if (!TextUtils.isEmpty(response.accountAmt)) {
            response.payCodeSta == "1"
        } else {
            false
        }
    }

    /**
     * Public wrapper so that uploadAvatar can show the base class progress.
     */
    fun showDefaultProgress() {
        showProgress()
    }

    override fun hideLoading() {
        dismissProgress()
    }

    /**
     * The balance is reloaded each time the fragment becomes visible again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            minePresenter.loadBalance()
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_mine


    companion object {

        /**
         * These request codes are passed to the activity's startActivityForResult.
         * REQUEST_PICK_IMAGE is the only one onPhotoPicked treats specially.
         */
        internal const val REQUEST_PICK_IMAGE = 1001
        internal const val REQUEST_IMAGE_CAPTURE = 1002
        internal const val REQUEST_CROP = 1003

        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Refreshes the real name only when the stored value differs from the shown text. The balance
     * is reloaded while no pay password is known. It is also reloaded once after the withdraw
     * page, with needReload cleared first so it happens a single time.
     */
    override fun onResume() {
        super.onResume()
        val realName = preferences.realName
        if (realName != textRealName.text) {
            textRealName.text = realName
        }
        if (!payPwdSet) {
            minePresenter.loadBalance()
        }
        if (needReload) {
            needReload = false
            minePresenter.loadBalance()
        }
    }

    /**
     * Only the pay-password RxBus subscription is disposed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        payPwdStatus?.dispose()
    }


}
