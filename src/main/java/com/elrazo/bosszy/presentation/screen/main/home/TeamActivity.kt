/*
 * Shows a paged list of teams, with totals for salesmen, teams and new salesmen, plus a search
 * popup that filters teams by name. initViews wires the toolbar, popup and list, then starts the
 * first request through TeamPresenter, which calls back showTeamList with each page. pageNum and
 * groupName are the shared paging state: a search resets pageNum to 1, each full page of 10
 * advances it, and every request sends the current groupName. Tapping a team opens the team info
 * screen.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.TeamResponse
import com.elrazo.bosszy.presentation.adapter.TeamAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.KeyboardUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.zyyoona7.popup.EasyPopup
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_team.*
import org.jetbrains.anko.toast
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class TeamActivity : BaseActivity(), TeamContract.TeamView {

    @Inject
    lateinit var teamPresenter: TeamPresenter

    lateinit var teamAdapter: TeamAdapter

    private var lRecyclerAdapter: LRecyclerViewAdapter? = null

    private var searchPopup: EasyPopup? = null

    /**
     * Next page to request, counted from 1; showTeamList advances it only after a full page, so a
     * short page leaves it on the last page fetched.
     */
    var pageNum = 1

    /**
     * Sent as groupName with every request, load-more included, so later pages keep the last
     * searched name.
     */
    var groupName = emptyString

    /**
     * teamPresenter is lateinit, so this throws until injectDependencies has injected it.
     */
    override fun createPresenter(): TeamContract.TeamPresenterContract = teamPresenter

    override fun injectDependencies() {
        activityComponent.injectTeam(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_team

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.inflateMenu(R.menu.search)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.actionSearch) {
                // show the search popup over the panel
                searchPopup?.a(layoutPanel, 3, 1, 0, 0)
            }
            true
        }

        textZyName.text = preferences.realName
        textWithNoGourp.setOnClick {
            navigateTo("/salemanlistwithnogroup/actitity")
        }

        searchPopup = EasyPopup.create()
                .setContentView(this, R.layout.popup_search)
                .a(true)
                .b(true)
                .a(CommonUtils.getScreenWidth(this))
                .setDimValue(0.4f)
                .b(Color.BLACK)
                .setDimView(layoutRoot)
                .b()
        val editSearch = searchPopup!!.c(R.id.editSearch) as EditText
        val textCancel = searchPopup!!.c(R.id.textCancel) as TextView
        textCancel.setOnClick {
            searchPopup!!.h()
            KeyboardUtils.hideKeyboard(editSearch, this@TeamActivity)
        }
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The value is stored only after the empty check, so an empty submit keeps
                // the filter used by later load-more calls.
                val keyword = editSearch.text.toString()
                if (TextUtils.isEmpty(keyword)) {
                    this@TeamActivity.toast("请输入团队名称")
                    return@setOnEditorActionListener true
                }
                groupName = keyword
                searchPopup!!.h()
                KeyboardUtils.hideKeyboard(editSearch, this@TeamActivity)
                // Back to the first page so showTeamList replaces the list instead of appending to
                // it.
                pageNum = 1
                showDefaultProgress()
                requestTeamList()
                return@setOnEditorActionListener true
            }
            // Other editor actions are not consumed, so they get the default handling.
            false
        }

        teamAdapter = TeamAdapter(this@TeamActivity)
        // A fresh mutable list; showTeamList clears and appends to this same list in place.
        teamAdapter.items = ArrayList()
        // The tapped team's groupHeaderCode is passed to the team info route as the groupHeader
        // extra.
        teamAdapter.setOnTeamListener {
            ARouter.getInstance()
                    .build("/teaminfo/actitity")
                    .withString("groupHeader", it.groupHeaderCode)
                    .navigation()
        }
        lRecyclerAdapter = LRecyclerViewAdapter(teamAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this@TeamActivity)
        recyclerView.adapter = lRecyclerAdapter
        recyclerView.isNestedScrollingEnabled = false
        val divider = DividerDecoration.Builder(this@TeamActivity)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(true)
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")
        recyclerView.setOnRefreshListener {
            pageNum = 1
            requestTeamList()
        }
        // Load-more sends the current pageNum, which showTeamList has already moved past the last
        // full page.
        recyclerView.setOnLoadMoreListener { requestTeamList() }
        showDefaultProgress()
        requestTeamList()
    }

    fun requestTeamList() {
        // Page size is fixed at 10, matching the refreshComplete(10) calls and the short-page
        // check in showTeamList.
        teamPresenter.requestTeamList(pageNum.toString(), 10.toString(), groupName)
    }

    @SuppressLint("SetTextI18n")
    override fun showTeamList(teamResponse: TeamResponse) {
        // finish loading for a page size of 10
        recyclerView.refreshComplete(10)
        textSalemanTotal.text = "${teamResponse.allUsers}人"
        textTeamTotal.text = "${teamResponse.groupNum}个"
        textNewSalemanNo.text = "${teamResponse.yesterdayUsers}人"
        // First page with no items: old results, such as those from a previous search, are cleared
        // and the empty view is shown; pageNum stays 1 and the load-more state is left as it was.
        if (pageNum == 1 && (teamResponse.list == null || teamResponse.list.size == 0)) {
            teamAdapter.items.clear()
            lRecyclerAdapter!!.notifyDataSetChanged()
            recyclerView.setEmptyView(emptyView)
            return
        }
        if (pageNum == 1) {
            teamAdapter.items.clear()
            // An earlier short result may have turned load-more off, so a new first page switches
            // it back on.
            recyclerView.setLoadMoreEnabled(true)
        }
        // A later page with a null list adds nothing and, being shorter than 10, ends load-more.
        val teamList = teamResponse.list.orEmpty()
        teamAdapter.items.addAll(teamList)
        lRecyclerAdapter!!.notifyDataSetChanged()
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // Example: page 1 returns 10 teams, so pageNum becomes 2 for the next load-more; page 2
        // returns 4, so load-more turns off and pageNum stays 2.
        if (teamList.size < 10) recyclerView.setLoadMoreEnabled(false)
        else pageNum++
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
