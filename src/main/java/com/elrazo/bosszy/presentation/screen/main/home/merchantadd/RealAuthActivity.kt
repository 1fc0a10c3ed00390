/*
 * Runs the real-name step of adding a merchant: it collects the legal person's ID card, the shop's
 * area and address, and for licensed merchant types a business license, its dates and a business
 * scope. ID card data comes back from EtScanActivity through onNewIntent. The area comes from a
 * one-shot AMap fix that the presenter turns into region codes, or from a district picker once
 * locating has failed. Submitting validates the form, then calls the presenter in a chain:
 * showBaseResult, then showBusinessNameResult for licensed types. Each step writes its values into
 * preferences under merchant_add_* keys before navigating to the card binding screen.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.StorageConfig
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.data.response.BusinessScopeResponse
import com.elrazo.bosszy.data.response.ConvertGpsToCodeResponse
import com.elrazo.bosszy.data.response.LiveNessResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.scan.EtScanActivity
import com.elrazo.bosszy.presentation.utils.BitmapUtils
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.idcard.common.IdCardConfig
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseConfig
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseCopier
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.hide
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.elrazo.bosszy.presentation.utils.view.show
import com.elrazo.bosszy.presentation.widget.pickers.picker.DatePickerDialog
import com.luseen.logger.Logger
import com.dranefen.threeelement.ToolInter
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_realauth.*
import okhttp3.RequestBody
import org.jetbrains.anko.toast
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject

/**
 * 认证
 */
class RealAuthActivity : BaseActivity(), RealAuthContract.RealAuthView {
    /**
     * Scanner settings built in initViews and passed as a Serializable extra to EtScanActivity for
     * both card sides.
     */
    private var idCardConfig: IdCardConfig? = null
    /**
     * Recognized ID card fields from the last scan result; the positions used differ between the
     * front and back sides, as read in onNewIntent.
     */
    private var idCardResult: ArrayList<String>? = null              //身份证识别信息
    /**
     * Cached copy of the license photo; it is what gets recognized and uploaded.
     */
    private var photoFile: File? = null                    //提交营业执照图片
    var locationClient: AMapLocationClient? = null  //定位客户端
    private var locationOption: AMapLocationClientOption? = null
    private var imageUri: Uri? = null
    /**
     * Decoded license photo; it is shown on ivBusLic only after the upload succeeds in
     * showUploadResult.
     */
    private var licenseBitmap: Bitmap? = null
    private var businessScope: BusinessScopeResponse.SdataBean? = null
    lateinit var merchantType: String                    //商户类型
    lateinit var realAuthPresenter: RealAuthPresenter

    var location: AMapLocation? = null             //逆地理地址
    /**
     * Set by a GPS resolution or by a district pick; submitting is refused while it is false.
     */
    private var areaSelected = false                            //区域是否选择
    /**
     * True only after showGpsCode; once set, tapping the area field does nothing, so a GPS-filled
     * area cannot be re-picked.
     */
    private var areaResolved = false                           //区域是否解析
    /**
     * Set only in showUploadResult; the licensed merchant types cannot submit without it.
     */
    private var licenseIsUpload = false                         //营业执照是否上传
    /**
     * Set when a front-side scan result arrives; the back-side flag is set only if the expiry text
     * was accepted.
     */
    private var idCardFront = false                            //身份证正面
    private var idCardBack = false                             //身份证反面
    /**
     * Request codes tell apart the results that come back to onActivityResult from the district
     * picker, the scope screen, the gallery and the camera.
     */
    val areaRequestCode: Int = 103                       //区域选择
    private val businessScopeRequestCode: Int = 101           //经营范围选择
    val pickImageRequestCode: Int = 102
    private val cameraRequestCode: Int = 104                 //拍照
    private val spareRequestCode: Int = 105
    private var isBusinessScopeSelected = false                 //营业范围是否选择
    /**
     * Replaced by the key returned in showLiveness; its emptiness decides the liveness preference.
     */
    private var faceRouteKey = "X-FACE"

    override fun getLayoutId(): Int = R.layout.activity_realauth

    /**
     * Reads realAuthPresenter through viewPresenter, so calling it before injectDependencies has
     * set the lateinit field throws an uninitialized-property error.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> = viewPresenter

    /**
     * Result of convertGps: fills all six region fields and the detail address, and marks the area
     * as both selected and resolved. The label reads "provinceName-cityName-countyName", for
     * example "A-B-C".
     */
    override fun showGpsCode(convertGpsToCodeResponse: ConvertGpsToCodeResponse) {
        areaSelected = true
        areaResolved = true
        provinceNo = convertGpsToCodeResponse.sdata.provinceNo
        provinceName = convertGpsToCodeResponse.sdata.provinceName
        cityNo = convertGpsToCodeResponse.sdata.cityNo
        cityName = convertGpsToCodeResponse.sdata.cityName
        countyName = convertGpsToCodeResponse.sdata.areaName
        countyNo = convertGpsToCodeResponse.sdata.areanNo
        textSelectArea.text = "$provinceName-$cityName-$countyName"
        editAddress.setText(convertGpsToCodeResponse.sdata.detailAddress.toString())
    }

    override fun onExit() {
        // Only marks locating as failed, so the next tap on the area field opens the manual
        // district picker instead of retrying the fix.
        locationFailed = true
    }

    private var address: String? = null                      //详细地址
    private var personName: String? = null                   //法人姓名
    private var idCardNo: String? = null                     //身份证号码
    private var idCardExpireTime: String? = null             //身份证有效期
    private var idCardStartTime: String? = null             //身份证有效期开始日期
    /**
     * Set on a valid submit to "specialMerc", "businessMerc" or, for any other stored type,
     * "personMerc".
     */
    private var merchantMode: String? = emptyString            //商户类型
    private var merchantName = emptyString            //工商注册名称
    private var licenseNo = emptyString               //营业执照号
    private var licenseExpireTime = emptyString       //营业执照有效期
    private var licenseStartTime = emptyString      //营业执照开始日期
    /**
     * "Y" or "N"; set by the toggle, and overwritten whenever a business scope is picked.
     */
    private var supportAuth = "N"                           //是否支持预授权
    private var locationFailed = false                         //是否获取位置信息失败
    /**
     * The six region lateinit fields are assigned only in showGpsCode or the area result. Both
     * also set areaSelected, and submit requires that flag, so showBaseResult never reads them
     * uninitialized.
     */
    lateinit var provinceName: String                     //对外展示使用的省份名字
    lateinit var provinceNo: String                       //省份编号
    lateinit var cityName: String                         //城市名称
    lateinit var cityNo: String                           //城市编号
    lateinit var countyName: String                       //县区名称
    lateinit var countyNo: String                         //县区编号
    protected val viewPresenter: RealAuthContract.RealAuthPresenterContract
        get() = realAuthPresenter

    override fun injectDependencies() {
        activityComponent.injectRealAuth(this)
    }

    override fun showLiveness(liveNessResponse: LiveNessResponse) {
        // Answer to queryLiveness, which initViews sends.
        faceRouteKey = liveNessResponse.sdata.faceRouteKey
        // A face route means the merchant is to pass a liveness check (sent as verifyStatus).
        preferences.putBoolean("merchant_add_livecheck", !TextUtils.isEmpty(faceRouteKey))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            // The scan screen sends its result back as a new intent to this activity. "side"
            // decides how the list is read, and "path" points to the captured image shown in the
            // matching preview.
            idCardResult = intent.getStringArrayListExtra("listResult")
            if (intent.getStringExtra("side") == "front") {
                val toast = Toast.makeText(this, "上传身份证正面成功", Toast.LENGTH_SHORT)
                toast.show()

                val res = idCardResult
                ivIdcardFrontAuth.setImageURI(Uri.parse(intent.getStringExtra("path")))
                // On the front side, position 0 fills the name and position 5 the ID number; the
                // number field is disabled in initViews, so a scan is its only source.
                editPersonName.setText(res!![0]) //姓名
                editIdCardNo.setText(res[5]) //身份证号
                idCardFront = true
            } else if (intent.getStringExtra("side") == "back") {
                val toast = Toast.makeText(this, "上传身份证背面成功", Toast.LENGTH_SHORT)
                toast.show()

                val res = idCardResult
                ivIdcardBackAuth.setImageURI(Uri.parse(intent.getStringExtra("path")))
                //转换时间
                val idCardTime = res!![res.size - 1]
                val time = res[1]
                val sdf1 = SimpleDateFormat("yyyyMMdd")
                val sdf2 = SimpleDateFormat("yyyy-MM-dd")
                //开始时间
                try {
                    val date = sdf1.parse(idCardTime)
                    textIdCardStartTime.text = sdf2.format(date)

                } catch (e: ParseException) {
                    // A start date that fails to parse leaves the old label text and does not
                    // block the back-side flag.
                    e.printStackTrace()
                }

                //结束时间
                if (time == "长期") {
                    // The long-term marker is copied as it stands into the expiry label and counts
                    // as a valid back side.
                    textIdCardExpireTime.text = res[1] //身份证有效期
                    idCardBack = true
                } else {
                    //转换相应得格式
                    try {
                        val date = sdf1.parse(time)
                        textIdCardExpireTime.text = sdf2.format(date)
                        idCardBack = true

                    } catch (e: ParseException) {
                        // An expiry that fails to parse leaves idCardBack unchanged, so if no
                        // earlier back scan succeeded, submit keeps asking for the back photo.
                        e.printStackTrace()
                    }

                }

            }
        }
    }

    /**
     * 初始化各种监听
     */
    override fun initViews() {
        this.toolbar.setNavigationOnClickListener { finish() }
        // Keeps the ID number scan-only; a user cannot type it.
        editIdCardNo.isEnabled = false

        //身份证扫描的配置
        idCardConfig = IdCardConfig()
        this.idCardConfig!!.enabled = true
        this.idCardConfig!!.setPath("/zhanye/")
        LicenseConfig.setLicenseId("YOUR_LICENSE_ID")
        //授权文件拷贝
        try {
            // A failed license copy is only logged; the screen keeps working and recognition is
            // left to fail later.
            LicenseCopier.copyLicense(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        //获取是否人脸识别开关
        realAuthPresenter.queryLiveness()


        //获取商户性质判断商户类型
        merchantType = preferences.getString("merchantadd_type")
        // Only the two licensed types show the license section and the version text; every other
        // type hides them and skips the license checks on submit.
        if (merchantType == "specialMerc" || merchantType == "businessMerc") {
            linearSpecial.visibility = View.VISIBLE
            realname_tv_versionText.visibility = View.VISIBLE
        } else {
            linearSpecial.visibility = View.GONE
            realname_tv_versionText.visibility = View.GONE
        }



        ivIdcardFrontAuth.setOnClick {
            // The front side asks for camera, audio and storage permissions, the back side only
            // for the camera. RxPermissions emits a single true only when every requested
            // permission is granted.
            RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { aBoolean ->
                if (aBoolean) {
                    // Sets the shared storage folder name before the scanner starts.
                    StorageConfig.userDir = "page_realauth"
                    val intent = Intent(this@RealAuthActivity, EtScanActivity::class.java)
                    intent.putExtra("side", "front")
                    intent.putExtra("idcardConfig", this@RealAuthActivity.idCardConfig as Serializable?)
                    startActivity(intent)
                } else {
                    val toast = Toast.makeText(this@RealAuthActivity, "您已经禁用相机权限", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
        ivIdcardBackAuth.setOnClick {
            RxPermissions(this).request(
                    Manifest.permission.CAMERA
            ).subscribe { aBoolean ->
                if (aBoolean) {
                    StorageConfig.userDir = "page_realauth"
                    val intent = Intent(this@RealAuthActivity, EtScanActivity::class.java)
                    intent.putExtra("side", "back")
                    intent.putExtra("idcardConfig", this@RealAuthActivity.idCardConfig as Serializable?)
                    startActivity(intent)
                } else {
                    val toast = Toast.makeText(this@RealAuthActivity, "您已经禁用相机权限", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }

        //选择区域，定位失败时手动选择
        textSelectArea.setOnClick {
            // Branch order matters: a resolved area ignores the tap, a failed fix opens the
            // district picker for a result on areaRequestCode, and otherwise locating is tried
            // again.
            when {
                areaResolved -> {
                }
                locationFailed -> ARouter.getInstance().build("/district/activity")
                        .withString("netin", "netin")
                        .navigation(this@RealAuthActivity, areaRequestCode)
                else -> {
                    initLocation()
                }
            }
        }


        //开始提交信息
        btnNext.setOnClick {

            // Every field is re-read from the views on each tap, so dates recognized or picked
            // earlier are taken from their labels.
            address = editAddress.text.toString()            //详细地址
            personName = editPersonName.text.toString()      //法人姓名
            idCardNo = editIdCardNo.text.toString()          //身份证号
            idCardExpireTime = textIdCardExpireTime.text.toString() //法人证件有效期限
            idCardStartTime = textIdCardStartTime.text.toString() //法人证件有效期限
            merchantName = editShopName.text.toString()
            licenseNo = editBusinessLicence.text.toString()            //营业执照号
            licenseExpireTime = textLicenseDate.text.toString()  //营业执照有效期
            licenseStartTime = textLicenseSetUpDate.text.toString()  //营业执照有效期
            // Checks run top to bottom and the first failing one shows its toast and stops the
            // submit. ID card checks run for every type, then area and address, then the license
            // checks for the type in use.
            when {

                !idCardFront -> toast("请上传身份证正面照")
                !idCardBack -> toast("请上传身份证背面照")
                TextUtils.isEmpty(personName) -> toast("请输入法人姓名") //法人姓名不为空
                TextUtils.isEmpty(idCardNo) -> toast("请输入身份证号")//身份证号不为空
                TextUtils.isEmpty(idCardStartTime) -> toast("身份证开始日期不能为空")//身份证有效期限
                TextUtils.isEmpty(idCardExpireTime) -> toast("身份证结束日期不能为空")//身份证有效期限
                // Submit stops when CommonUtils.isExpiringSoon returns false for the expiry label
                // text, which may also be the long-term marker.
                !CommonUtils.isExpiringSoon(idCardExpireTime) -> toast("身份证不符合入网条件")
                !areaSelected -> toast("请选择商户所在区域") //所在区域不为空
                TextUtils.isEmpty(address) -> toast("请输入店铺详细地址") //详细地址不为空

                /* 提交后台特殊行业 */
                merchantType == "specialMerc" && !licenseIsUpload -> toast("请上传营业执照照片")
                merchantType == "specialMerc" && TextUtils.isEmpty(merchantName) -> toast("请输入工商注册名称")//工商注册名称
                merchantType == "specialMerc" && TextUtils.isEmpty(licenseNo) -> toast("请输入营业执照号")//营业执照号
                merchantType == "specialMerc" && CommonUtils.containsChinese(licenseNo) -> toast("请输入正确的营业执照编号")
                merchantType == "specialMerc" && TextUtils.isEmpty(licenseStartTime) -> toast("请选择营业执照开始日期")//营业执照有效期
                merchantType == "specialMerc" && TextUtils.isEmpty(licenseExpireTime) -> toast("请选择营业执照结束日期")//营业执照有效期
                merchantType == "specialMerc" && !isBusinessScopeSelected -> toast("请选择营业范围")


                /* 提交后台持牌个人 */
                merchantType == "businessMerc" && !licenseIsUpload -> toast("请上传营业执照照片")
                merchantType == "businessMerc" && TextUtils.isEmpty(merchantName) -> toast("请输入工商注册名称")//工商注册名称
                merchantType == "businessMerc" && TextUtils.isEmpty(licenseNo) -> toast("请输入营业执照号")//营业执照号
                merchantType == "businessMerc" && CommonUtils.containsChinese(licenseNo) -> toast("请输入正确的营业执照编号")
                merchantType == "businessMerc" && TextUtils.isEmpty(licenseExpireTime) -> toast("请选择营业执照有效期")//营业执照有效期
                merchantType == "businessMerc" && !isBusinessScopeSelected -> toast("请选择营业范围")

                else -> {
                    when (merchantType) {
                        "specialMerc" -> merchantMode = "specialMerc"
                        "businessMerc" -> merchantMode = "businessMerc"
                        else -> merchantMode = "personMerc"
                    }
                    // The progress shown here is expected to be closed by the presenter path that
                    // ends in showBaseResult.
                    showDefaultProgress()
                    realAuthPresenter.submitPersonInfo(
                                preferences.getString("merchant_add_regmeridcardnum"),
                                provinceNo,
                                cityNo,
                                countyNo,
                                merchantMode!!
                        )
                }
            }
        }


        //营业执照照片上传
        ivBusLic.setOnClick {
            showPhotoPicker()
        }

        //选择经营范围
        layoutBusinessScope.setOnClick {
            showDefaultProgress()
            // Asks for the scope list with both arguments "0"; the answer opens the scope screen
            // through showBusinessMcc.
            realAuthPresenter.queryBusinessMcc("0", "0")

        }

        //营业期限
        layoutBusinessExpireTime.setOnClick {
            // Calendar.MONTH is zero-based, hence the +1 before it goes to the picker; January
            // gives 0+1=1.
            val calendar = Calendar.getInstance()                    //日历类
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            //获取连续月份，年份的dialog
            val picker = DatePickerDialog(this@RealAuthActivity)
            picker.setShowTitle(true)
            picker.setCyclic(true)
            // The expiry can run from today up to 2099-12-31, and choosing long-term stores that
            // same last date.
            picker.setRangeStart(year, month, day)
            picker.setRangeEnd(2099, 12, 31)
            picker.setSelectedDate(year, month, day)
            picker.setCanceledOnTouchOutside(true)
            picker.setTextColor(Color.BLACK)
            picker.setOnDatePickListener(object : DatePickerDialog.OnDatePickListenerAdapter() {
                override fun onDatePicked(year: String, month: String, day: String) {
                    // The picked parts are joined with dashes into the same yyyy-MM-dd shape that
                    // license recognition produces.
                    licenseExpireTime = "$year-$month-$day"
                    textLicenseDate.text = licenseExpireTime
                }

                override fun onLongTermSelected() {
                    licenseExpireTime = "2099-12-31"
                    textLicenseDate.text = licenseExpireTime
                }

            })
            picker.setOnWheelListener(object : DatePickerDialog.OnWheelChangeListener {
                override fun onYearChanged(index: Int, year: String) {}

                override fun onMonthChanged(index: Int, month: String) {}

                override fun onDayChanged(index: Int, day: String) {}
            })
            picker.show()
        }

        //营业执照开始日期
        layoutBusinessSetUpTime.setOnClick {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            //获取连续月份，年份的dialog
            val picker = DatePickerDialog(this@RealAuthActivity)
            picker.setShowTitle(true)
            picker.setCyclic(true)
            // The start date ranges from 1949-10-01 up to today; the long-term choice is ignored
            // here.
            picker.setRangeStart(1949, 10, 1)
            picker.setRangeEnd(year, month, day)
            picker.setSelectedDate(year, month, day)
            picker.setCanceledOnTouchOutside(true)
            picker.setTextColor(Color.BLACK)
            picker.setOnDatePickListener(object : DatePickerDialog.OnDatePickListenerAdapter() {
                override fun onDatePicked(year: String, month: String, day: String) {
                    licenseStartTime = "$year-$month-$day"
                    textLicenseSetUpDate.text = licenseStartTime
                }

                override fun onLongTermSelected() {
                }

            })
            picker.setOnWheelListener(object : DatePickerDialog.OnWheelChangeListener {
                override fun onYearChanged(index: Int, year: String) {}

                override fun onMonthChanged(index: Int, month: String) {}

                override fun onDayChanged(index: Int, day: String) {}
            })
            picker.show()

        }

        //是否支持预授权判断
        mTogBtn.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The toggle writes "Y" or "N"; the row holding it is shown only for the scope
                // codes handled in onActivityResult.
                supportAuth = if (isChecked) {
                    "Y"
                } else {
                    "N"
                }
            }
        })

        // Locating starts as soon as the views are set up, so the area can be filled before the
        // user reaches it.
        initLocation()

    }


    /**
     * Called from initViews and again from the area tap while no fix has been resolved or failed.
     */
    @SuppressLint("CheckResult")
    private fun initLocation() {
        startLocating()
    }


    /**
     * Handles the single AMap fix. On error code 0 it stores the fix, stops the client and sends
     * "latitude,longitude" (for example "22.5,113.9") to convertGps, whose answer comes back in
     * showGpsCode. Any other code shows an error, logs the code and info, and sets locationFailed
     * so the area tap falls back to the district picker.
     */
    @SuppressLint("SimpleDateFormat")
    private val locationListener = AMapLocationListener { aMapLocation ->
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                location = aMapLocation
                //获取纬度
                val latitude = aMapLocation.latitude
                val longitude = aMapLocation.longitude
                locationClient!!.stopLocation()
                if (TextUtils.isEmpty(latitude.toString()) || TextUtils.isEmpty(longitude.toString())) {
                    showError("获取位置信息失败，请手动选择地区")
                    locationFailed = true
                } else {
                    realAuthPresenter.convertGps("$latitude,$longitude")
                }

            } else {
                showError("获取位置信息失败，请手动选择地区")
                locationFailed = true
                Logger.e(
                        "location Error, ErrCode:"
                                + aMapLocation.errorCode + ", errInfo:"
                                + aMapLocation.errorInfo
                )
            }
        }
    }

    private fun startLocating() {
        // A retry destroys the previous client first, so only one client and listener exist at a
        // time.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(applicationContext)
        locationClient!!.setLocationListener(locationListener)

        locationOption = AMapLocationClientOption()
        locationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving //定位模式

        // One-shot mode delivers a single fix; the listener also stops the client after a
        // successful one.
        locationOption!!.setOnceLocation(true) //单次定位
        locationOption!!.interval = 1000L  //连续单次定位间隔
        locationOption!!.isNeedAddress = true //返回地址信息

        locationOption!!.httpTimeOut = 20000 //超时20秒，单位毫秒
        locationClient!!.setLocationOption(locationOption)//设置定位参数

        locationClient!!.startLocation()     //启动定位
    }

    override fun onDestroy() {
        // Releases the location client before the activity goes away.
        locationClient?.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera writes to imageUri and returns no URI of its own, so the value must survive
        // recreation while the camera app is in front.
        outState.putParcelable("image_uri", imageUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imageUri = savedInstanceState.getParcelable("image_uri")
    }


    /**
     * 基础结果更新
     */
    override fun showBaseResult(baseResponse: BaseResponse) {
        // Saves the address as "province-city-county-address" along with the region codes and the
        // ID card fields, so the following screens read them from preferences.
        preferences.putString(
                "merchant_add_regmeraddress",
                provinceName + "-" + cityName + "-" + countyName + "-" + address
        )   // 传给下个页面
        preferences.putString("merchant_add_regmerprovcode", "$provinceNo") // 省份编码
        preferences.putString("merchant_add_regmercitycode", "$cityNo")     // 城市编码
        preferences.putString("merchant_add_regmerareacode", "$countyNo")    // 县区编码
        preferences.putString("merchant_add_regmeridcardname", personName)    // 身份证姓名
        preferences.putString("merchant_add_regmeridcardnum", idCardNo)       // 身份证号码
        preferences.putString("merchant_add_legalcardvalidityperoid", idCardExpireTime) //身份证有效结束期限
        preferences.putString("merchant_add_legalcardvalidityperoidstart", idCardStartTime) //身份证有效开始期限

        // Licensed types go on to submit the merchant name and license number, whose answer lands
        // in showBusinessNameResult; others go straight to card binding.
        if (merchantType == "specialMerc" || merchantType == "businessMerc") {
            showDefaultProgress()
            realAuthPresenter.submitMerchantName(merchantName, licenseNo)
        } else {
            navigateTo("/bindcard/actitity") //绑卡
        }
    }

    /**
     * 经营范围结果
     */
    override fun showBusinessMcc(businessMccResponse: BusinessMccResponse) {
        // Passes the whole MCC response to the scope screen, which returns the chosen item on
        // businessScopeRequestCode.
        ARouter.getInstance().build("/businessscope/activity")
                .withObject("businessScope", businessMccResponse)
                .withString("isPersonnel", "0")
                .navigation(this, businessScopeRequestCode)

    }

    /**
     * 工商名称提交结果
     */
    override fun showBusinessNameResult(baseResponse: BaseResponse) {
        // Stores the license fields plus fixed product and profit type values, then goes to the
        // binding screen used by both licensed types.
        preferences.putString("merchant_add_mercname", merchantName)         //工商注册名称
        preferences.putString("merchant_add_buslicenseno", licenseNo)          //营业执照号
        preferences.putString("merchant_add_products", "POS")             //支持的产品 默认POS
        preferences.putString("merchant_add_buslicensevalidityperoid", licenseExpireTime)   //营业执照结束日期
        preferences.putString("merchant_add_buslicensevalidityperoidstart", licenseStartTime)   //营业执照开始日期
        preferences.putString("merchant_add_profittype", "BZ")
        preferences.putString("merchant_add_issupportauthorize", supportAuth)  //是否支持预授权

        if (merchantType == "businessMerc") {
            navigateTo("/smbindcard/actitity") //绑卡
        } else {
            navigateTo("/smbindcard/actitity") //绑卡
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == areaRequestCode -> {
                // A cancelled pick or a missing intent keeps the previous area untouched.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    areaSelected = true
                    provinceNo = data.getStringExtra("provinceid")               //省份编号
                    provinceName = data.getStringExtra("provincename")           //省份名称
                    cityNo = data.getStringExtra("cityid")                       //城市编号
                    cityName = data.getStringExtra("cityname")                   //城市名称
                    countyName = data.getStringExtra("countyname")               //县区名称
                    countyNo = data.getStringExtra("countyno")
                    textSelectArea.text = "$provinceName-$cityName-$countyName"
                }
            }
            requestCode == businessScopeRequestCode -> {
                if (Activity.RESULT_OK == resultCode) {
                    isBusinessScopeSelected = true
                    // The chosen scope is saved under four preference keys; mcc is used for both
                    // the mcc and bizscope entries.
                    businessScope = data?.getSerializableExtra("data") as BusinessScopeResponse.SdataBean?
                    preferences.putString("merchant_add_custommcctype", businessScope?.customCode)   //营业范围
                    preferences.putString("merchant_add_mcctype", businessScope?.mccType)   //营业范围
                    preferences.putString("merchant_add_mcc", businessScope?.mcc)   //营业范围
                    preferences.putString("merchant_add_bizscope", businessScope?.mcc)   //营业范围
                    textBusinessScope.text = businessScope?.mcc + " " + businessScope?.mccName //设置营业范围名称
                    when {
                        // Only these three codes turn pre-authorization on and show its row; any
                        // other code turns it off and hides the row.
                        businessScope?.mcc.equals("7011") || businessScope?.mcc.equals("7512") || businessScope?.mcc.equals("7513") -> {
                            supportAuth = "Y"
                            ra_preauth.show()
                        }
                        else -> {
                            supportAuth = "N"
                            ra_preauth.hide()
                        }
                    }
                }
            }
            requestCode == pickImageRequestCode -> {
                // For a gallery pick only the presence of data is checked before handling.
                if (data != null) {
                    handlePickedImage(requestCode, data)
                }
            }
            requestCode == cameraRequestCode -> {
                // Camera results are handled only on RESULT_OK; the image is read from imageUri,
                // not from data.
                if (Activity.RESULT_OK == resultCode) {
                    handlePickedImage(requestCode, data)
                }
            }
        }
    }

    /**
     * 照片旋转
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        // Returns a new bitmap rotated by the given degrees with filtering; the source bitmap is
        // left as it was.
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    }

    /**
     * 处理选中的照片
     */
    private fun handlePickedImage(requestCode: Int, data: Intent?) {
        // Gallery picks take their URI from the result; camera captures reuse the imageUri set in
        // openCameraCapture or restored from saved state.
        if (requestCode == pickImageRequestCode) {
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

        val context = this@RealAuthActivity
        licenseBitmap = BitmapUtils.decodeSampledFromUri(context, imageUri!!)

        //该机型的照片需旋转90度
        if ("MI 8 SE" == android.os.Build.MODEL) {
            licenseBitmap = this.rotateBitmap(licenseBitmap!!, 90f)
        }

        // If caching fails, only an error is shown and nothing is recognized or uploaded.
        photoFile = BitmapUtils.saveBitmapToCache(licenseBitmap!!, context)

        if (photoFile == null) {
            showError("获取图片失败,请重新选择图片!")
        } else {
            // Sends the cached photo as Base64 for license recognition under callback request code
            // 1111; the callback fills the form and then uploads.
            ToolInter.getInstance().businessLicense(
                    BitmapUtils.encodeFileToBase64(photoFile.toString())
                    , "YOUR_APP_ID"
                    , "YOUR_LICENSE"
                    , "YOUR_APP_KEY"
                    , object : ToolInter.ToolInterCallBack {
                override fun onSuccess(result: String, requestCode: Int) {
                    try {
                        val jsonret = JSONObject(result)
                        // Each value is read from words_result under a field label (credit code,
                        // company name, validity and founding date). A missing label throws and
                        // skips the remaining steps, but fields already set stay filled.
                        val creditCode = jsonret.getJSONObject("words_result").getJSONObject("社会信用代码").getString("words")
                        val companyName = jsonret.getJSONObject("words_result").getJSONObject("单位名称").getString("words")
                        val expirationDate = jsonret.getJSONObject("words_result").getJSONObject("有效期").getString("words")
                        val date = jsonret.getJSONObject("words_result").getJSONObject("成立日期").getString("words")

                        editShopName.setText(companyName)
                        editBusinessLicence.setText(creditCode)

                        // Recognized dates look like 2015年06月01日 and are shown as 2015-06-01, the
                        // same form the date pickers write.
                        val sdf1 = SimpleDateFormat("yyyy年MM月dd日")
                        val sdf2 = SimpleDateFormat("yyyy-MM-dd")

                        val dateExp = sdf1.parse(expirationDate)
                        val dateStart = sdf1.parse(date)

                        textLicenseDate.text = sdf2.format(dateExp)
                        textLicenseSetUpDate.text = sdf2.format(dateStart)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // In finally, so the photo is uploaded even when the recognized JSON could
                        // not be read.
                        uploadLicenseImage(photoFile!!) //上传营业执照
                    }
                }

                override fun onFailed(result: String, requestCode: Int) {
                    // On recognition failure the photo is still uploaded and the user is asked to
                    // fill the fields by hand.
                    uploadLicenseImage(photoFile!!) //上传营业执照
                    showError("扫描营业执照出错,请重新扫描或手动输入")
                }
            }, 1111)

        }
    }

    /**
     * 照片选择框
     */
    fun showPhotoPicker() {
        // Only "businessMerc" offers the album; every other type offers the camera alone, so index
        // 1 can only be chosen by that type.
        val items: List<String> =
            when {
                merchantType == "specialMerc" -> {
                    listOf("拍照")
                }
                merchantType == "businessMerc" -> {
                    listOf("拍照", "相册")
                }
                else -> {
                    listOf("拍照")
                }
            }
        val adapter = ArrayAdapter(
                this, R.layout.simple_list_item_takepic, items
        )
        val builder = AlertDialog.Builder(this)
        // -1 means no item is preselected; the dialog closes as soon as one is tapped.
        builder.setSingleChoiceItems(adapter, -1, DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.dismiss()
            when (i) {
                0 -> requestCameraPermissions()
                1 -> {
                    startGalleryPick(pickImageRequestCode)
                }
            }
        })
        builder.create().show()
    }

    /**
     * 动态权限 打开相机
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        // The capture only starts when camera, audio and both storage permissions are all granted.
        RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted!!) {
                openCameraCapture()
            } else {
                showError("您已经禁用相机权限")
            }
        }

    }

    /**
     * 相机
     */
    private fun openCameraCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // 2.判断内存卡是否可读写
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val root = Environment.getExternalStorageDirectory()
            val dir = File(root.absolutePath + "/SpecialLic/")
            val cameraFileName = "image_" + System.currentTimeMillis() + ".jpg"

            // 3.Make sure the Pictures directory exists.
            if (!dir.exists()) {
                // mkdir creates only the last folder, which is enough since the storage root
                // exists.
                dir.mkdir() //如果文件不存在，就创建文件夹
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//识别当前手机系统版本
                imageUri = FileProvider.getUriForFile(this, "com.elrazo.bosszy.fileprovider", File(dir, cameraFileName))
            } else {
                imageUri = Uri.fromFile(File(dir, cameraFileName))//将拍取的照片保存到imageUri所指文件中
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, cameraRequestCode)
        } else {
            showError("找不到存储")
        }
    }

    /**
     * 相册
     */
    private fun startGalleryPick(requestCode: Int) {
        // The gallery result comes back on the code passed in, which is always
        // pickImageRequestCode here.
        val galleryIntent = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, requestCode)
    }

    /**
     * 营业照上传结果
     */
    override fun showUploadResult(uploadResponse: UploadResponse?) {
        // Marks the license as uploaded, stores the server's returned value for later screens and
        // only now shows the photo.
        showError("上传营业执照成功")
        licenseIsUpload = true
        preferences.putString("merchant_add_buslicensepicture", uploadResponse!!.returnValue) // 上传营业执照后的返回值
        ivBusLic.setImageBitmap(licenseBitmap)
    }

    /**
     * 上传营业执照图片
     */
    private fun uploadLicenseImage(photoFile: File) {
        // Sends the photo as a multipart part named "file" plus a "filename" text part holding a
        // fresh serial number; the answer arrives in showUploadResult.
        showDefaultProgress()

        val photoList: MutableList<File> = mutableListOf()
        photoList.add(photoFile)
        val params = HashMap<String, RequestBody>()
        val serialNo = CommonUtils.generateSerialNumber()
        val key = CommonUtils.createTextBody(serialNo)
        params["filename"] = key

        val imageList = CommonUtils.createImageParts(photoList, "file")
        showDefaultProgress()
        realAuthPresenter.uploadAttachment(params, imageList)
    }
}
