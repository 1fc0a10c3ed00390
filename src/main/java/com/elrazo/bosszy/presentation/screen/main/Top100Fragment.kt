/*
 * Shows a top-100 ranking screen with two choices: new merchants or trade volume, picked on the
 * IOSTab, and direct-sales companies or salespeople, picked on the TabLayout. loadRank turns the
 * current pair into a presenter request for page "1" of pageSize rows and records a rankType key.
 * The presenter answers through one of the four show* callbacks. Each callback fills a shared
 * three-slot podium and puts the remaining rows into the company list (recyclerViewNewAdd) or the
 * salesperson list (recyclerViewTrade). The footer of either list opens the full ranking page for
 * the last rankType. initViews must build both lists before the first loadRank, because every
 * callback dereferences the adapters with !!.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.ARankBean
import com.elrazo.bosszy.data.response.Top100NewSalmanResponse
import com.elrazo.bosszy.data.response.Top100NewZyResponse
import com.elrazo.bosszy.data.response.Top100TradeSalemanResponse
import com.elrazo.bosszy.data.response.Top100TradeZyResponse
import com.elrazo.bosszy.presentation.adapter.RankAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.hide
import com.elrazo.bosszy.presentation.utils.view.show
import com.elrazo.bosszy.presentation.widget.IOSTab
import com.elrazo.bosszy.presentation.widget.SampleFooter
import kotlinx.android.synthetic.main.fragment_top100.*
import java.lang.reflect.Field
import javax.inject.Inject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.alibaba.android.arouter.launcher.ARouter

class Top100Fragment: BaseFragment(), Top100Contract.Top100View {
    companion object {
        /**
         * Attaches an empty Bundle; nothing in this class reads arguments from it.
         */
        fun newInstance(): Top100Fragment {
            val top100Fragment = Top100Fragment()
            top100Fragment.arguments = Bundle()
            return top100Fragment
        }
    }
    @Inject
    lateinit var top100Presenter: Top100Presenter
    /**
     * top100Presenter is lateinit and is filled by injectTop100Fragment, so reading it before injection
     * throws.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        // Gives the base class the same injected presenter that loadRank sends requests to, typed
        // through its Top100Actions contract.
        return getPresenter()
    }

    /**
     * These are plain ids compared in loadRank, not IOSTab indexes: IOSTab index 0 maps to
     * newAddTab (1) and index 1 to tradeTab (2).
     */
    val newAddTab = 1
    val tradeTab = 2

    /**
     * TabLayout position 0 selects zyType and position 1 selects salemanType.
     */
    val zyType = 1
    val salemanType = 2

    /**
     * mainTab and subType start as newAddTab and zyType, so the first load in initViews asks for
     * the new-merchant company ranking.
     */
    private var mainTab = newAddTab
    private lateinit var tabLayout: TabLayout
    private var tabIndex = 0

    /**
     * Every podium avatar load below shares this one options object; initViews gives it the
     * default avatar as placeholder and error image.
     */
    private val requestOptions = RequestOptions()

    private var subType = zyType
    /**
     * loadRank sets this before it sends its request, so a footer tap passes the key of the last
     * requested ranking even if that response has not arrived yet.
     */
    private var rankType = emptyString

    /**
     * The zy adapter backs recyclerViewNewAdd and the saleman adapter backs recyclerViewTrade for
     * both main tabs; the new-add versus trade choice changes only their contents.
     */
    private var  zyAdapter: RankAdapter? = null
    private var  salemanAdapter: RankAdapter? = null

    /**
     * The footers are attached to these wrappers, and the show* callbacks call
     * notifyDataSetChanged on the wrapper rather than the inner adapter.
     */
    private var  zyHeaderAdapter: LRecyclerViewAdapter? = null
    private var  salemanHeaderAdapter: LRecyclerViewAdapter? = null
    /**
     * With 5 rows per request, rows 0..2 fill the podium and at most 2 rows (indexes 3 and 4)
     * reach a list.
     */
    private val pageSize = 5

    override fun injectDependencies() {
        activityComponent.injectTop100Fragment(this)
    }

    override fun initViews() {
        requestOptions
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
        val tabs = arrayOf("新增商户", "商户交易")
        ios_tab.setTabs(tabs)
        ios_tab.setOnSelectedItemChange(object : IOSTab.OnSelectedItemChangeListener {
            override fun onItemSelected(index: Int) {
                when (index) {
                    0 -> {
                        //新增商户
                        if(mainTab == newAddTab) {
                            return
                        }
                        mainTab = newAddTab
                        // Passes the current subType, so switching the main tab keeps the company
                        // or salesperson choice.
                        loadRank(mainTab, subType)
                    }
                    1 -> {
                        if(mainTab == tradeTab) {
                            return
                        }
                        mainTab = tradeTab
                        loadRank(mainTab, subType)
                    }
                }
            }
        })


        tabLayout = requireView().findViewById(R.id.tabLayout)
        tabLayout.addTab(tabLayout.newTab().setText("直营公司排行"))
        tabLayout.addTab(tabLayout.newTab().setText("业务员排行"))
        // Gives each tab 40dp of margin on both sides of its equal-width slot.
        setTabIndicatorPadding(tabLayout, 40, 40)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when(tab.position) {
                    0 -> {
                        // The lists are shown or hidden before the early return, so the matching
                        // list becomes visible even when no reload is needed.
                        tabIndex = 0
                        recyclerViewNewAdd.show()
                        recyclerViewTrade.hide()

                        if(subType == zyType) {
                            return
                        }
                        subType = zyType
                        // Keeps mainTab, so only the company or salesperson side of the ranking
                        // changes.
                        loadRank(mainTab, subType)
                    }
                    1 -> {
                        tabIndex = 1
                        recyclerViewNewAdd.hide()
                        recyclerViewTrade.show()

                        if(subType == salemanType) {
                            return
                        }
                        subType = salemanType
                        loadRank(mainTab, subType)
                    }
                }
            }
        })

        // Both adapters must exist before loadRank, because the show* callbacks use them with !!.
        setupNewAddList()
        setupTradeList()

        loadRank(mainTab, subType)
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the fields. showProgress
     * starts the spinner here, and hideLoading dismisses it. For example, mainTab = tradeTab with
     * subType = salemanType sets "SALEMAN_TRADE" and calls loadTradeSaleman("1", "5").
     */
    private fun loadRank(mainTab: Int, subType: Int) {
        showProgress()
        when (mainTab) {
            newAddTab -> {
                if(subType == zyType) {
                    rankType = "ZY_NEWADD"
                    top100Presenter.loadNewZy("1", pageSize.toString())
                } else if(subType == salemanType) {
                    rankType = "SALEMAN_NEWADD"
                    top100Presenter.loadNewSaman("1", pageSize.toString())
                }
            }
            tradeTab -> {
                if(subType == zyType) {
                    rankType = "ZY_TRADE"
                    top100Presenter.loadTradeZy("1", pageSize.toString())
                } else if(subType == salemanType) {
                    rankType = "SALEMAN_TRADE"
                    top100Presenter.loadTradeSaleman("1", pageSize.toString())
                }
            }
        }
    }

    /**
     * Builds the salesperson list. Unlike the company list it gets no divider decoration.
     */
    private fun setupTradeList() {
        val rankList = ArrayList<ARankBean>()
        salemanAdapter = RankAdapter(context)
        salemanAdapter!!.setItems(rankList)
        salemanHeaderAdapter = LRecyclerViewAdapter(salemanAdapter)
        recyclerViewTrade.layoutManager =
                LinearLayoutManager(context)
        recyclerViewTrade.adapter = salemanHeaderAdapter
        recyclerViewTrade.setHasFixedSize(true)
        // Nested scrolling, pull-refresh and load-more are all off. The list shows only the rows
        // past the podium, and the full ranking is reached through the footer.
        recyclerViewTrade.setNestedScrollingEnabled(false)
        recyclerViewTrade.setPullRefreshEnabled(false)
        recyclerViewTrade.setLoadMoreEnabled(false)

        val mFooterView = SampleFooter(context)
        salemanHeaderAdapter!!.a(mFooterView)
        // rankType is read when the click happens, not at setup, so the route always gets the key
        // of the latest loadRank.
        mFooterView.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/rank/actitity")
                    .withString("showFlag", rankType).navigation(context)
        })
    }

    /**
     * Builds the company list, which shows both new-merchant and trade company rankings.
     */
    private fun setupNewAddList() {
        val rankList = ArrayList<ARankBean>()
        zyAdapter = RankAdapter(context)
        zyAdapter!!.setItems(rankList)
        zyHeaderAdapter = LRecyclerViewAdapter(zyAdapter)
        recyclerViewNewAdd.layoutManager =
                LinearLayoutManager(context)
        recyclerViewNewAdd.adapter = zyHeaderAdapter

        // The divider height, padding and colour come from dimension and colour resources.
        recyclerViewNewAdd.addItemDecoration(DividerDecoration.Builder(context)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build())
        recyclerViewNewAdd.setHasFixedSize(true)
        recyclerViewNewAdd.setNestedScrollingEnabled(false)
        recyclerViewNewAdd.setPullRefreshEnabled(false)
        recyclerViewNewAdd.setLoadMoreEnabled(false)

        val mFooterView = SampleFooter(context)
        zyHeaderAdapter!!.a(mFooterView)

        mFooterView.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/rank/actitity")
                    .withString("showFlag", rankType).navigation(context)
        })
    }


    /**
     * Casts the injected presenter to its actions contract.
     */
    protected fun getPresenter(): Top100Contract.Top100Actions {
        return this.top100Presenter as Top100Contract.Top100Actions
    }

    /**
     * Clears the salesperson rows and refills the podium. With 5 entries, entries 0..2 go to the
     * podium and 3..4 become list rows. With 3 or fewer entries the list stays empty after the
     * clear.
     */
    override fun showNewSaleman(response: Top100NewSalmanResponse) {
        salemanAdapter!!.getItems().clear()
        bindNewAddSalemanTop3(response.list)
        if(response.list.size > 3) {
            // Converts the whole response and then takes the subList from index 3, so list rows
            // keep their ranking order after the podium.
            salemanAdapter!!.getItems().addAll(transSalemanAddListToRank(response.list).subList(3, response.list.size))
        }
        salemanHeaderAdapter!!.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun bindNewAddSalemanTop3(list: ArrayList<Top100NewSalmanResponse.ListBean>?) {
        clearTop3()
        if(list!!.size == 0) {
            return
        }
        textFirst.text = list.get(0).salesName
        numFirst.text = list.get(0).merCount.toString() + "个"
        Glide.with(requireContext())
                .load(list.get(0).salesHeadPicture)
                .apply(requestOptions)
                .into(imageFirst)

        if(list.size == 1) {
            return
        }
        textSecond.text = list.get(1).salesName
        numSecond.text = list.get(1).merCount.toString() + "个"
        Glide.with(requireContext())
                .load(list.get(1).salesHeadPicture)
                .apply(requestOptions)
                .into(imageSecond)
        if(list.size == 2) {
            return
        }
        textThird.text = list.get(2).salesName
        numThird.text = list.get(2).merCount.toString() + "个"
        Glide.with(requireContext())
                .load(list.get(2).salesHeadPicture)
                .apply(requestOptions)
                .into(imageThird)

    }

    /**
     * Same flow as showNewSaleman, but the company rows go to zyAdapter.
     */
    override fun showNewZy(response: Top100NewZyResponse) {
        zyAdapter!!.getItems().clear()
        bindNewAddZyTop3(response.list)
        if(response.list.size > 3) {
            zyAdapter!!.getItems().addAll(transZyAddListToRank(response.list).subList(3, response.list.size))
        }
        zyHeaderAdapter!!.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun bindNewAddZyTop3(list: ArrayList<Top100NewZyResponse.ListBean>?) {
        clearTop3()
        if(list!!.size == 0) {
            return
        }
        textFirst.text = list.get(0).agentName
        numFirst.text = list.get(0).merCount.toString() + "个"
        Glide.with(requireContext())
                .load(list.get(0).salesHeadPicture)
                .apply(requestOptions)
                .into(imageFirst)

        if(list.size == 1) {
            return
        }
        textSecond.text = list.get(1).agentName
        numSecond.text = list.get(1).merCount.toString() + "个"
        Glide.with(requireContext())
                .load(list.get(1).salesHeadPicture)
                .apply(requestOptions)
                .into(imageSecond)

        if(list.size == 2) {
            return
        }
        textThird.text = list.get(2).agentName
        numThird.text = list.get(2).merCount.toString() + "个"
        Glide.with(requireContext())
                .load(list.get(2).salesHeadPicture)
                .apply(requestOptions)
                .into(imageThird)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTradeZyTop3(list: ArrayList<Top100TradeZyResponse.ListBean>?) {
        clearTop3()
        if(list!!.size == 0) {
            return
        }
        textFirst.text = list.get(0).agentName
        numFirst.text = CommonUtils.formatCents(list.get(0).sumAmount)
        Glide.with(requireContext())
                .load(list.get(0).salesHeadPicture)
                .apply(requestOptions)
                .into(imageFirst)

        if(list.size == 1) {
            return
        }
        textSecond.text = list.get(1).agentName
        numSecond.text = CommonUtils.formatCents(list.get(1).sumAmount)
        Glide.with(requireContext())
                .load(list.get(1).salesHeadPicture)
                .apply(requestOptions)
                .into(imageSecond)

        if(list.size == 2) {
            return
        }
        textThird.text = list.get(2).agentName
        numThird.text = CommonUtils.formatCents(list.get(2).sumAmount)
        Glide.with(requireContext())
                .load(list.get(2).salesHeadPicture)
                .apply(requestOptions)
                .into(imageThird)
    }

    /**
     * Clears, fills the podium, then adds company rows from index 3 on, as in showNewZy.
     */
    override fun showTradeZy(response: Top100TradeZyResponse) {
        zyAdapter!!.getItems().clear()
        bindTradeZyTop3(response.list)
        if(response.list.size > 3) {
            zyAdapter!!.getItems().addAll(transZyTradeListToRank(response.list).subList(3, response.list.size))
        }
        zyHeaderAdapter!!.notifyDataSetChanged()
    }

    /**
     * Clears, fills the podium, then adds salesperson rows from index 3 on, as in showNewSaleman.
     */
    override fun showTradeSaleman(response: Top100TradeSalemanResponse) {
        salemanAdapter!!.getItems().clear()
        bindTradeSalemanTop3(response.list)
        if(response.list.size > 3) {
            salemanAdapter!!.getItems().addAll(transSalemanTradeListToRank(response.list).subList(3, response.list.size))
        }
        salemanHeaderAdapter!!.notifyDataSetChanged()
    }

    /**
     * Same slot-by-slot early returns as the other podium binders, using salesName and the
     * formatted sumAmount.
     */
    private fun bindTradeSalemanTop3(list: ArrayList<Top100TradeSalemanResponse.ListBean>?) {
        clearTop3()
        if(list!!.size == 0) {
            return
        }
        textFirst.text = list.get(0).salesName
        numFirst.text = CommonUtils.formatCents(list.get(0).sumAmount)
        Glide.with(requireContext())
                .load(list.get(0).salesHeadPicture)
                .apply(requestOptions)
                .into(imageFirst)

        if(list.size == 1) {
            return
        }
        textSecond.text = list.get(1).salesName
        numSecond.text = CommonUtils.formatCents(list.get(1).sumAmount)
        Glide.with(requireContext())
                .load(list.get(1).salesHeadPicture)
                .apply(requestOptions)
                .into(imageSecond)

        if(list.size == 2) {
            return
        }

        textThird.text = list.get(2).salesName
        numThird.text = CommonUtils.formatCents(list.get(2).sumAmount)
        Glide.with(requireContext())
                .load(list.get(2).salesHeadPicture)
                .apply(requestOptions)
                .into(imageThird)
    }

    /**
     * Ends the progress shown at the start of loadRank.
     */
    override fun hideLoading() {
        dismissProgress()
    }

    /**
     * Resets all three podium slots before each bind. Glide's clear cancels any pending load for
     * each view, so a late avatar from the previous ranking cannot overwrite the new one. The
     * default avatar is set only after the clear.
     */
    private fun clearTop3() {
        textFirst.text = emptyString
        textSecond.text = emptyString
        textThird.text = emptyString
        numFirst.text = emptyString
        numSecond.text = emptyString
        numThird.text = emptyString
        Glide.with(requireContext()).clear(imageFirst)
        Glide.with(requireContext()).clear(imageSecond)
        Glide.with(requireContext()).clear(imageThird)
        imageFirst.setImageResource(R.mipmap.ic_avatar_default)
        imageSecond.setImageResource(R.mipmap.ic_avatar_default)
        imageThird.setImageResource(R.mipmap.ic_avatar_default)
    }

    /**
     * Maps each entry to a row with type "1". desc holds the raw count without the unit suffix the
     * podium adds.
     */
    fun transSalemanAddListToRank(salemanAddList: ArrayList<Top100NewSalmanResponse.ListBean>): ArrayList<ARankBean> {
        val rankList = ArrayList<ARankBean>()
        for(item: Top100NewSalmanResponse.ListBean in salemanAddList) {
            var rankBean = ARankBean()
            rankBean.name = item.salesName
            rankBean.desc = item.merCount.toString()
            rankBean.type = "1"
            rankBean.salesHeadPicture = item.salesHeadPicture
            rankList.add(rankBean)
        }
        return rankList
    }

    /**
     * Company version of the count mapping: name comes from agentName and type is "1".
     */
    fun transZyAddListToRank(zyAddList: ArrayList<Top100NewZyResponse.ListBean>): ArrayList<ARankBean> {
        val rankList = ArrayList<ARankBean>()
        for(item: Top100NewZyResponse.ListBean in zyAddList) {
            var rankBean = ARankBean()
            rankBean.name = item.agentName
            rankBean.desc = item.merCount.toString()
            rankBean.type = "1"
            rankBean.salesHeadPicture = item.salesHeadPicture
            rankList.add(rankBean)
        }
        return rankList
    }

    /**
     * Trade rows get type "2", and desc holds the formatted amount.
     */
    fun transSalemanTradeListToRank(zyAddList: ArrayList<Top100TradeSalemanResponse.ListBean>): ArrayList<ARankBean> {
        val rankList = ArrayList<ARankBean>()
        for(item: Top100TradeSalemanResponse.ListBean in zyAddList) {
            var rankBean = ARankBean()
            rankBean.name = item.salesName
            rankBean.desc = CommonUtils.formatCents(item.sumAmount)
            rankBean.type = "2"
            rankBean.salesHeadPicture = item.salesHeadPicture
            rankList.add(rankBean)
        }
        return rankList
    }

    /**
     * Company trade mapping: agentName with the formatted sumAmount, type "2".
     */
    fun transZyTradeListToRank(zyAddList: ArrayList<Top100TradeZyResponse.ListBean>): ArrayList<ARankBean> {
        val rankList = ArrayList<ARankBean>()
        for(item: Top100TradeZyResponse.ListBean in zyAddList) {
            var rankBean = ARankBean()
            rankBean.name = item.agentName
            rankBean.desc = CommonUtils.formatCents(item.sumAmount)
            rankBean.type = "2"
            rankBean.salesHeadPicture = item.salesHeadPicture
            rankList.add(rankBean)
        }
        return rankList
    }


    // Reads TabLayout's private indicator strip by reflection to set equal-width tabs with side margins (dp)
    fun setTabIndicatorPadding(tabs: TabLayout, padding_left: Int, padding_right: Int) {
        val tabsClass: Class<*> = tabs.javaClass
        var f: Field? = null
        try {
            // Looks up the field by its declared name on TabLayout's class.
            f = tabsClass.getDeclaredField("slidingTabIndicator")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        f!!.setAccessible(true)
        var ll: LinearLayout? = null
        try {
            ll = f[tabs] as LinearLayout

        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // The dp values are converted with the system display metrics. At density 2.0, 40dp
        // becomes 80px.
        val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding_left.toFloat(), Resources.getSystem().displayMetrics).toInt()
        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding_right.toFloat(), Resources.getSystem().displayMetrics).toInt()
        val cc = ll!!.childCount
        for (i in 0 until cc) {
            val child = ll.getChildAt(i)
            child.setPadding(0, 0, 0, 0)
            // Width 0 with weight 1 gives every tab view the same share of the strip, and the
            // margins are added on both sides.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F)
            params.leftMargin = left
            params.rightMargin = right
            child.layoutParams = params
            child.invalidate()
        }
    }

    /**
     * Supplies the layout whose synthetic view ids (ios_tab, the two lists and the podium views)
     * this class uses.
     */
    override fun getLayoutId() = R.layout.fragment_top100
}
