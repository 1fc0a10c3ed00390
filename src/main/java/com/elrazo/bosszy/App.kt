/*
 * Application subclass that sets up process-wide services in onCreate and keeps the app instance
 * and the two server base URLs in its companion object. onCreate runs in a fixed order: the event
 * bus and instance come first, then a LeakCanary check that ends setup early in the analyzer
 * process, then the logger, router, image loading and screen metrics, and the URLs last. The URLs
 * come from the saved environment type and can then be replaced by system properties. The
 * component is built only on the first read of applicationComponent, not during onCreate.
 */
package com.elrazo.bosszy

import android.support.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.di.AppComponent
import com.elrazo.bosszy.di.AppComponentImpl
import com.elrazo.bosszy.di2.AppModule
import com.elrazo.bosszy.presentation.utils.EventBusUtils
import com.elrazo.bosszy.presentation.utils.view.lazyNone
import com.luseen.logger.LogType
import com.luseen.logger.Logger
import com.squareup.leakcanary.LeakCanary
import com.uuch.adlibrary.b.a_2

class App : MultiDexApplication() {

    companion object {
        /**
         * Assigned before the LeakCanary check, so it is set in every process; baseUrl and
         * h5BaseUrl are not set in the analyzer process, and reading them before initBaseUrls has
         * run throws.
         */
        lateinit var instance: App
        /** 网络访问地址  */
        lateinit var baseUrl: String
        /** 网络访问地址  */
        lateinit var h5BaseUrl: String
    }

    /**
     * 惰性加载AppComponent
     */
    val applicationComponent: AppComponent by lazyNone {
        AppComponentImpl.builder().appModule(AppModule(this)).build()
    }

    override fun onCreate() {
        super.onCreate()
        EventBusUtils.init()
        instance = this
        if (!initLeakCanary()) return
        initLogger()
        initArouter()
        initDisplay()
        initBaseUrls()

    }

    /**
     * 根据保存的环境类型选择服务地址
     */
    private fun initBaseUrls() {
        val appPreferences = AppPreferences(this)
        // Types 0 to 2 each pick their own pair of URLs; 3 and any other value, for example 7,
        // share the same pair.
        when (appPreferences.getEnvType()) {
            0 ->{
                baseUrl = "http://203.0.113.56:8081"
                h5BaseUrl = "http://203.0.113.59/boss_sit/#/"
            }
            1 -> {
                baseUrl = "http://203.0.113.93:8081"
                h5BaseUrl = "http://203.0.113.59/boss_uat/#/"
            }
            2 -> {
                baseUrl = "https://pre.example:8573"
                h5BaseUrl = "http://203.0.113.59/boss_pre/#/"
            }
            3 -> {
                baseUrl = "https://api.example:8443"
                h5BaseUrl = "https://api.example/boss_h5/#/"
            }
            else -> {
                baseUrl = "https://api.example:8443"
                h5BaseUrl = "https://api.example/boss_h5/#/"
            }
        }
        // Runs after the when, so a property that is set wins over the environment's pair.
        useServerSetting()
    }

    /**
     * A setting points the app at another server (one on this machine) instead of the
     * environment's: the system properties bosszy.baseUrl and bosszy.h5BaseUrl.
     */
    fun useServerSetting() {
        // An unset property gives null, so let is skipped and the current value stays; each URL is
        // replaced on its own, so setting only one property changes only that URL.
        System.getProperty("bosszy.baseUrl")?.let { baseUrl = it }
        System.getProperty("bosszy.h5BaseUrl")?.let { h5BaseUrl = it }
    }

    private fun initDisplay() {
        Fresco.initialize(this)
        val dm = resources.displayMetrics
        a_2.c = dm.density
        a_2.d = dm.densityDpi
        a_2.a = dm.widthPixels
        a_2.b = dm.heightPixels
        a_2.e = a_2.b(applicationContext, dm.widthPixels)
        a_2.f = a_2.b(applicationContext, dm.heightPixels)
    }

    /**
     * 集成LeakCanary内存泄漏监测器
     */
    private fun initLeakCanary(): Boolean {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return false
        }
        LeakCanary.install(this)
        return true
    }

    /**
     * 初始化ARouter
     */
    private fun initArouter() {
        ARouter.init(this)
    }

    /**
     * 初始化Logger日志
     */
    private fun initLogger() {
        Logger.Builder()
            .isLoggable(false)
            .logType(LogType.ERROR)
            .tag("HKRT")
            .setIsKotlin(true)
            .build()
    }
}
