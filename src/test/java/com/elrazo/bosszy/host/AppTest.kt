package com.elrazo.bosszy.host

import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

/**
 * Base of the tests that run the app from its start: the stand-ins are up and the settings point
 * the app at them before its Application is created.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {

    lateinit var standIns: StandIns

    @Before
    fun startStandIns() {
        standIns = StandIns.start()
        // ARouter initialises once per process, keeping the Application it started with (it starts
        // screens from it): each test's Application initialises it again.
        ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
    }

    /**
     * The app's process ends with its test: the countdowns it left running on RxJava's computation
     * threads stop too, or a late tick lays out an old screen while the next test sets up.
     */
    @After
    fun stopLeftCountdowns() {
        Schedulers.shutdown()
        Schedulers.start()
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** The login screen from the app's start on a fresh install, its first-run notice agreed to. */
    fun firstRun(): AppDriver = AppDriver().launchApp().tap("同意").tap("tv_yes_agree")

    /** Logs in through the login screen, from the app's start on a fresh install. */
    fun login(phone: String, password: String): AppDriver = firstRun().logInAs(phone, password)

    /** On the login screen: the phone and password typed, the terms agreed to, logged in. */
    fun AppDriver.logInAs(phone: String, password: String): AppDriver =
        type("editPhone", phone).type("editPassword", password).tap("cbAgreemen").tap("btnLogin")
}
