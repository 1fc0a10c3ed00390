/*
 * Shows one sales group's leader and a paged list of its members, refreshed by pulling and
 * extended by scrolling. initViews reads the group code and invite-link flag from the arguments
 * built by newInstance, wires the clicks and the list, then asks TeamListPresenter for the first
 * page. The presenter answers through showTeamList, which fills the header, replaces or appends
 * rows according to pageNum, and advances pageNum only when a full page of 10 arrives. pageNum and
 * salesName are shared state: refresh and searchBySalesName reset pageNum to 1 before loading,
 * while load-more reuses the current value.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.allen.library.CircleImageView
import com.bumptech.glide.Glide
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.mvp.MvpPresenter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SalemanListResponse
import com.elrazo.bosszy.presentation.adapter.TeamInfoAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.hide
import com.elrazo.bosszy.presentation.utils.view.show
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.jakewharton.rxbinding2.view.RxView
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 团队内销售列表页面
 */
class TeamListFragment : BaseFragment(), SalemanListContract.View {

    /**
     * Injected in injectDependencies and returned by createPresenter; it must be set before
     * initViews calls loadTeamList, or the lateinit access throws.
     */
    @Inject
    lateinit var teamListPresenter: TeamListPresenter

    /**
     * Created in initViews with an empty item list; showTeamList clears its items and appends to
     * them directly.
     */
    private lateinit var teamListAdapter: TeamInfoAdapter
    /**
     * Wraps teamListAdapter for the LRecyclerView; showTeamList notifies this wrapper, not the
     * inner adapter, after changing the items.
     */
    private var refreshAdapter: LRecyclerViewAdapter? = null

    /**
     * Group code from the arguments; it is sent as groupHeader on every page request and as
     * salesCode when the location icon opens the leader's info screen. It throws if read before
     * initViews sets it.
     */
    lateinit var groupLeader: String
    /**
     * Number for the header's dial icon; it stays null until the first showTeamList, so a tap
     * before any response does nothing.
     */
    private var loginUser: String? = null
    /**
     * Next page to request, starting at 1. A response for page 1 replaces the list; any higher
     * page appends to it.
     */
    var pageNum = 1
    /**
     * Name filter sent with every request; searchBySalesName sets it, and it is kept for later
     * refreshes and page loads.
     */
    private var salesName: String = emptyString

    override fun injectDependencies() {
        activityComponent.injectTeamListFragment(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_teamlist
    }

    override fun initViews() {
        // Throws if the fragment was created without arguments, so it must be built through
        // newInstance.
        groupLeader = arguments!!.getString(groupCodeKey)


        // The invite link is visible only when the bSee flag passed to newInstance is true.
        if (arguments!!.getBoolean(bSeeSelfKey)) {
            requireView().findViewById<TextView>(R.id.textRecommandSaleman).show()
        } else {
            requireView().findViewById<TextView>(R.id.textRecommandSaleman).hide()
        }

        //邀请业务员
        RxView.clicks(requireView().findViewById<TextView>(R.id.textRecommandSaleman))
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // throttleFirst drops repeat taps that come within defaultId seconds of the
                    // first, so one burst of taps opens the invite screen once.
                    ARouter.getInstance().build("/salemaninvitebyb/activity")
                            .navigation(context)
                }

        RxView.clicks(requireView().findViewById<ImageView>(R.id.imageLocation))
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    //组长信息界面
                    ARouter.getInstance().build("/salemaninfo/actitity")
                            .withString("salesCode", groupLeader)
                            .navigation()
                }
        RxView.clicks(requireView().findViewById<ImageView>(R.id.imageDial))
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // The check is needed because loginUser is only filled by showTeamList; the !!
                    // below relies on it.
                    if (!TextUtils.isEmpty(loginUser)) {
                        requestDialPermission(loginUser!!)
                    }
                }

        // Each row callback either opens the salesperson info screen keyed by the row's salesCode
        // or dials the row's phone number.
        teamListAdapter = TeamInfoAdapter(context).apply {
            setItems(ArrayList<SalemanListResponse.UsersBean>())
            setOnTeamInfoListener(object : TeamInfoAdapter.TeamInfoListener {
                override fun onTeamMemberSelected(itemModel: SalemanListResponse.UsersBean) {
                    //跳业务员详情界面
                    ARouter.getInstance().build("/salemaninfo/actitity")
                            .withString("salesCode", itemModel.salesCode)
                            .navigation()
                }

                // This callback dials the member's phone number, going through the permission
                // request in requestDialPermission.
                override fun onTeamMemberEdited(itemModel: SalemanListResponse.UsersBean) {
                    //拨打电话
                    requestDialPermission(itemModel.phoneNum)
                }

                // Opens the same info screen as selecting a row; no member is removed here.
                override fun onTeamMemberRemoved(itemModel: SalemanListResponse.UsersBean) {
                    //跳业务员详情界面
                    ARouter.getInstance().build("/salemaninfo/actitity")
                            .withString("salesCode", itemModel.salesCode)
                            .navigation()
                }
            })
        }

        refreshAdapter = LRecyclerViewAdapter(teamListAdapter)
        requireView().findViewById<LRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = refreshAdapter
            isNestedScrollingEnabled = false
        }

        val divider = DividerDecoration.Builder(context).apply {
            setHeight(R.dimen.default_divider_height)
            setPadding(R.dimen.default_divider_padding)
            setColorResource(R.color.split)
        }.build()

        requireView().findViewById<LRecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<LRecyclerView>(R.id.recyclerView).addItemDecoration(divider)

        //设置刷新时动画的颜色
        requireView().findViewById<LRecyclerView>(R.id.recyclerView).apply {
            setPullRefreshEnabled(true)
            setLoadMoreEnabled(true)
            a(R.color.black,
                    R.color.gray,
                    android.R.color.white)
            // The three footer hints show while loading, when everything has been loaded, and on a
            // network failure, in that order.
            setFooterViewHint("拼命加载中",
                    "已经全部为你呈现了",
                    "网络不给力啊，点击再试一次吧")
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    // A refresh restarts at page 1 so that showTeamList replaces the rows instead
                    // of appending to them.
                    pageNum = 1
                    loadTeamList()
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Load-more reuses pageNum, which showTeamList has already moved past the last
                    // full page.
                    loadTeamList()
                }

            })
        }
        //显示加载框
        loadInitialData()
        //获取团队列表
        loadTeamList()
    }

    /**
     * Changes the filter and restarts at page 1, so the result replaces the current rows.
     */
    fun searchBySalesName(salesName: String) {
        this.salesName = salesName
        pageNum = 1
        loadTeamList()
    }

    fun loadTeamList() {
        // Always asks for pages of 10; showTeamList uses the same 10 to decide whether more pages
        // remain, so both must change together.
        teamListPresenter.loadTeamList(groupLeader, pageNum.toString(), 10.toString(), salesName)
    }

    protected fun providePresenter(): SalemanListContract.Presenter = teamListPresenter
    override fun createPresenter(): MvpPresenter = providePresenter()

    fun loadInitialData() {
        // Called from initViews before the first load; the presenter's hideLoading call on success
        // dismisses the dialog.
        showProgress()
    }

    override fun hideLoading() {
        dismissProgress()
    }

    @SuppressLint("SetTextI18n")
    override fun showTeamList(response: SalemanListResponse) {
        requireView().findViewById<TextView>(R.id.textTeamLeaderName).text = response.map.realName
        if (!TextUtils.isEmpty(response.map.salesHeadPicture)) {
            Glide.with(requireContext())
                    .load(response.map.salesHeadPicture)
                    .into(requireView().findViewById<CircleImageView>(R.id.imageAvatar))
        }
        // Group name followed directly by the member count, for example groupName "East" and total
        // 12 give "East12人".
        requireView().findViewById<TextView>(R.id.textTeamInfo).text = "${response.map.groupName}${response.map.total}人"
        loginUser = response.map.loginUser

        //请求到的数据分页条数
        requireView().findViewById<LRecyclerView>(R.id.recyclerView).refreshComplete(10)

        // On page 1 the old rows are dropped and load-more is turned back on, since an earlier
        // short page may have turned it off.
        if (pageNum == 1) {
            teamListAdapter.items.clear()
            refreshAdapter!!.notifyDataSetChanged()
            requireView().findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(true)
        }

        // An empty first page shows the empty view; an empty later page falls to the else branch,
        // adds nothing and turns load-more off.
        if (pageNum == 1 && (response.users == null || response.users.size == 0)) {
            requireView().findViewById<LRecyclerView>(R.id.recyclerView).setEmptyView(requireView().findViewById<View>(R.id.emptyView))
        } else {
            // A null users list on a later page is treated as an empty one.
            val users = response.users ?: emptyList<SalemanListResponse.UsersBean>()
            teamListAdapter.items.addAll(users)
            refreshAdapter!!.notifyDataSetChanged()


            // A full page means more may follow: 10 rows on page 1 move pageNum to 2 for the next
            // load-more, while 7 rows leave pageNum as it is and turn load-more off.
            if (users.size >= 10) {
                pageNum++
            } else {
                requireView().findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false) // the end
            }
        }
    }

    /**
     * Asks for CALL_PHONE at tap time, then opens the dialer with the number filled in; if
     * permission is refused it only shows a toast asking for the phone permission.
     */
    private fun requestDialPermission(phoneNumber: String) {
        RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe {
            if (it) {

                val uri = Uri.parse("tel:$phoneNumber")
                val intent = Intent(Intent.ACTION_DIAL, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent)
            } else {
                Toast.makeText(activity, "您需要为应用打开电话权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        private val groupCodeKey = "group_code"
        private val bSeeSelfKey = "isBSeeSelf"

        /**
         * Builds the fragment with the two arguments initViews needs: groupCode becomes
         * groupLeader, and bSee decides whether the invite link is shown.
         */
        fun newInstance(groupCode: String, bSee: Boolean): TeamListFragment {
            return TeamListFragment().apply {
                this.arguments = Bundle().apply {
                    putString(groupCodeKey, groupCode)
                    putBoolean(bSeeSelfKey, bSee)
                }
            }
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        requireView().findViewById<LRecyclerView>(R.id.recyclerView).refreshComplete(10)
        super.showError(message)
    }
}
