/*
 * Opens the registration screen from the login screen's textRegister link and checks that up()
 * leads back to LoginActivity.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterActivityTest : AppTest() {

    @Test
    fun registerPageOpensFromTheLoginScreenAndGoesBack() {
        val driver = firstRun().tap("textRegister")
        assertEquals(RegisterActivity::class.java, driver.activity.javaClass)
        assertEquals(LoginActivity::class.java, driver.up().activity.javaClass)
    }
}
