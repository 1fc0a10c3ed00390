/*
 * Shows a paged top-100 ranking in one of four modes chosen by showFlag: new merchants or trade
 * volume, each ranked by direct company or by salesman. The flag's prefix picks the starting tab.
 * The two tabs swap that prefix but keep the mode, and loadData then sends the matching presenter
 * request for the current page. The presenter answers through one of four show methods, which map
 * the response rows to ARankBean, replace the list on page 1 or append otherwise, and advance page
 * only after a full page of 20 rows.
 */
package com.elrazo.bosszy.presentation.screen.main.top100

import android.content.res.Resources
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.widget.LinearLayout
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.ARankBean
import com.elrazo.bosszy.data.response.Top100NewSalmanResponse
import com.elrazo.bosszy.data.response.Top100NewZyResponse
import com.elrazo.bosszy.data.response.Top100TradeSalemanResponse
import com.elrazo.bosszy.data.response.Top100TradeZyResponse
import com.elrazo.bosszy.presentation.adapter.RankAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.luseen.logger.Logger
import kotlinx.android.synthetic.main.activity_rank.*
import java.lang.reflect.Field
import javax.inject.Inject

class RankActivity : BaseActivity(), RankContract.View {

    /**
     * Set from the intent's "showFlag" extra by the Autowired injector. initViews and
     * updateShowFlag then normalise it to one of the four values that loadData handles.
     */
    @JvmField var showFlag:String? = null

    private var adapter:RankAdapter? = null
    private var lRecyclerAdapter:LRecyclerViewAdapter? = null
    /**
     * Tab index 0 or 1; updateShowFlag reads it to choose the ZY or SALEMAN prefix.
     */
    private var tabPosition:Int = 0

    /**
     * Next page to request, starting at 1; a value of 1 also tells the show methods to replace
     * rather than append the list.
     */
    var page = 1
    val zyTab = 1
    val salemanTab = 2

    /**
     * Holds zyTab or salemanTab for the list on screen, so selecting the tab already shown sends
     * no request.
     */
    private var selectedTab = zyTab

    override fun getLayoutId(): Int = R.layout.activity_rank

    @Inject lateinit var rankPresenter: RankPresenter

    /**
     * Returns the injected rankPresenter, so it only works once injectDependencies has run;
     * reading the lateinit field earlier throws UninitializedPropertyAccessException.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> = presenter()

    protected fun presenter(): RankContract.Presenter {
        return rankPresenter
    }

    override fun injectDependencies() {
        activityComponent.injectRank(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        // The title depends only on the flag's kind; any other value, including null, leaves
        // textTitle as the layout set it.
        when (showFlag) {
            "ZY_NEWADD","SALEMAN_NEWADD" -> textTitle.text = "新增商户"
            "ZY_TRADE","SALEMAN_TRADE" -> textTitle.text = "交易量"
        }

        tabLayout.newTab().setText("直营公司排行").let { tabLayout.addTab(it) }
        tabLayout.newTab().setText("业务员排行").let { tabLayout.addTab(it) }

        // Runs after both tabs are added, because it only reformats the tab views already in the
        // strip.
        setTabIndicatorMargins(tabLayout,40,40)

        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // tabPosition is updated before the early return, so it always tracks the selected
            // tab; only an actual change of tab resets page through updateShowFlag and reloads.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when(tab.position) {
                    0 -> {
                        tabPosition = 0
                        if (selectedTab == zyTab) return
                        selectedTab = zyTab
                        updateShowFlag()
                        loadData()
                    }
                    1 -> {
                        tabPosition = 1
                        if (selectedTab == salemanTab) return
                        selectedTab = salemanTab
                        updateShowFlag()
                        loadData()
                    }
                }
            }
        })

        // Sends no request, because selectedTab already equals the flag's tab; the first load is the one at
        // the end of initViews.
        tabPosition = if (showFlag?.startsWith("SALEMAN") == true) 1 else 0
        selectedTab = if (tabPosition == 1) salemanTab else zyTab
        tabLayout.getTabAt(tabPosition)?.select()

        val bean: MutableList<ARankBean> = ArrayList()
        adapter = RankAdapter(this,true)
        adapter!!.setItems(bean)
        lRecyclerAdapter = LRecyclerViewAdapter(adapter)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = lRecyclerAdapter

        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setPullRefreshEnabled(true)
        recyclerView.setLoadMoreEnabled(true)

        recyclerView.b(R.color.black,R.color.gray, android.R.color.white)
        recyclerView.a(R.color.black,R.color.gray, android.R.color.white)

        //设置上拉加载更多的提示文字（加载中、全部加载完毕、网络异常）
        recyclerView.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧")
        recyclerView.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh() {
                // Back to page 1 so the next response replaces the list instead of appending to
                // it.
                page = 1
                loadData()
            }
        })

        recyclerView.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore() {

                // Requests the current page, which the last full response has already advanced;
                // after a 20-row first page this sends "2".
                loadData()
            }
        })

        showDefaultProgress()
        // Aligns the flag with the tab chosen above and resets page. For example "SALEMAN_NEWADD"
        // stays as it is, while null or an unknown value becomes "ZY_TRADE", because tabPosition
        // is 0 whenever the flag does not start with "SALEMAN".
        updateShowFlag()
        loadData()
    }

    /**
     * Keeps the flag's kind (NEWADD or TRADE) and swaps its prefix to match tabPosition, so
     * "ZY_TRADE" with tabPosition 1 becomes "SALEMAN_TRADE". Anything that is not NEWADD, null
     * included, is treated as TRADE.
     */
    private fun updateShowFlag() {
        Logger.e("showFlag = $showFlag")
        page = 1
        showFlag = if (showFlag.equals("ZY_NEWADD") || showFlag.equals("SALEMAN_NEWADD") ) {
            if (tabPosition == 0) "ZY_NEWADD" else "SALEMAN_NEWADD"
        } else {
            if (tabPosition == 0) "ZY_TRADE" else "SALEMAN_TRADE"
        }
    }
    /**
     * Dispatches on the normalised flag, and any other value sends no request. The page goes to
     * the presenter as a decimal string.
     */
    fun loadData() {
        when(showFlag){
            "ZY_NEWADD" -> rankPresenter.requestNewZyTop(page.toString())
            "SALEMAN_NEWADD" -> rankPresenter.requestNewSalemanTop(page.toString())
            "SALEMAN_TRADE" -> rankPresenter.requestTradeSalemanTop(page.toString())
            "ZY_TRADE" -> rankPresenter.requestTradeZyTop(page.toString())
        }

    }

    override fun showNewSalemanTop(response: Top100NewSalmanResponse) {
        recyclerView.refreshComplete(20)
        // Page 1 means a first load, refresh or tab switch, so old rows are dropped; later pages
        // append.
        if (page == 1) {
            adapter!!.items.clear()
        }
        adapter!!.items.addAll(response.list.toNewSalemanRanks())
        lRecyclerAdapter!!.notifyDataSetChanged()
        // A full page of 20 rows means more may follow, so page moves on and load-more stays on. A
        // shorter page, say 7 rows, turns load-more off and leaves page unchanged.
        if (response.list.size >= 20) {
            page++
            recyclerView.setLoadMoreEnabled(true)
        } else {
            recyclerView.setLoadMoreEnabled(false)
        }

    }

    /**
     * Same page handling as showNewSalemanTop, for new merchants per direct company.
     */
    override fun showNewZyTop(response: Top100NewZyResponse) {
        recyclerView.refreshComplete(20)
        if (page == 1) {
            adapter!!.items.clear()
        }
        adapter!!.items.addAll(toNewZyRanks(response.list))
        lRecyclerAdapter!!.notifyDataSetChanged()

        if (response.list.size >= 20) {
            page++
            recyclerView.setLoadMoreEnabled(true)
        } else {
            recyclerView.setLoadMoreEnabled(false)
        }

    }

    /**
     * Same page handling, for trade amounts per direct company.
     */
    override fun showTradeZyTop(response: Top100TradeZyResponse) {
        recyclerView.refreshComplete(20)
        if (page == 1) {
            adapter!!.items.clear()
        }
        adapter!!.items.addAll(toTradeZyRanks(response.list))
        lRecyclerAdapter!!.notifyDataSetChanged()
        if (response.list.size >= 20) {
            page++
            recyclerView.setLoadMoreEnabled(true)
        } else {
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    /**
     * Same page handling, for trade amounts per salesman.
     */
    override fun showTradeSalemanTop(response: Top100TradeSalemanResponse) {
        recyclerView.refreshComplete(20)
        if (page == 1) {
            adapter!!.items.clear()
        }
        adapter!!.items.addAll(toTradeSalemanRanks(response.list))
        lRecyclerAdapter!!.notifyDataSetChanged()

        if (response.list.size >= 20) {
            page++
            recyclerView.setLoadMoreEnabled(true)
        } else {
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    /**
     * Count-based rows use type "1", with the merchant count as plain text in desc.
     */
    private fun ArrayList<Top100NewSalmanResponse.ListBean>.toNewSalemanRanks(): ArrayList<ARankBean> {
        val list = ArrayList<ARankBean>()
        this.forEach {
            val bean = ARankBean()
            bean.name = it.salesName
            bean.desc = it.merCount.toString()
            bean.type = "1"
            bean.salesHeadPicture = it.salesHeadPicture
            list.add(bean)
        }
        return list
    }

    fun toNewZyRanks(zyAddList: ArrayList<Top100NewZyResponse.ListBean>): ArrayList<ARankBean> {
        val list = ArrayList<ARankBean>()
        zyAddList.forEach {
            val bean = ARankBean()
            bean.name = it.agentName
            bean.desc = it.merCount.toString()
            bean.type = "1"
            bean.salesHeadPicture = it.salesHeadPicture
            list.add(bean)
        }
        return list
    }

    /**
     * Amount-based rows use type "2", with sumAmount passed through CommonUtils.formatCents for
     * desc.
     */
    fun toTradeSalemanRanks(zyAddList: ArrayList<Top100TradeSalemanResponse.ListBean>): ArrayList<ARankBean> {
        val list = ArrayList<ARankBean>()
        zyAddList.forEach {
            val bean = ARankBean()
            bean.name = it.salesName
            bean.desc = CommonUtils.formatCents(it.sumAmount)
            bean.type = "2"
            bean.salesHeadPicture = it.salesHeadPicture
            list.add(bean)
        }
        return list
    }

    /**
     * Same mapping as toTradeSalemanRanks, but each row is named after its agent instead of its
     * salesman.
     */
    fun toTradeZyRanks(zyAddList: ArrayList<Top100TradeZyResponse.ListBean>): ArrayList<ARankBean> {
        val list = ArrayList<ARankBean>()
        zyAddList.forEach {
            val bean = ARankBean()
            bean.name = it.agentName
            bean.desc = CommonUtils.formatCents(it.sumAmount)
            bean.type = "2"
            bean.salesHeadPicture = it.salesHeadPicture
            list.add(bean)
        }
        return list
    }

    // 通过反射取出 TabLayout 内部的指示条容器，给每个 tab 设置左右边距（单位 dp）
    fun setTabIndicatorMargins(tabs: TabLayout, leftDp: Int, rightDp: Int) {


        val tabClass = tabs.javaClass
        var stripField: Field? = null

        try {
            // The field is looked up by name on the TabLayout's own class. If it is absent, the
            // exception is only printed, and stripField!! below then throws NullPointerException.
            stripField = tabClass.getDeclaredField("slidingTabIndicator")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        stripField!!.isAccessible = true

        var mTabStrip: LinearLayout? = null
        try {
            mTabStrip = stripField.get(tabs) as LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // Converts dp to pixels with the system display density; 40 dp at density 2.0 gives 80 px,
        // truncated by toInt.
        val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp.toFloat(), Resources.getSystem().displayMetrics).toInt()
        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp.toFloat(), Resources.getSystem().displayMetrics).toInt()

        val childCount = mTabStrip!!.childCount
        for (i in 0 until childCount) {
        val tabView = mTabStrip.getChildAt(i)
            tabView.setPadding(0, 0, 0, 0)
            // Width 0 with weight 1 gives every tab an equal share of the strip after its left and
            // right margins.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                leftMargin = left
                rightMargin = right
            }
            tabView.layoutParams = params
            tabView.invalidate()
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(20)
        super.showError(message)
    }
}
