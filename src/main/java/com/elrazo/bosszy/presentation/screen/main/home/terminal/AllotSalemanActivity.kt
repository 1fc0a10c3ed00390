/*
 * Lists salesmen page by page so the user can choose who receives the terminals picked on the
 * previous screen. selectTerminalList is filled by AllotSalemanActivity$$ARouter$$Autowired, and
 * this screen only shows its count and passes it on. initViews requests page 1 at once, and each
 * load-more scroll requests pageIndex again. showSalemanList appends each page, advances pageIndex
 * after a full page and turns load-more off after a short one. Picking a salesman routes to
 * /allotconfirm/activity with the terminal list as the "data" object and the salesman's name,
 * salesCode and phone as string extras.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SalemanResponse
import com.elrazo.bosszy.data.response.TerminalResponse
import com.elrazo.bosszy.presentation.adapter.SalesmanListAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import kotlinx.android.synthetic.main.activity_allot_saleman.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

/**
 * 终端调拨-选择调拨人
 */
class AllotSalemanActivity : BaseActivity(), SalemanContract.View {
    @Inject lateinit var allotSalemanPresenter: AllotSalemanPresenter
    lateinit var allotSalemanAdapter: SalesmanListAdapter
    private var wrappedAdapter: LRecyclerViewAdapter? = null
    private lateinit var dataList: ArrayList<SalemanResponse.ListBean>
    /**
     * Next page to request, starting at 1. It advances only after a full page arrives, so after a
     * failure the next load-more asks for the same page again.
     */
    private var pageIndex = 1
    @JvmField
    var selectTerminalList: ArrayList<TerminalResponse.TermListBean>? = null

    override fun injectDependencies() {
        activityComponent.injectAllotSaleman(this)
    }

    fun getPresenterContract(): SalemanContract.Presenter = allotSalemanPresenter

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // selectTerminalList?.size puts the text null into the label when the list is absent.
        textTerminalNum.text = CommonUtils.highlightNumbers(this, "总数：${selectTerminalList?.size}" + '台')

        toolbar.setNavigationOnClickListener { finish() }

        dataList = ArrayList<SalemanResponse.ListBean>()
        allotSalemanAdapter = SalesmanListAdapter(this)
        allotSalemanAdapter.items = dataList
        allotSalemanAdapter.setOnSalemanInfoListener(object :SalesmanListAdapter.SalesmanSelectListener{
            override fun onSelect(item: SalemanResponse.ListBean) {
                // withObject turns the list into a string extra through ARouter's
                // SerializationService, and the confirm screen's injector parses it back.
                ARouter.getInstance().build("/allotconfirm/activity")
                        .withObject("data", selectTerminalList)
                        .withString("name", item.userName)
                        .withString("salesCode", item.salesCode)
                        .withString("phone", item.phoneNum)
                        .navigation(this@AllotSalemanActivity)
            }
        })

        wrappedAdapter = LRecyclerViewAdapter(allotSalemanAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = wrappedAdapter
        recyclerView.setNestedScrollingEnabled(false)

        val mDivider = DividerDecoration.Builder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.activity_bg).build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(mDivider)

        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(true)
        recyclerView.setOnLoadMoreListener { requestSalemanPage() }
        recyclerView.b(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")

        // Shows the progress indicator before the first request, since the list starts empty.
        showDefaultProgress()
        requestSalemanPage()
    }

    private fun requestSalemanPage() {
        allotSalemanPresenter.requestSalemanList(pageIndex)
    }

    override fun getLayoutId(): Int = R.layout.activity_allot_saleman

    override fun createPresenter(): MvpContract2.BasePresenter2<*> = getPresenterContract()

    override fun showSalemanList(response: SalemanResponse) {
        // Ends the list's loading state, with 10 passed as the page size used below.
        recyclerView.refreshComplete(10)
        val list = response.list.orEmpty()
        allotSalemanAdapter.items.addAll(list)
        wrappedAdapter!!.notifyDataSetChanged()
        // A full page of 10 means more may follow
        if (list.size >= 10) {
            pageIndex++
        } else {
            // For example, a page of 7 items disables load-more and no further request is sent. A
            // page of exactly 10 followed by an empty page ends on the empty page.
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
