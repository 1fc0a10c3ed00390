/*
 * Goes through teams and salesmen from Home's salesmen card for two roles. A company head sees the
 * team and salesman totals, searches teams, opens a team and one member, and dials a salesman with
 * no group. A team leader pages, refreshes and searches his team, and then the salesmen he
 * invited, where one refused refresh is retried. Lists are checked through texts() and entered
 * with tapItem on "recyclerView".
 */
package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.standin.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers

/** Teams and salesmen, from Home's "my salesmen" card. */
class TeamTest : AppTest() {

    @Test
    fun aCompanyHeadSearchesHisTeamsOpensOneAndAMemberAndDialsOneWithoutAGroup() {
        // back() closes the ad dialog over Home first.
        val driver = login("13800000000", "abc12345").back().tap("layoutShowSalaman")
        assertEquals(listOf("22人", "3个"), listOf(driver.text("textSalemanTotal"), driver.text("textTeamTotal")))
        assertTrue(driver.texts().containsAll(listOf("王伟团队", "先锋团队", "飞鹰团队")))
        // The search runs on the keyboard action, not on typing.
        driver.tap("actionSearch").type("editSearch", "先锋").imeAction("editSearch")
        // The search filters the shown list to the matching team.
        assertFalse(driver.texts().contains("王伟团队"))

        // The team tapped, not the user's own: its leader and members.
        driver.tapItem("recyclerView", 0, "textData")
        assertEquals(listOf("刘洋", "先锋团队3人"), listOf(driver.text("textTeamLeaderName"), driver.text("textTeamInfo")))
        assertTrue(driver.texts().containsAll(listOf("郭芳", "何勇")))
        // A member's remove icon opens that member, not the user.
        driver.tapItem("recyclerView", 0, "imageBtnRemove")
        assertEquals("SalemanInfoActivity", driver.activity.javaClass.simpleName)
        assertEquals(listOf("郭芳", "刘洋", "先锋团队"), listOf(driver.text("textSalemanName"), driver.text("textLeaderName"), driver.text("textTeamName")))

        // Two backs return to the team list, from which the salesmen without a group open.
        driver.back().back().tap("textWithNoGourp")
        assertTrue(driver.texts().containsAll(listOf("林雪", "罗刚", "梁慧")))
        driver.tapItem("recyclerView", 0, "joinGroup")
        // The join icon of a grouped-less salesman dials him; the last outside intent is the tel:
        // call.
        assertEquals("tel:13800000018", driver.outsideIntents.last().dataString)
    }

    @Test
    fun aLeaderPagesSearchesAndRefreshesHisTeamAndTheSalesmenHeInvited() {
        val driver = login("13800000001", "abc12345").back().tap("layoutShowSalaman")
        // The leader sees his own team directly, with its member count in the header.
        assertEquals("王伟团队12人", driver.text("textTeamInfo"))
        // 11 members, 10 a page; after a refresh the second page loads again.
        assertTrue(driver.scrollToEnd("recyclerView").texts().contains("胡斌"))
        // A pull resets paging to the first page, so scrolling to the end loads the second page
        // again.
        assertTrue(driver.pull("recyclerView").scrollToEnd("recyclerView").texts().contains("胡斌"))
        driver.tap("actionSearch").type("editSearch", "张").imeAction("editSearch")
        // Only the names that matched the search stay among the three watched.
        assertEquals(listOf("张敏"), driver.texts().filter { it in listOf("李娜", "张敏", "胡斌") })

        driver.tap("textRecommandSaleman")
        assertTrue(driver.texts().containsAll(listOf("李娜", "陈静", "张敏")))
        // A refresh that fails is told, and the list can be pulled again.
        val backend = standIns.backend
        val path = "dapp/salesmenrelate/getusersig"
        // The original handler is read by reflection through the private "endpoints" map, so later
        // calls and the restore can use it.
        val users = ReflectionHelpers.getField<Map<String, BackendStandIn.Endpoint>>(backend, "endpoints").getValue(path)
        var calls = 0
        // The counter makes only the first call fail; the second and later ones go to the original
        // handler.
        backend.on(path) { if (++calls == 1) throw BackendStandIn.Refusal("9999", "系统繁忙") else users.handle(it) }
        assertEquals("系统繁忙", driver.pull("recyclerView").toast())
        driver.pull("recyclerView")
        // Two calls show that the second pull really reached the backend after the refusal.
        assertEquals(2, calls)
        // The original handler is put back so the search below uses it alone.
        backend.on(path, users)
        driver.tap("actionSearch").type("editSearch", "陈").imeAction("editSearch")
        assertEquals(listOf("陈静"), driver.texts().filter { it in listOf("李娜", "陈静", "张敏") })
        driver.tapItem("recyclerView", 0)
        // Tapping an invited salesman dials him.
        assertEquals("tel:13800000003", driver.outsideIntents.last().dataString)
    }
}
