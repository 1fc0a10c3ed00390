/*
 * Runs the home screen: a role-dependent grid of function shortcuts, several banner areas filled
 * from banner responses, and home statistics. Work goes through the injected HomePresenter, and
 * the HomeView overrides handle its results. loadKey starts a chain: showKey logs in with stored
 * credentials, and showLogin saves the result to preferences. Clicks become ARouter navigations,
 * either to native routes or to the web view route with a signed, URL-encoded data parameter.
 * preferences.roleType picks the menu items, icons, grid width and the target of the salesman
 * panel.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.JsonObject
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.data.response.BannerResponse
import com.elrazo.bosszy.data.response.HomePageResponse
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.presentation.adapter.AppListAdapter
import com.elrazo.bosszy.presentation.adapter.FunctionAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment
import com.elrazo.bosszy.presentation.base.ViewState
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.view.hide
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.elrazo.bosszy.presentation.widget.PullScrollView
import com.jakewharton.rxbinding2.view.RxView
import com.stay4it.banner.view.BannerViewPager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuch.adlibrary.b
import com.uuch.adlibrary.bean.AdInfo
import kotlinx.android.synthetic.main.fragment_home.*
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeFragment : BaseFragment(), HomeContract.HomeView {

    /**
     * This is lateinit, so reading it before injectDependencies has run throws
     * UninitializedPropertyAccessException; createPresenter depends on it.
     */
    @Inject
    lateinit var homePresenter: HomePresenter

    /**
     * Set only in setupFunctionMenu; initViews dereferences it with !!, so the menu must be built
     * first.
     */
    private var functionAdapter: FunctionAdapter? = null
    private var recyclerAdapter: LRecyclerViewAdapter? = null
    /**
     * Kept so the ad click callback can map the clicked AdInfo back to its index in the bean list;
     * each "3" banner response replaces it.
     */
    private var adInfos: ArrayList<AdInfo>? = null
    private var appListAdapter: AppListAdapter? = null

    override fun createPresenter(): HomeContract.HomeActions = homePresenter

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun injectDependencies() {
        activityComponent.injectHomeFragment(this)
    }

    @SuppressLint("CheckResult")
    override fun initViews() {

        // Must come before the listener setup below, which would throw a NullPointerException on
        // functionAdapter!! otherwise.
        setupFunctionMenu()

        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.dark, android.R.color.white)
        refreshLayout.setRefreshProgressStyle(23)
        refreshLayout.setRefreshListener(object : PullScrollView.OnRefreshListener {
            override fun onRefresh() {
                // A pull refresh reloads the statistics and the "1,4,5" banner group; the "3" ad
                // group is loaded only once, in onViewCreated.
                homePresenter.loadHomePage()
                homePresenter.loadBanner("1,4,5")
            }
        })

        // Starts the key, then login chain that ends in showKey and showLogin.
        homePresenter.loadKey()

        functionAdapter!!.setOnFunctionClickListener(object : FunctionAdapter.OnFunctionClickListener {
            override fun onFunctionSelected(item: ViewState) {
                // Matching is by the label text set in setupFunctionMenu, so each label there must
                // appear here unchanged; an unmatched label does nothing.
                when (item.text) {
                    "终端管理" -> {

                        // Each web page gets an empty JsonObject passed through
                        // CommonUtils.signRequest, URL-encoded as UTF-8 and appended as the data
                        // query parameter, e.g. terminalIndex + "?data=" + encoded.
                        val jsonObject = JsonObject()
                        val url = ApiConfig.terminalIndex + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
                        ARouter.getInstance().build("/webview/actitity")
                                .withString("url", url).navigation(context)
                    }
                    "交易查询" -> {
                        val jsonObject = JsonObject()
                        val url = ApiConfig.transaction + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
                        ARouter.getInstance().build("/webview/actitity")
                                .withString("url", url).navigation(context)
                    }
                    "终端调拨" -> {
                        // Native routes need no signed payload.
                        ARouter.getInstance().build("/terminalmanage/actitity").navigation(context)
                    }
                    "商户管理" -> {
                        val jsonObject = JsonObject()
                        val url = ApiConfig.mercMgmt + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
                        ARouter.getInstance().build("/webview/actitity")
                                .withString("url", url).navigation(context)
                    }
                    "任务发布" -> {

                        val jsonObject = JsonObject()
                        val url = ApiConfig.taskActivityList + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
                        ARouter.getInstance().build("/webview/actitity")
                                .withString("url", url).navigation(context)
                    }
                    "新增商户" -> {
                        ARouter.getInstance().build("/merchantadd/actitity").navigation(context)
                    }
                    "培训中心" -> {
                        ARouter.getInstance().build("/learncenter/actitity").navigation(context)
                    }
                    "活动中心" -> {
                        val jsonObject = JsonObject()
                        val url = ApiConfig.activity + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
                        ARouter.getInstance().build("/webview/actitity")
                                .withString("url", url).navigation(context)
                    }
                    "新增展业" -> {
                        ARouter.getInstance().build("/salemanadd/acitivity").navigation(context)
                    }
                }
            }
        })

        imageNotice.setOnClick {

            val jsonObject = JsonObject()
            val url = ApiConfig.notice + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
            ARouter.getInstance().build("/webview/actitity")
                    .withString("url", url).navigation(context)
        }

        // throttleFirst passes the first click and drops further clicks for defaultId seconds,
        // which blocks double navigation.
        RxView.clicks(layoutBenefit).throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    val jsonObject = JsonObject()
                    val url = ApiConfig.profits + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url).navigation(context)
                }

        RxView.clicks(layoutShowSalaman).throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {

                    // Role 0 opens the team list, 1 the team info and 2 the salesman info; any
                    // other value does nothing.
                    val roleType = preferences.roleType
                    when (roleType) {
                        0 -> {
                            ARouter.getInstance().build("/teamlist/actitity").navigation(context)
                        }
                        1 -> {
                            ARouter.getInstance().build("/teaminfo/actitity").navigation(context)
                        }
                        2 -> {
                            ARouter.getInstance().build("/salemaninfo/actitity").navigation(context)
                        }
                    }

                }

        RxView.clicks(layoutShowTeam).throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {

                    val jsonObject = JsonObject()
                    val url = ApiConfig.monthStats + "?data=" + URLEncoder.encode(CommonUtils.signRequest(jsonObject), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url).navigation(context)
                }


        requestLocationPermission()
    }

    @SuppressLint("CheckResult")
    private fun requestLocationPermission() {
        // A denial only shows a message; nothing in this fragment waits for the grant.
        val rxPermissions = RxPermissions(this@HomeFragment)
        rxPermissions
                .request("android.permission.ACCESS_COARSE_LOCATION")
                .subscribe({
                    if (!it) {
                        showError("您已经禁用定位权限")
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two separate requests; showBanner tells the responses apart by the type string passed
        // here.
        homePresenter.loadBanner("1,4,5")
        homePresenter.loadBanner("3")
    }

    /**
     * Builds the menu from roleType. Role 0 gets 8 items (salesman add, merchant manage, task
     * publish, terminal allot, terminal manage, trade query, training, activity) in 4 columns,
     * i.e. two rows of 4. Roles 1 and 2 get 6 (merchant add plus the five shared items) in 3
     * columns, two rows of 3. Any other role gets only the five shared items, with code left
     * unset, in 3 columns.
     */
    private fun setupFunctionMenu() {
        val views = ArrayList<ViewState>()
        // Created for every role but added only for role 0.
        val salemanAdd = ViewState()

        if (preferences.roleType == 0) {
            salemanAdd.text = "新增展业"
            salemanAdd.code = R.mipmap.ic_home_salemanadd
            views.add(salemanAdd)
        }

        val merchantAdd = ViewState()
        if (preferences.roleType == 1 || preferences.roleType == 2) {
            merchantAdd.text = "新增商户"
            merchantAdd.code = R.mipmap.ic_home_merchantadd
            views.add(merchantAdd)
        }

        val merchantManage = ViewState()
        merchantManage.text = "商户管理"
        if (preferences.roleType == 0) {
            merchantManage.code = R.mipmap.ic_home_merchantmanage
        } else if (preferences.roleType == 1 || preferences.roleType == 2) {
            merchantManage.code = R.mipmap.ic_home_merchantmanage2
        }
        views.add(merchantManage)

        if (preferences.roleType == 0) {
            val taskPublish = ViewState()
            taskPublish.text = "任务发布"
            taskPublish.code = R.mipmap.ic_home_buyterminal
            views.add(taskPublish)

            val terminalallot = ViewState()
            terminalallot.text = "终端调拨"
            terminalallot.code = R.mipmap.ic_home_terminalallot
            views.add(terminalallot)
        }

        val terminalManage = ViewState()
        terminalManage.text = "终端管理"
        if (preferences.roleType == 0) {
            terminalManage.code = R.mipmap.ic_home_terminalmanage
        } else if (preferences.roleType == 1 || preferences.roleType == 2) {
            terminalManage.code = R.mipmap.ic_home_terminalmanage2
        }
        views.add(terminalManage)

        val check = ViewState()
        check.text = "交易查询"
        if (preferences.roleType == 0) {
            check.code = R.mipmap.ic_home_tradecheck
        } else if (preferences.roleType == 1 || preferences.roleType == 2) {
            check.code = R.mipmap.ic_home_tradecheck2
        }
        views.add(check)

        val learnCenter = ViewState()
        learnCenter.text = "培训中心"
        if (preferences.roleType == 0) {
            learnCenter.code = R.mipmap.ic_home_learncenter
        } else if (preferences.roleType == 1 || preferences.roleType == 2) {
            learnCenter.code = R.mipmap.ic_home_learncenter2
        }
        views.add(learnCenter)

        val activity = ViewState()
        activity.text = "活动中心"
        if (preferences.roleType == 0) {
            activity.code = R.mipmap.ic_home_activity
        } else if (preferences.roleType == 1 || preferences.roleType == 2) {
            activity.code = R.mipmap.ic_home_activity2
        }
        views.add(activity)

        functionAdapter = FunctionAdapter(context)
        functionAdapter!!.setItems(views)
        recyclerAdapter = LRecyclerViewAdapter(functionAdapter)

        recyclerView.layoutManager = if (preferences.roleType == 0) {
            GridLayoutManager(context, 4)
        } else {
            GridLayoutManager(context, 3)
        }
        recyclerView.adapter = recyclerAdapter
        recyclerView.setHasFixedSize(true)
        // Refresh is handled by the surrounding refreshLayout, so this list has its own pull
        // refresh and load more turned off.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)
    }

    private fun setupTopBanner(tops: List<BannerResponse.SdataBean>) {
        imageBack.hide()

        val displayMetrics = context?.resources?.displayMetrics
        // Both !! throw if the fragment is detached when the response arrives.
        val bannerTopAdapter = BannerAdapter(context!!, displayMetrics!!, tops)
        // Top pager clicks open the bean's url in the web view with a title bar.
        bannerTopAdapter.setListener(WebBannerClickListener())
        viewPager.adapter = bannerTopAdapter
    }

    /**
     * hots fill a horizontal snapping list, and the whole hot layout is hidden when there are
     * none. smalls feed the rotating small banner; when smalls is empty the method returns early
     * and image_ad stays visible.
     */
    private fun setupBanners(hots: List<BannerResponse.SdataBean>
                             , smalls: List<BannerResponse.SdataBean>) {
        if (hots.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            startSnapRecyclerView.layoutManager = layoutManager
            appListAdapter = AppListAdapter(context, hots)
            startSnapRecyclerView.adapter = appListAdapter
            // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
            // is already set, so clearing it lets a refresh attach a new helper to the same view.
            startSnapRecyclerView.onFlingListener = null
            CenterSnapHelper().attachToRecyclerView(startSnapRecyclerView)
        } else {
            layoutHot.hide()
        }

        if (smalls.isEmpty()) {
            return
        }

        // image_ad is hidden only when there are small banners to show in its place.
        image_ad.hide()
        smallBanner.findViewById<BannerViewPager>(R.id.bannerViewPager).clipChildren = false
        // Titles come from the same smalls list in the same order, and BannerImageLoader draws
        // each item's iconPath.
        smallBanner.a(5000).a(com.stay4it.banner.b_2.a)
                .b(smalls).a(getBannerTitles(smalls))
                .b(1).a(BannerImageLoader())
                .a()
        // The click listener indexes the same smalls list, so page positions line up with beans.
        smallBanner.a(BannerPageClickListener(smalls))
    }

    override fun showKey(key: KeyResponse) {
        // The key value is not used; receiving it only triggers a login with the stored username
        // and password.
        val username = preferences.username
        val password = preferences.password
        homePresenter.login(username, password)
    }

    override fun showLogin(result: LoginResponse) {
        hideLoading()
        // Saving the login result here makes preferences the source for later reads such as
        // roleType.
        preferences.saveLogin(result)
    }

    override fun hideLoading() {
        dismissProgress()
    }

    /**
     * Any presenter error logs the user out: it opens the login screen, clears preferences and
     * finishes the host activity before reporting the error; activity!! throws if the fragment is
     * detached.
     */
    override fun showError(throwable: Throwable) {
        ARouter.getInstance().build("/login/activity").navigation(context)
        preferences.clear()
        activity!!.finish()
        ErrorHandler.showError(throwable, this)
    }

    @SuppressLint("SetTextI18n")
    override fun showHomePage(homePageResponse: HomePageResponse) {
        // Stops the pull indicator started by refreshLayout.
        refreshLayout.refreshComplete()
        // totalProfitAmt is formatted with formatYuanPlain and then given a small yuan symbol;
        // monthly profit and transaction totals below use formatCents, inside sentences styled
        // with highlightNumbers.
        textBenefit.text = CommonUtils.smallYuanSymbol(context, CommonUtils.formatYuanPlain(homePageResponse.totalProfitAmt))
        textNewMerchant.text = homePageResponse.incrMerchantCount.toString()
        textTradeAdd.text = CommonUtils.formatYuan(homePageResponse.firstTransAmt)
        textSaleNo.text = CommonUtils.highlightNumbers(context, "新增" + homePageResponse.yesterdayUsers + "位业务员")
        textSaleBenefit.text = CommonUtils.highlightNumbers(context, "已拓展" + homePageResponse.users + "位业务员")
        textTeamNum.text = CommonUtils.highlightNumbers(context, "分润" + CommonUtils.formatCents(homePageResponse.profitMontly))
        textTeamBenefit.text = CommonUtils.highlightNumbers(context, "交易" + CommonUtils.formatCents(homePageResponse.transMonthly))
    }

    /**
     * For "1,4,5", sdata fills the top pager, tdata the hot list and hdata the small banner; for
     * "3", sdata feeds the ad popup. Other types are ignored.
     */
    override fun showBanner(type: String, response: BannerResponse) {
        val sdata = response.sdata
        when (type) {
            "1,4,5" -> {
                setupTopBanner(sdata)
                val tdata = response.tdata
                val hdata = response.hdata
                setupBanners(tdata, hdata)
            }
            "3" -> {
                setupAdBanner(sdata)
            }
        }
    }

    /**
     * An empty list shows no ad. AdInfo objects are built in bean order, so an AdInfo's index in
     * adInfos is the index of its bean in adBeans.
     */
    private fun setupAdBanner(adBeans: List<BannerResponse.SdataBean>) {
        if (adBeans.isEmpty()) {
            return
        }
        val adInfos = ArrayList<AdInfo>()
        this.adInfos = adInfos
        adBeans.forEach {
            val info = AdInfo()
            info.a(it.iconPath)
            adInfos.add(info)
        }
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        val adLibrary = b(context as HomeActivity, adInfos)
        adLibrary.a(object : b.b {
            override fun a(view: View, info: AdInfo) {
                // indexOf looks the clicked AdInfo up in the stored list to find its bean; an
                // empty url does nothing.
                val index = this@HomeFragment.adInfos!!.indexOf(info)
                if (TextUtils.isEmpty(adBeans[index].url)) {
                    return
                }
                ARouter.getInstance().build("/webview/actitity")
                        .withString("url", adBeans[index].url)
                        .withBoolean("showTitle", true)
                        .navigation()
            }
        }).a(-11)
    }

    private fun getBannerTitles(list: List<BannerResponse.SdataBean>): List<String?> {
        // Titles may be null and stay in list order so they line up with the banner items.
        return list.map { it.title }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
