/*
 * Shows a paged list of salespeople filtered by a name keyword, and dials a salesperson's number
 * when a row is tapped. initViews wires the toolbar search popup, the pull-to-refresh list and its
 * adapters, then starts the first load. Every load goes through loadList, which asks the presenter
 * for page pageNum with ten rows per page. The presenter calls back onSalemanInfoLoaded, which
 * fills or replaces the rows and moves pageNum forward, or showError, which ends the list's
 * spinner. pageNum and searchKeyword are the state shared by search, refresh and load-more.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SalemanInfoResponse
import com.elrazo.bosszy.presentation.adapter.SalemanInfoUserAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.KeyboardUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_salemanlist_invite_by_b.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class SalemanInviteByBActivity : BaseActivity(), SalemanInfoContract.View {

    @Inject
    lateinit var salemanInviteByBPresenter: SalemanInviteByBPresenter
    private lateinit var teamInfoAdapter: SalemanInfoUserAdapter
    private lateinit var recyclerAdapter: LRecyclerViewAdapter
    private var searchPopup: com.zyyoona7.popup.EasyPopup? = null
    /**
     * Holds the next page to request, starting at 1. Search and refresh reset it to 1, and it
     * advances only after a full page of ten rows arrives.
     */
    var pageNum: Int = 1
    /**
     * Holds the name filter sent with every load, including refresh and load-more. It changes only
     * when a non-empty search is submitted.
     */
    var searchKeyword: String = emptyString

    override fun getLayoutId() = R.layout.activity_salemanlist_invite_by_b

    /**
     * Returns the injected presenter, so injection must have run before this is called; reading
     * the lateinit field earlier throws.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return getPresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectSalemanInviteByB(this)
    }

    override fun initViews() {

        toolbar.setNavigationOnClickListener { finish() }
        toolbar.inflateMenu(R.menu.search)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Show the search popup anchored to the list
                R.id.actionSearch -> searchPopup?.a(recyclerView, 3, 1, 0, 0)
            }
            // Returning true marks every menu click as handled, not only the search item.
            true
        }

        searchPopup = com.zyyoona7.popup.EasyPopup.create()
                .setContentView(this, R.layout.popup_search_saleman)
                .a(true)
                .b(true)
                .a(CommonUtils.getScreenWidth(this))
                .setDimValue(0.4f)
                .b(Color.BLACK)
                .setDimView(layoutRoot)
                .b()
        // The popup's views are looked up once, after the popup is built, and the listeners below
        // capture them.
        val editSearch = searchPopup!!.c(R.id.editSearch) as EditText
        val textCancel = searchPopup!!.c(R.id.textCancel) as TextView

        textCancel.setOnClick {
            searchPopup!!.h()
            KeyboardUtils.hideKeyboard(editSearch, this@SalemanInviteByBActivity)
        }

        editSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keyword = editSearch.text.toString()
                    // An empty keyword shows a toast and keeps the popup open, leaving the current
                    // list and filter unchanged.
                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(this@SalemanInviteByBActivity, "请输入业务员姓名", Toast.LENGTH_SHORT).show()
                        return@setOnEditorActionListener true
                    }
                    searchKeyword = keyword
                    searchPopup!!.h()
                    KeyboardUtils.hideKeyboard(editSearch, this@SalemanInviteByBActivity)
                    // Resetting to page 1 makes onSalemanInfoLoaded clear the old rows and replace
                    // them with the first page of the new search.
                    pageNum = 1
                    showDefaultProgress()
                    loadList(searchKeyword)
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // The adapter starts with no rows; onSalemanInfoLoaded later clears and appends rows
        // through teamInfoAdapter.items.
        val userInfoList = ArrayList<SalemanInfoResponse.ListUserBean>()

        teamInfoAdapter = SalemanInfoUserAdapter(this).apply {
            this.items = userInfoList
            setOnSalemanInfoListener(object : SalemanInfoUserAdapter.OnSalemanInfoClickListener {
                override fun onSalemanInfoSelected(bean: SalemanInfoResponse.ListUserBean) {
                    // Tapping a row dials the row's loginUser value as a phone number.
                    dialPhone(bean.loginUser)
                }
            })
        }
        // The list view is given the wrapping LRecyclerViewAdapter, so change notifications are
        // sent to recyclerAdapter.
        recyclerAdapter = LRecyclerViewAdapter(teamInfoAdapter)
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = recyclerAdapter
        recyclerView.isNestedScrollingEnabled = false

        val divider = DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()

        recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(divider)

            b(R.color.black, R.color.gray, android.R.color.white)
            a(R.color.black, R.color.gray, android.R.color.white)
            setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")

            setPullRefreshEnabled(true)
            setLoadMoreEnabled(true)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    // Refresh keeps the current keyword and restarts from page 1.
                    pageNum = 1
                    loadList(searchKeyword)
                }
            })

            setOnLoadMoreListener(object : OnLoadMoreListener {
                // Load-more reuses pageNum, which already points past the last full page received.
                override fun onLoadMore() {
                    loadList(searchKeyword)
                }
            })
        }

        // The first load uses the initial empty keyword and page 1.
        showDefaultProgress()
        loadList(searchKeyword)
    }

    private fun loadList(s: String) {
        // The page size is fixed at 10. It must match the 10 passed to refreshComplete and the
        // full-page check in onSalemanInfoLoaded. The salesman code comes from the stored user
        // code.
        salemanInviteByBPresenter.fetchSalemanList(s, preferences.userCode, pageNum.toString(), 10.toString())
    }

    protected fun getPresenter(): SalemanInfoContract.Presenter {
        return salemanInviteByBPresenter
    }

    /**
     * Handles three cases. If page 1 returns no rows, the list is cleared and the empty view is
     * shown. If a later page returns a null list, load-more stops. Otherwise page 1 replaces the
     * rows and re-enables load-more, and later pages append. The number of rows then decides what
     * comes next. For example, page 1 returning 10 rows sets pageNum to 2; a load-more returning 4
     * rows leaves 14 rows, keeps pageNum at 2 and disables load-more. An empty but non-null list
     * on a later page also disables load-more.
     */
    override fun onSalemanInfoLoaded(response: SalemanInfoResponse) {

        // The refresh or load-more indicator is ended first, whichever case follows.
        recyclerView.refreshComplete(10)
        if (pageNum == 1 && (response.listUser == null || response.listUser.size == 0)) {
            teamInfoAdapter.items.clear()
            recyclerAdapter.notifyDataSetChanged()
            recyclerView.setEmptyView(emptyView)
        } else if (response.listUser == null) {
            recyclerView.setLoadMoreEnabled(false)
        } else {
            if (pageNum == 1) {
                teamInfoAdapter.items.clear()
                recyclerView.setLoadMoreEnabled(true)
            }
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            teamInfoAdapter.items.addAll(response.listUser)
            recyclerAdapter.notifyDataSetChanged()
            // A full page means there may be more to load
            if (response.listUser.size >= 10) {
                pageNum++
            } else {
                recyclerView.setLoadMoreEnabled(false)
            }
        }

    }

    private fun dialPhone(phone: String) {
        // The dialer opens only when CALL_PHONE is granted; a refusal shows a toast and does
        // nothing else.
        RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe { granted ->
            if (granted) {
                // ACTION_DIAL opens the dialer with the number filled in instead of placing the
                // call directly.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                Toast.makeText(this@SalemanInviteByBActivity, "您需要打开为应用打开电话权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
