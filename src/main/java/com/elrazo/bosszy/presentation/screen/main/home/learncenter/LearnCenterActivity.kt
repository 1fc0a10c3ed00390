/*
 * Shows a learning screen with a banner, three shortcuts into one list route and a paged list that
 * is refreshed by pulling down and extended by pulling up. initViews wires the toolbar and the
 * shortcuts, builds the list, which sends the first page request, and then asks the injected
 * presenter for the banner. The presenter answers on the main thread through showBanner,
 * showLearnCenterList, showBaseResponse or showError. pageNum is the shared paging state: a
 * refresh resets it to 1, each page of 10 or more items moves it forward, and load-more requests
 * whatever value it holds.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.BasePresenter2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BannerResponse
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.presentation.adapter.LearnCenterAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.imageloader.GlideImageLoader
import com.elrazo.bosszy.presentation.imageloader.ImageRequest
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_learncenter.*
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

/**
 * 学习中心
 */
class LearnCenterActivity : BaseActivity(), LearnCenterContract.View {
    // Set by activityComponent.injectLearnCenter(this) in injectDependencies. Reading it before that throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var learnCenterPresenter: LearnCenterPresenter
    /**
     * Created in setupRecyclerView. Its items list holds the data that showLearnCenterList clears
     * and appends to.
     */
    lateinit var learnCenterAdapter: LearnCenterAdapter
    /**
     * The cast to BasePresenter2 is unchecked, so it throws if the presenter is null or of another
     * type.
     */
    override fun createPresenter(): BasePresenter2? {
        return providePresenter() as BasePresenter2
    }
    /**
     * Wraps learnCenterAdapter for the refreshable list, and data changes are notified on this
     * wrapper. It is assigned in setupRecyclerView before the first request goes out, so the !! in
     * showLearnCenterList finds it set.
     */
    private var wrapperAdapter: LRecyclerViewAdapter? = null
    /**
     * The next page to request, starting at 1. showLearnCenterList moves it forward only after a
     * full page.
     */
    var pageNum = 1

    override fun initViews() {
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // All three shortcuts open the same route. The destination tells them apart by
        // currentIndex 0, 1 or 2.
        textBaseKnowledge.setOnClick {
            ARouter.getInstance()
                    .build("/learnlist/actitity")
                    .withInt("currentIndex",0)
                    .navigation()
        }
        textAction.setOnClick {
            ARouter.getInstance()
                    .build("/learnlist/actitity")
                    .withInt("currentIndex",1)
                    .navigation()
        }
        textSkillPromt.setOnClick {
            ARouter.getInstance()
                    .build("/learnlist/actitity")
                    .withInt("currentIndex",2)
                    .navigation()
        }

        // The first page request goes out before the banner request, and both run asynchronously,
        // so their replies can arrive in either order.
        setupRecyclerView()
        learnCenterPresenter.loadIssuance()
    }
    override fun injectDependencies() {
        activityComponent.injectLearnCenter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_learncenter

    protected fun providePresenter(): LearnCenterContract.Presenter? {
        return learnCenterPresenter
    }
    /**
     * Builds the adapter and its click handling, wraps it and styles the list. It then hooks
     * refresh and load-more to the presenter, shows progress and requests the current page.
     */
    private fun setupRecyclerView() {
        val list = ArrayList<LearnCenterResponse.SdataBean>()
        learnCenterAdapter = LearnCenterAdapter(this)
        learnCenterAdapter.items = list
        learnCenterAdapter.setOnLearnCenterListener(object : LearnCenterAdapter.OnLearnCenterClickListener {
            override fun onLearnCenterSelected(item: LearnCenterResponse.SdataBean) {
                //标记已读
                learnCenterPresenter.markLearnCenterRead(item.id.toString())
                // Navigation does not wait for the reply to the read mark sent just before it.
                ARouter.getInstance()
                        .build("/webview/actitity")
                        .withString("url",item.url)
                        .navigation(this@LearnCenterActivity)
            }
        })
        wrapperAdapter = LRecyclerViewAdapter(learnCenterAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = wrapperAdapter
        recyclerView.setNestedScrollingEnabled(false)
        val divider = DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)

        // 设置是否可以下拉刷新
        recyclerView.setPullRefreshEnabled(true)
        // 设置是否可以上拉刷新
        recyclerView.setLoadMoreEnabled(true)
        recyclerView.b(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")

        //下拉
        recyclerView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // A refresh restarts at page 1. showLearnCenterList then clears the old items and
                // turns load-more back on.
                pageNum = 1
                learnCenterPresenter.requestLearnCenterList(pageNum.toString())
            }
        })
        //上拉
        recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Asks for the current pageNum, which was already moved forward when the last full
                // page arrived.
                learnCenterPresenter.requestLearnCenterList(pageNum.toString())
            }
        })
        showDefaultProgress()
        learnCenterPresenter.requestLearnCenterList(pageNum.toString())
    }
    override fun showLearnCenterList(response: LearnCenterResponse) {
        // Ends the refresh or load-more indicator first, for empty and non-empty replies alike.
        recyclerView.refreshComplete(10)
        // An empty or missing first page clears the list and shows emptyView. An empty later page
        // goes to the else branch instead, keeps the loaded items and only turns load-more off.
        if (pageNum==1&&(response.sdata==null||response.sdata.size==0)){
            learnCenterAdapter.items.clear()
            wrapperAdapter!!.notifyDataSetChanged()
            recyclerView.setEmptyView(emptyView)
        }else{
            if (pageNum==1){
                learnCenterAdapter.items.clear()
                recyclerView.setLoadMoreEnabled(true)
            }
            val sdata = response.sdata.orEmpty()
            learnCenterAdapter.items.addAll(sdata)
            wrapperAdapter!!.notifyDataSetChanged()
            // Example: page 1 with 10 items sets pageNum to 2. A following page 2 with 4 items
            // leaves it at 2 and turns load-more off until the next refresh.
            if (sdata.size>=10){
                pageNum++
            }else{
                recyclerView.setLoadMoreEnabled(false)
            }
        }
    }

    /**
     * The same list is handed to the banner chain, to extractBannerTitles and to
     * BannerClickListener, which indexes it by position.
     */
    private fun setupBanner(list: List<BannerResponse.SdataBean>){
        banner!!
                .a(5000)
                .a(com.stay4it.banner.b_2.a)
                .b(list)
                .a(extractBannerTitles(list))
                .b(1)
                .a(BannerImageLoader())
                .a()
        banner!!.a(BannerClickListener(list))
    }
    /**
     * Adds one title per item in list order, so each title's index matches its item's index.
     */
    private fun extractBannerTitles(list: List<BannerResponse.SdataBean>): List<String>{
        val titles = ArrayList<String>()
        list.forEach {
            titles.add(it.title)
        }
        return titles
    }
    class BannerImageLoader : com.stay4it.banner.b.a() {
        /**
         * path is cast to BannerResponse.SdataBean, so any other object type throws. FIT_XY
         * stretches the image to fill the view.
         */
        override fun a(context: Context, path: Any, imageView: ImageView) {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            val uri = (path as BannerResponse.SdataBean).iconPath
            GlideImageLoader().load(context, ImageRequest.Builder()
                    .setTarget(imageView)
                    .setSource(uri)
                    .build())
        }
    }
    class BannerClickListener(private val list: List<BannerResponse.SdataBean>): com.stay4it.banner.a.a{
        override fun a(position: Int) {
            // position indexes the list given to the constructor. An item whose url is null or
            // empty opens nothing.
            val item = list[position]
            if (TextUtils.isEmpty(item.url)){
                return
            }
            ARouter.getInstance()
                    .build("/webview/actitity")
                    .withString("url",item.url)
                    .navigation()
        }

    }

    override fun showBanner(response: BannerResponse) {
        setupBanner(response.sdata)
    }
    /**
     * Replies to a read mark arrive here and change nothing on screen.
     */
    override fun showBaseResponse(response: BaseResponse) {

    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
