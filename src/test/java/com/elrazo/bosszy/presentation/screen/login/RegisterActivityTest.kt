package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterActivityTest : AppTest() {

    @Test
    fun registerPageOpensFromTheLoginScreenAndGoesBack() {
        val driver = AppDriver().launchApp().tap("同意").tap("tv_yes_agree").tap("textRegister")
        assertEquals(RegisterActivity::class.java, driver.activity.javaClass)
        assertEquals(LoginActivity::class.java, driver.up().activity.javaClass)
    }
}
