/*
 * Shows a paged list of a salesperson's own sign records in an LRecyclerView with pull-to-refresh
 * and load-more. Both gestures go through requestPage, which asks SignListPresenter for page
 * pageNum of salesCode. showSelfSignList then replaces or appends items and advances pageNum only
 * after a full page of 10 has arrived. salesCode and title can come from intent extras through the
 * ARouter injector, and a missing salesCode falls back to the logged-in user's code.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SalemanSelfSignResponse
import com.elrazo.bosszy.presentation.adapter.SalemanSelfSignAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.emptyString
import kotlinx.android.synthetic.main.activity_signlist.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class SignListActivity : BaseActivity(), SalemanSelfSignContract.View {

    @JvmField
    var salesCode: String? = null

    @JvmField
    var title: String? = emptyString

    /**
     * The next page to request; it starts at 1, is reset to 1 on refresh and is advanced only
     * after a full page.
     */
    var pageNum = 1

    @Inject
    lateinit var signListPresenter: SignListPresenter
    override fun createPresenter(): SalemanSelfSignContract.Presenter = signListPresenter

    override fun getLayoutId(): Int = R.layout.activity_signlist

    lateinit var signListAdapter: SalemanSelfSignAdapter
    private var lRecyclerAdapter: LRecyclerViewAdapter? = null

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        // This covers both a null and an empty extra, for example when the user opens their own
        // list.
        if (TextUtils.isEmpty(salesCode)) {
            salesCode = preferences.userCode
        }
        if (!TextUtils.isEmpty(title)) {
            textTitle.text = title
        }

        val data = arrayListOf<SalemanSelfSignResponse.SdataBean>()
        val context = this
        signListAdapter = SalemanSelfSignAdapter(context).apply { this.setItems(data) }
        lRecyclerAdapter = LRecyclerViewAdapter(signListAdapter)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = lRecyclerAdapter!!
            setNestedScrollingEnabled(false)

            // 分割线
            val divider = DividerDecoration.Builder(context)
                    .setHeight(R.dimen.default_divider_height)
                    .setPadding(R.dimen.default_divider_padding)
                    .setColorResource(R.color.split)
                    .build()

            setHasFixedSize(true)
            addItemDecoration(divider)

            //启用下拉刷新
            setPullRefreshEnabled(true)
            // Resetting to page 1 makes showSelfSignList replace the items instead of appending to
            // them.
            setOnRefreshListener {
                pageNum = 1
                requestPage()
            }

            //启用加载更多
            setLoadMoreEnabled(true)
            // pageNum was already advanced after the last full page, so this fetches the following
            // page.
            setOnLoadMoreListener {

                // 请求下一页
                requestPage()
            }

            // 设置颜色资源
            b(R.color.black, R.color.gray, android.R.color.white)

            a(R.color.black, R.color.gray, android.R.color.white)
            setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")   //加载中、已无更多、网络异常时的提示语
        }
        showDefaultProgress()
        requestPage()
    }

    private fun requestPage() {
        signListPresenter.requestSalemanSelfSignList(salesCode, pageNum.toString())
    }

    override fun injectDependencies() {
        activityComponent.injectSignList(this)
    }

    override fun showSelfSignList(response: SalemanSelfSignResponse) {
        // The refresh or load-more indicator is ended with a page size of 10, the same threshold
        // used below to decide whether more pages exist.
        recyclerView.refreshComplete(10)

        // An empty first page clears any old rows and shows the empty view instead of the list.
        if (pageNum == 1&&(response.sdata==null||response.sdata.size==0)) {
            signListAdapter.items.clear()
            lRecyclerAdapter!!.notifyDataSetChanged()
            recyclerView.setEmptyView(emptyView)
        }else {

            if (pageNum == 1) signListAdapter.items.clear()

            val sdata = response.sdata.orEmpty()
            signListAdapter.items.addAll(sdata)
            lRecyclerAdapter!!.notifyDataSetChanged()
            // For example, 10 rows on page 1 move pageNum to 2 for the next load-more, while 7
            // rows mark the list as complete.
            if (sdata.size >= 10) pageNum++
            else recyclerView.setNoMore(true)
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
