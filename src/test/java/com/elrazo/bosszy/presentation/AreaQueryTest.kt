/*
 * Checks that AreaQuery, given a parent area id, lists the child cities and the districts with
 * their ids and names.
 */
package com.elrazo.bosszy.presentation

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.elrazo.bosszy.presentation.widget.address.AreaQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AreaQueryTest {

    @Test
    fun citiesAndDistrictsComeFromTheShippedAreaTable() {
        val query = AreaQuery(RuntimeEnvironment.getApplication())

        val cities = query.queryCities("440000")
        // The cities are compared as id and name pairs sorted by id, so the order the query
        // returns them in does not matter.
        assertEquals(listOf("440100" to "广州市", "440300" to "深圳市"), cities.map { it.id to it.name }.sortedBy { it.first })

        val districts = query.queryDistricts("440300")
        // The expected names are listed in ascending id order.
        assertEquals(listOf("罗湖区", "福田区", "南山区"), districts.sortedBy { it.id }.map { it.name })
    }
}
