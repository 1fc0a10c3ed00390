/*
 * Builds the service screen: level-dependent labels and visibility, throttled click handlers that
 * open routed screens or a web view, and a paged learning-center list. Several web view links
 * carry a signed, URL-encoded request payload. ServicePresenter sends its results back through the
 * LearnCenterView callbacks: showLearnCenter appends list items and advances page, and showSignNum
 * sets signNum. signNum is also bumped by an RxBus subscription, so server values and local events
 * both write it. initLearnCenterList must run before the first list request so that
 * learnCenterAdapter and wrapperAdapter exist when results arrive.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.JsonObject
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.data.response.SignNumResponse
import com.elrazo.bosszy.presentation.adapter.LearnCenterAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment
import com.elrazo.bosszy.presentation.base.BaseViewHolder
import com.elrazo.bosszy.presentation.event.UpdateSignNumEvent
import com.elrazo.bosszy.presentation.screen.main.LearnCenterContract.LearnCenterActions
import com.elrazo.bosszy.presentation.screen.main.LearnCenterContract.LearnCenterView
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.invisible
import com.elrazo.bosszy.presentation.utils.view.show
import com.elrazo.bus.RxBus
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_service.*
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class ServiceFragment : BaseFragment(), LearnCenterView {

    @Inject
    lateinit var servicePresenter: ServicePresenter
    /**
     * Stays null until initLearnCenterList runs, and showLearnCenter dereferences it with !!, so
     * list results must not arrive before initViews.
     */
    private var wrapperAdapter: LRecyclerViewAdapter? = null

    companion object Factory {
        /**
         * Attaches an empty arguments bundle, so the fragment carries no parameters.
         */
        fun newInstance(): ServiceFragment {
            val servicePresenterFragment = ServiceFragment()
            val args = Bundle()
            servicePresenterFragment.arguments = args
            return servicePresenterFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_service
    }

    /**
     * Assigned in initLearnCenterList, and its items list is the backing list that showLearnCenter
     * appends each page to.
     */
    lateinit var learnCenterAdapter: LearnCenterAdapter

    /**
     * Shown streak count, replaced by showSignNum and incremented once per UpdateSignNumEvent.
     */
    var signNum = 0
    /**
     * Next page to request, starting at 1, which advances only after a full page of 10 items; for
     * example a 10-item first page moves it to 2, and a later 4-item page leaves it and stops
     * load-more.
     */
    var page = 1
    /**
     * Handle for the RxBus subscription, disposed in onDestroy.
     */
    private var signUpdates: Disposable? = null

    /**
     * Gives the base class the same instance held in servicePresenter, so base lifecycle calls and
     * this fragment's direct calls reach one presenter.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectServiceFragment(this)
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        // Level 0 hides the streak counter and gives textSalary a different label, and INVISIBLE
        // keeps its layout space.
        if (preferences.getUserLevel() == 0) {
            textSignNum.visibility = View.INVISIBLE
            textSalary.text = "收益发放"
        } else {
            textSignNum.visibility = View.VISIBLE
            textSalary.text = "收益查询"
        }
        initLearnCenterList()
        // 按用户级别显示商户划拨进度
        if (preferences.getInt("user_level") == 0) {
            textMerchantTransferProcess.show()
        } else {
            textMerchantTransferProcess.invisible()
        }
        // ensure requests location permission for each tap that passes the throttle and emits true
        // or false instead of the click.
        val rxPermissions = RxPermissions(this@ServiceFragment);
        // throttleFirst lets the first tap through and drops further taps for defaultId seconds,
        // which stops double navigation.
        RxView.clicks(textSign)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.ACCESS_COARSE_LOCATION))
                .subscribe {
                    // Levels 0 and 1 share one route and level 2 opens the sign record; any other
                    // level does nothing.
                    if (it) {
                        if (preferences.getUserLevel() == 0) {
                            navigateTo("/signsalemanlist/actitity")
                        } else if (preferences.getUserLevel() == 1) {
                            navigateTo("/signsalemanlist/actitity")
                        } else if (preferences.getUserLevel() == 2) {
                            navigateTo("/sign_record/actitity")
                        }
                    } else {
                        // showError here also ends the list's loading state, as overridden below.
                        showError("请先打开定位权限")
                    }
                }

        RxView.clicks(textSalary)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // An empty JsonObject is signed by CommonUtils.signRequest, URL-encoded as
                    // UTF-8 into the data query parameter, and opened in the web view route; the
                    // HR, info, terminal and transfer handlers below repeat this with other
                    // ApiConfig URLs.
                    val json = JsonObject()
                    val url = ApiConfig.salaryQuery + "?data=" + URLEncoder.encode(CommonUtils.signRequest(json), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        RxView.clicks(textHrManage)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    val json = JsonObject()
                    val url = ApiConfig.personnel + "?data=" + URLEncoder.encode(CommonUtils.signRequest(json), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        RxView.clicks(textInfoReset)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    val json = JsonObject()
                    val url = ApiConfig.mercChange + "?data=" + URLEncoder.encode(CommonUtils.signRequest(json), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        // Opens a routed screen directly, with no payload.
        RxView.clicks(textChannelManage)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    navigateTo("/help/actitity")
                }
        RxView.clicks(textTerminal)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    val json = JsonObject()
                    val url = ApiConfig.processMercQuery + "?data=" + URLEncoder.encode(CommonUtils.signRequest(json), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        // Unlike the other links, this URL gets no signed data parameter.
        RxView.clicks(textMcc)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // MCC外链
                    val url = ApiConfig.database
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        RxView.clicks(textMerchantTransfer)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    val json = JsonObject()
                    // 商户划转
                    val url = ApiConfig.mercTransfer + "?data=" + URLEncoder.encode(CommonUtils.signRequest(json), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        RxView.clicks(textMerchantTransferProcess)
                .throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    val json = JsonObject()
                    // 商户划转进度
                    val url = ApiConfig.mercTransferProcess + "?data=" + URLEncoder.encode(CommonUtils.signRequest(json), "utf-8")
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(context)
                }
        // First page request, made after initLearnCenterList so the adapters exist when
        // showLearnCenter runs.
        servicePresenter.requestHotLearnList(page.toString())
        // 监听当前签到数
        subscribeSignUpdates()
    }

    private fun subscribeSignUpdates() {
        // The cast narrows what RxBus returns to a typed Flowable so the subscription yields
        // UpdateSignNumEvent values.
        val flowable = RxBus.getInstance().observe(UpdateSignNumEvent::class.java) as Flowable<UpdateSignNumEvent>
        signUpdates = flowable.subscribe {
            // Each event adds one locally without asking the server, and the next showSignNum
            // overwrites the count.
            signNum++
            //            签到数 + 1
            textSignNum.text =  CommonUtils.enlargeNumbers(context, "已连续签到" + signNum + "天")
        }
    }

    private fun initLearnCenterList() {
        // 初始化列表
        val bankCardList = mutableListOf<LearnCenterResponse.SdataBean>()
        // The empty list becomes the adapter's items, so later pages appended in showLearnCenter
        // appear without replacing the adapter.
        learnCenterAdapter = LearnCenterAdapter(context).apply {
            items = bankCardList
            setOnLearnCenterListener(object : LearnCenterAdapter.OnLearnCenterClickListener {
                // Records the read without waiting for it, then opens bean.url in the web view;
                // the record request's result goes to the empty showBaseResult.
                override fun onLearnCenterSelected(bean: LearnCenterResponse.SdataBean) {
                    // 记录阅读
                    servicePresenter.recordLearnCenterRead(bean.id.toString())
                    // 跳转详情
                    val url = bean.url
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", url)
                            .navigation(this@ServiceFragment.context)
                }
            })
        }
        //包装Adapter
        wrapperAdapter = LRecyclerViewAdapter(learnCenterAdapter as RecyclerView.Adapter<BaseViewHolder>)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = wrapperAdapter
        // With nested scrolling off, scroll gestures are not passed on to a nested-scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
        val divider = DividerDecoration.Builder(context)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)
        //设置下拉刷新是否可用
        recyclerView.setPullRefreshEnabled(false)
        //设置是否可加载更多
        recyclerView.setLoadMoreEnabled(true)
        // Requests the current page, which only advances on a full page, so a failed load retries
        // the same page.
        recyclerView.setOnLoadMoreListener { servicePresenter.requestHotLearnList(page.toString()) }
        //设置刷新箭头颜色
        recyclerView.b(R.color.black, R.color.gray, android.R.color.white)
        //设置加载更多文字颜色
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white)
        //设置底部加载提示文字
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")
    }

    protected fun providePresenter(): LearnCenterActions {
        return servicePresenter
    }

    override fun showSignNum(response: SignNumResponse) {
        //        签到数
        signNum = response.getNum().toInt()
        // enlargeNumbers takes the context and the built text, the same way the RxBus handler
        // above builds it.
        textSignNum.text = CommonUtils.enlargeNumbers(context, "已连续签到" + signNum + "天")
    }

    override fun showLearnCenter(response: LearnCenterResponse) {
        // Ends the list's refresh or load-more state before the result is applied, with the same
        // count of 10 that marks a full page below.
        recyclerView.refreshComplete(10)
        // An empty first page shows emptyView. An empty later page falls to the else branch, where
        // orEmpty gives zero items and load-more is turned off.
        if (page == 1 && (response.sdata == null || response.sdata.size == 0)) {
            recyclerView.setEmptyView(emptyView)
        } else {
            // orEmpty covers a null sdata on pages after the first.
            val sdata = response.sdata.orEmpty()
            learnCenterAdapter.items.addAll(sdata)
            // The wrapper is notified because it, not learnCenterAdapter, is the RecyclerView's
            // adapter.
            wrapperAdapter!!.notifyDataSetChanged()
            if (sdata.size < 10) {
                recyclerView.setLoadMoreEnabled(false)
            } else {
                page++
            }
        }
    }

    /**
     * Called by the presenter on each successful response before the result is shown.
     */
    override fun hideLoading() {
        dismissProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription opened in initViews.
        signUpdates?.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reloads the count each time the fragment is shown again, for every user level, while
            // the presenter's first load skips level 0.
            servicePresenter.loadSignNum()
        }
    }

    /**
     * Receives the parsed result of recordLearnCenterRead and discards it.
     */
    override fun showBaseResult(response: BaseResponse) {
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
