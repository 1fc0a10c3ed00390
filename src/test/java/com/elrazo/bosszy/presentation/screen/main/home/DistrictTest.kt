package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DistrictTest : AppTest() {

    @Test
    fun provinceCityCountyGoBackToTheCaller() {
        // A salesman not yet approved lands on the real-name form, which asks for his city.
        val driver = login("13800000002", "abc12345").tap("textArea")
        assertEquals("DistrictActivity", driver.activity.javaClass.simpleName)
        assertTrue(driver.texts().containsAll(listOf("省", "北京市", "上海市", "广东省")))
        assertTrue(driver.tap("广东省").texts().containsAll(listOf("市", "广州市", "深圳市")))
        // Back steps up to the provinces.
        assertTrue(driver.back().texts().containsAll(listOf("省", "广东省")))
        driver.tap("上海市")
        assertTrue(driver.texts().containsAll(listOf("市", "上海市")))
        assertTrue(driver.tap("上海市").texts().containsAll(listOf("黄浦区", "浦东新区")))
        driver.tap("浦东新区")
        assertEquals("SalemanAuthActivity", driver.activity.javaClass.simpleName)
        assertEquals("上海市-上海市-浦东新区", driver.text("textArea"))
    }
}
