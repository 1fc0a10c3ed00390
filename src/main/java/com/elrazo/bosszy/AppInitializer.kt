package com.elrazo.bosszy

import android.content.Context
import com.tencent.bugly.Bugly

/**
 * Starts what may run only once the user has agreed to the privacy notice (LoginActivity's consent
 * dialogs, or WelcomeActivity when both were agreed before): Bugly, the crash reports and the
 * upgrade check HomeActivity asks for (Beta.checkUpgrade).
 */
object AppInitializer {

    /** Bugly's app id for this app (a placeholder: set the real one for a release build). */
    private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"

    @JvmStatic
    fun init(context: Context) {
        Bugly.init(context.applicationContext, BUGLY_APP_ID, false)
    }
}
