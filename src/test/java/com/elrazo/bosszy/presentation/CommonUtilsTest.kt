package com.elrazo.bosszy.presentation

import android.app.Application
import com.elrazo.bosszy.presentation.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonUtilsTest {

    /** An 18-digit ID number born in the given year and month. */
    private fun idCard(year: Int, month: Int) = "110101%04d%02d15123X".format(year, month)

    @Test
    fun ageFromIdCardAtTheEdgesOfTheSixteenToSixtyFiveGate() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH) + 1
        // Born this month: the birthday has come, so the age is the year difference.
        assertEquals(15, CommonUtils.getAgeFromIdCard(idCard(year - 15, month)))
        assertEquals(16, CommonUtils.getAgeFromIdCard(idCard(year - 16, month)))
        assertEquals(65, CommonUtils.getAgeFromIdCard(idCard(year - 65, month)))
        assertEquals(66, CommonUtils.getAgeFromIdCard(idCard(year - 66, month)))
        // A 15-digit number: a two-digit 19xx year, then the month.
        assertEquals(66, CommonUtils.getAgeFromIdCard("110101%02d%02d15123".format((year - 66) % 100, month)))
        // Born in a later month of the year: the birthday is still to come this year.
        if (month < 12) {
            assertEquals(15, CommonUtils.getAgeFromIdCard(idCard(year - 16, month + 1)))
        }
    }

    @Test
    fun maskPhoneKeepsTheFirstThreeAndLastFourDigits() {
        assertEquals("138****5678", CommonUtils.maskPhone("13812345678"))
    }
}
