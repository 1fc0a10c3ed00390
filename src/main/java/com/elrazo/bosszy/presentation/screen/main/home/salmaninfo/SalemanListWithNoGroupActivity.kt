/*
 * Shows a paged, searchable list of salespeople who belong to no group, and lets the user dial one
 * or open a route with that person's sales code. The activity asks the injected presenter for a
 * page using its pageNum and searchName fields. The presenter answers through
 * onSalemanNoGroupLoaded or showError, and both end the list's refresh state. The initial load,
 * pull-to-refresh and search all restart from page 1. Load-more reuses whatever page number the
 * last full response left.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SalemanNoGroupResponse
import com.elrazo.bosszy.presentation.adapter.SalemanNoGroupAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.KeyboardUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zyyoona7.popup.EasyPopup
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_salemanlist_withno_group.*
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.alibaba.android.arouter.launcher.ARouter

/**
 *@describe 未加入组的业务员列表
 */
class SalemanListWithNoGroupActivity : BaseActivity(), SalemanNoGroupContract.View {

    @Inject
    lateinit var salemanListWithNoGroupPresenter: SalemanWithNoGroupPresenter

    /**
     * Holds the loaded rows. lRecyclerAdapter wraps it and is the adapter the recycler view
     * actually uses, so change notifications go to the wrapper.
     */
    private lateinit var teamInfoAdapter: SalemanNoGroupAdapter
    private var lRecyclerAdapter: LRecyclerViewAdapter? = null
    private var searchPopup: EasyPopup? = null

    /**
     * Next page to request, starting at 1. It advances only after a full page of 10 rows arrives,
     * so a failed load-more asks for the same page again.
     */
    var pageNum = 1
    /**
     * Name filter sent with every request, including refresh and load-more. It starts empty, and
     * the search box rejects empty input, so it can only be replaced by another non-empty name.
     */
    var searchName = emptyString

    override fun getLayoutId(): Int = R.layout.activity_salemanlist_withno_group

    override fun createPresenter(): SalemanNoGroupContract.Presenter? = salemanListWithNoGroupPresenter

    override fun injectDependencies() {
        activityComponent.injectSalemanListWithNoGroup(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.inflateMenu(R.menu.search)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.actionSearch -> searchPopup?.a(recyclerView, 3, 1, 0, 0)
            }
            true
        }

        searchPopup = EasyPopup.create().setContentView(this, R.layout.popup_search_saleman)
                .a(true)
                .b(true)
                .a(CommonUtils.getScreenWidth(this@SalemanListWithNoGroupActivity))
                .setDimValue(0.4f)
                .b(Color.BLACK)
                .setDimView(layoutRoot)
                .b()

        val editSearch: EditText = searchPopup!!.c(R.id.editSearch) as EditText
        val cancelText: TextView = searchPopup!!.c(R.id.textCancel) as TextView

        // Cancel closes the popup and hides the keyboard without changing searchName or reloading.
        cancelText.setOnClick { searchPopup!!.h(); KeyboardUtils.hideKeyboard(editSearch, this@SalemanListWithNoGroupActivity) }

        // Only the keyboard's search action is handled. Returning false for other actions leaves
        // them to the default behaviour.
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val name = editSearch.text.toString()
                // Empty input shows a toast and returns with the popup still open and the previous
                // searchName unchanged.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this@SalemanListWithNoGroupActivity, "请输入业务员姓名", Toast.LENGTH_SHORT).show()
                    return@setOnEditorActionListener true
                }
                searchName = name
                searchPopup!!.h()
                KeyboardUtils.hideKeyboard(editSearch, this@SalemanListWithNoGroupActivity)
                pageNum = 1//重置页码
                showDefaultProgress()
                requestList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The adapter gets an empty mutable list up front, so the load callback can clear its
        // items and append to them directly.
        val list = ArrayList<SalemanNoGroupResponse.ListBean>()
        teamInfoAdapter = SalemanNoGroupAdapter(this)
        teamInfoAdapter.setItems(list)
        teamInfoAdapter.setOnSalemanInfoListener(object : SalemanNoGroupAdapter.OnSalemanNoGroupClickListener {
            override fun onSecondarySelected(itemModel: SalemanNoGroupResponse.ListBean) {
                ARouter.getInstance().build("/signlist/actitity").withString("salescode", itemModel.salesCode).navigation()
            }

            override fun onPrimarySelected(itemModel: SalemanNoGroupResponse.ListBean) {
                dialPhone(itemModel.phoneNum)
            }

        })

        lRecyclerAdapter = LRecyclerViewAdapter(teamInfoAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this@SalemanListWithNoGroupActivity)
        recyclerView.adapter = lRecyclerAdapter
        recyclerView.setNestedScrollingEnabled(false)
        val divider: RecyclerView.ItemDecoration = DividerDecoration.Builder(this@SalemanListWithNoGroupActivity)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)
        recyclerView.b(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")
        recyclerView.setPullRefreshEnabled(true)
        recyclerView.setLoadMoreEnabled(true)
        // Refresh resets to page 1, so the response replaces the list. Load-more keeps pageNum,
        // which the last full page has already advanced.
        recyclerView.setOnRefreshListener { pageNum = 1; requestList() }
        recyclerView.setOnLoadMoreListener { requestList() }

        // Only the first load and a search call showDefaultProgress. Refresh and load-more don't.
        showDefaultProgress()
        requestList()

    }

    private fun requestList() {
        // Page size is fixed at 10, matching the refreshComplete(10) calls and the full-page check
        // in onSalemanNoGroupLoaded.
        salemanListWithNoGroupPresenter.requestSalemanList(pageNum.toString(), 10.toString(), searchName)
    }

    override fun onSalemanNoGroupLoaded(response: SalemanNoGroupResponse) {
        // Ends the pull or load-more state for every response, before the rows change.
        recyclerView.refreshComplete(10)

        // Page 1 with a null or empty list clears the old rows and shows emptyView. Otherwise page
        // 1 replaces the rows and turns load-more back on, since an earlier short page may have
        // turned it off.
        if (pageNum == 1 && (response.list == null || response.list.size == 0)) {
            teamInfoAdapter.items.clear()
            lRecyclerAdapter!!.notifyDataSetChanged()
            recyclerView.setEmptyView(emptyView)
        } else {
            if (pageNum == 1) {
                teamInfoAdapter.items.clear()
                recyclerView.setLoadMoreEnabled(true)
            }
            // A null list on a later page adds nothing. Because that counts as shorter than 10, it
            // also stops load-more.
            val pageList = response.list ?: emptyList<SalemanNoGroupResponse.ListBean>()
            teamInfoAdapter.items.addAll(pageList)
            lRecyclerAdapter!!.notifyDataSetChanged()
            // Example: page 1 returns 10 rows, so pageNum becomes 2 and the next load-more asks
            // for page 2. If that page returns 4 rows, 14 rows show and load-more is switched off.
            if (pageList.size >= 10) pageNum++
            else recyclerView.setLoadMoreEnabled(false)
        }
    }

    /**
     * Requests CALL_PHONE at runtime and, only when it is granted, opens the dialer with the
     * number filled in. ACTION_DIAL leaves placing the call to the user.
     */
    private fun dialPhone(phoneNum: String) {
        RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$phoneNum"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        Toast.makeText(this@SalemanListWithNoGroupActivity, "您需要打开为应用打开电话权限", Toast.LENGTH_SHORT).show()
                    }
                }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
