/*
 * Shows a paged list of salesmen with load-more paging and opens a per-salesman sign list when a
 * row is tapped. initViews builds the adapter chain, wires load-more to requestPage and fetches
 * the first page. showSalemanList appends each reply and then either advances pageNum or turns
 * load-more off. pageNum is the shared cursor and only advances after a full page arrives, so a
 * failed load asks for the same page again. Users at level 1 also get a menu entry for the sign
 * record screen.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.mvp.MvpPresenter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SignSalemanListResponse
import com.elrazo.bosszy.presentation.adapter.SignSalemanListAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.emptyString
import kotlinx.android.synthetic.main.activity_signlist.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class SignSalemanListActivity : BaseActivity(), SignSalemanListContract.View {

    /**
     * ARouter fills this from the launching route's "title" extra. If it is left empty, the
     * layout's own title text stays.
     */
    @Autowired
    @JvmField
    var title: String = emptyString


    @Inject
    lateinit var signSalemanListPresenter: SignSalemanListPresenter

    /**
     * Page cursor that starts at 1 and is sent with each request. Only showSalemanList changes it.
     */
    private var pageNum = 1


    /**
     * Wraps signSalemanListAdapter for the recycler view. Change notifications go through this
     * wrapper.
     */
    private var wrapperAdapter: LRecyclerViewAdapter? = null


    lateinit var signSalemanListAdapter: SignSalemanListAdapter

    override fun getLayoutId(): Int = R.layout.activity_signlist

    /**
     * signSalemanListPresenter is lateinit, so this throws if called before injection in
     * injectDependencies.
     */
    override fun createPresenter(): MvpPresenter = providePresenter()

    protected fun providePresenter(): SignSalemanListContract.Presenter {

        return signSalemanListPresenter
    }

    override fun showSalemanList(response: SignSalemanListResponse) {

        recyclerView.refreshComplete(10)

        // New rows are appended rather than replacing the list, so pages build up in the order
        // they arrive.
        val sdataBeans = signSalemanListAdapter.items
        sdataBeans.addAll(response.sdata)
        wrapperAdapter!!.notifyDataSetChanged()

        // a full page means more may follow
        if (response.sdata.size >= 10) {
            // Example: a first reply of 10 rows moves pageNum from 1 to 2. A next reply of 4 rows
            // leaves it at 2 and turns load-more off.
            pageNum++
        } else {
            recyclerView.setLoadMoreEnabled(false)
        }

    }

    override fun injectDependencies() {
        activityComponent.injectSignSalemanList(this@SignSalemanListActivity)
    }

    override fun initViews() {

        toolbar.setNavigationOnClickListener { finish() }

        if (!TextUtils.isEmpty(title)) {
            textTitle.text = title
        }


        // Only level-1 users get the menu that opens the sign record screen.
        if (preferences.userLevel == 1) {
            toolbar.inflateMenu(R.menu.sign)
            toolbar.setOnMenuItemClickListener {
                i ->
                if (i.itemId == R.id.actionSign) {
                    navigateTo("/sign_record/actitity")
                }
                true
            }
        }

        // The adapter starts with an empty item list, and showSalemanList appends to the adapter's
        // items.
        val sdataBeans = ArrayList<SignSalemanListResponse.SdataBean>()
        signSalemanListAdapter = SignSalemanListAdapter(this)
        signSalemanListAdapter.setItems(sdataBeans)
        signSalemanListAdapter.setOnSignInfoListener(SignSalemanItemClickListener)

        wrapperAdapter = LRecyclerViewAdapter(signSalemanListAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = wrapperAdapter

        recyclerView.isNestedScrollingEnabled = false

        val divider = DividerDecoration.Builder(this).setHeight(R.dimen.default_divider_height).setPadding(R.dimen.default_divider_padding).setColorResource(R.color.split).build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)

        // Pull-to-refresh is off, so pages arrive only through load-more and the first request
        // made in initViews.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(true)
        recyclerView.setOnLoadMoreListener { requestPage() }
        recyclerView.b(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white)

        /**
         * 设置底部加载文字提示
         */
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")
        // The first page is requested only after the list and its load-more listener are set up.
        showDefaultProgress()
        requestPage()
    }

    private fun requestPage() {
        signSalemanListPresenter.requestSignSalemanList(pageNum.toString())
    }

    /**
     * A stateless object. Each tap opens the sign list screen, passing the salesman's real name as
     * the title along with the sales code.
     */
    private object SignSalemanItemClickListener : SignSalemanListAdapter.SignSalemanListListener {
        override fun onSignSalemanSelected(bean: SignSalemanListResponse.SdataBean) {
            ARouter.getInstance().build("/signlist/actitity")
                    .withString("title", bean.realName)
                    .withString("salescode", bean.salesCode)
                    .navigation()
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
