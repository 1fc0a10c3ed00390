/*
 * Shows a map with the device's location layer, runs a one-shot high-accuracy location fix,
 * displays the resolved address and fix time, and submits a sign-in through SignPresenter. The
 * location listener stores each successful fix in location, and the sign button reads that field;
 * until a fix arrives the button only shows an error. The activity forwards its lifecycle calls to
 * the map view, stops the location client in onStop and destroys it in onDestroy. A successful
 * sign posts a Markers event on RxBus and shows a toast.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.MyLocationStyle
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.b.Markers
import com.elrazo.bus.RxBus
import com.luseen.logger.Logger
import kotlinx.android.synthetic.main.activity_sign.*
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class SignActivity : BaseActivity(), SignContract.View {

    @Inject
    lateinit var signPresenter: SignPresenter
    override fun createPresenter(): SignContract.Presenter = signPresenter

    /**
     * Both location fields are set in initLocation; onStop and onDestroy dereference
     * locationClient with !!, so they rely on initViews having run first.
     */
    private var locationOption: AMapLocationClientOption? = null
    private var locationClient: AMapLocationClient? = null
    /**
     * Stays null until the first fix with error code 0 arrives; the sign button refuses to submit
     * while it is null.
     */
    var location: AMapLocation? = null
    private var aMap: AMap? = null
    /**
     * 定位监听
     */
    @SuppressLint("SimpleDateFormat")
    private val locationListener = AMapLocationListener { amapLocation ->
        if (null != amapLocation) {
            // Only a fix with error code 0 is stored and shown; any other code is logged with its
            // error info and leaves the previous location in place.
            if (amapLocation.errorCode == 0) {
                location = amapLocation
                amapLocation.locationType
                amapLocation.latitude//获取纬度
                amapLocation.longitude//获取经度
                textSignAddress.text = amapLocation.address
                amapLocation.address
                amapLocation.country
                // The fix time is shown as year-month-day and 24-hour time down to seconds.
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(amapLocation.getTime())
                textSignTime.text = df.format(date)
            } else {
                //定位失败
                Logger.e("location Error, ErrCode:"
                        + amapLocation.errorCode + ", errInfo:"
                        + amapLocation.errorInfo)
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_sign

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.inflateMenu(R.menu.sign_record)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionSign -> {
                    // Level 0 opens the sign list with no title, so it shows its default title and
                    // the user's own code; levels 1 and 2 pass realName as the "title" extra. Any
                    // other level does nothing.
                    if (preferences.userLevel == 0) {
                        navigateTo("/signlist/actitity")
                    } else if (preferences.userLevel == 1) {
                        Logger.e("realname = " + preferences.realName)
                        ARouter.getInstance().build("/signlist/actitity").withString("title", preferences.realName).navigation()
                    } else if (preferences.userLevel == 2) {
                        Logger.e("realname = " + preferences.realName)
                        ARouter.getInstance().build("/signlist/actitity").withString("title", preferences.realName).navigation()
                    }
                }
            }
            // Returning true marks every menu click as handled, including items other than
            // actionSign.
            true
        }

        // The map is taken from the map view only once; initLocation uses it with !! and needs it
        // set.
        if (aMap == null) {
            aMap = map.map
        }
        initLocation()

        textSign.setOnClickListener({
            // With no fix yet, an error message is shown and no request is sent.
            if (location == null) return@setOnClickListener showError("正在定位，请稍候")
            showDefaultProgress()
            // Coordinates are sent as "longitude,latitude"; for example longitude 116.4 and
            // latitude 39.9 give "116.4,39.9".
            signPresenter.requestSign(location?.address!!, location?.longitude.toString() + "," + location?.latitude)
        })
    }

    /**
     * Two separate location sources are configured: the map's own location layer, which moves the
     * blue dot, and an AMapLocationClient whose single fix feeds locationListener.
     */
    private fun initLocation() {
        val myLocationStyle = MyLocationStyle()
        // The 2000 ms interval applies to the map's location layer only, not to locationClient.
        myLocationStyle.interval(2000)//设置连续定位模式下的定位间隔，单位为毫秒。
        aMap!!.setMyLocationStyle(myLocationStyle)
        aMap!!.uiSettings.setMyLocationButtonEnabled(true)//设置默认定位按钮是否显示
        aMap!!.setMyLocationEnabled(true)// 显示定位层并可触发定位
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f)) //缩放级别
        //初始化定位
        locationClient = AMapLocationClient(applicationContext)
        //设置定位回调监听
        locationClient!!.setLocationListener(locationListener)
        //初始化定位参数
        locationOption = AMapLocationClientOption()
        //设置定位模式为 Hight_Accuracy高精度模式
        locationOption!!.setLocationMode(AMapLocationMode.Hight_Accuracy)
        //设置单次定位
        locationOption!!.setOnceLocation(true)
        //设置定位间隔,单位毫秒
        locationOption!!.setInterval(1000)
        //设置是否返回地址信息
        locationOption!!.setNeedAddress(true)
        //设置请求超时时间
        locationOption!!.setHttpTimeOut(20000)
        //给定位客户端对象设置定位参数
        locationClient!!.setLocationOption(locationOption)
        //启动定位
        locationClient!!.startLocation()
    }

    /**
     * The client's onDestroy is called without a prior null check, so it depends on initLocation
     * having created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        map.onDestroy()
        locationClient!!.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map.onSaveInstanceState(outState)
    }

    /**
     * The map view gets the saved state so it can restore itself; onResume, onPause and
     * onSaveInstanceState forward to it in the same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        map.onCreate(savedInstanceState)
    }

    /**
     * Location is stopped here, and onResume does not restart it, so no new fix is requested after
     * the activity returns.
     */
    override fun onStop() {
        super.onStop()
        locationClient!!.stopLocation()
    }

    override fun injectDependencies() {
        // Injection happens here, so signPresenter is usable only after injectDependencies has run.
        activityComponent.injectSign(this)
    }

    /**
     * The Markers event goes to every RxBus subscriber of that type before the success toast is
     * shown.
     */
    override fun onSignResult(baseResponse: BaseResponse) {
        RxBus.getInstance().post(Markers())
        val toast = Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT);
        toast.show()
    }

}
