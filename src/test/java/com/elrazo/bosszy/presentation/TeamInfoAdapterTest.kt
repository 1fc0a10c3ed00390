/*
 * Binds one member into a TeamInfoAdapter row and checks that the row shows the member's name. It
 * also checks that a click on the remove button and a click on the row reach the listener as
 * "removed" and "selected", in that order, and that "edited" is never reported.
 */
package com.elrazo.bosszy.presentation

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SalemanListResponse
import com.elrazo.bosszy.presentation.adapter.TeamInfoAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamInfoAdapterTest {

    @Test
    fun rowShowsTheMemberAndReportsRemoveAndRowTapsApart() {
        val context = RuntimeEnvironment.getApplication()
        val member = SalemanListResponse.UsersBean().apply { userName = "张三" }
        val events = mutableListOf<String>()
        val adapter = TeamInfoAdapter(context)
        adapter.setItems(listOf(member))
        adapter.setOnTeamInfoListener(object : TeamInfoAdapter.TeamInfoListener {
            override fun onTeamMemberSelected(usersBean: SalemanListResponse.UsersBean) { events += "selected" }
            override fun onTeamMemberEdited(usersBean: SalemanListResponse.UsersBean) { events += "edited" }
            override fun onTeamMemberRemoved(usersBean: SalemanListResponse.UsersBean) { events += "removed" }
        })

        // The FrameLayout only serves as the parent for inflating the row, and 0 is the view type.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Position 0 is the single member given to setItems.
        adapter.onBindViewHolder(holder, 0)

        assertEquals("张三", holder.itemView.findViewById<TextView>(R.id.textSalamanName).text.toString())
        holder.itemView.findViewById<android.view.View>(R.id.imageBtnRemove).performClick()
        // The remove click must report only "removed"; if it also reported "selected", the list
        // would have three entries.
        holder.itemView.performClick()
        assertEquals(listOf("removed", "selected"), events)
    }
}
