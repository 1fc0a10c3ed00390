/*
 * Shows one group's learning items as a paged list with pull-to-refresh and load-more, and each
 * row opens its URL in a web view. initViews reads the group code, wires the adapter and list, and
 * sends the first request. Refresh and load-more call requestLearnTypeList with the page counter,
 * and showLearnCenterList merges each result and then advances or stops paging. The listeners and
 * the result handler share the field page, which holds the next page to request. Item clicks also
 * report the read through the same presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.presentation.adapter.LearnCenterAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment

class LearnInfoFragment : BaseFragment(), LearnInfoContract.LearnCenterView {
    /**
     * learnInfoPresenter is lateinit and only injectDependencies sets it, so this throws if called
     * before injection.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectLearnInfoFragment(this)
    }

    override fun initViews() {
        // arguments!! throws unless newInstance built this fragment, since only newInstance sets
        // the arguments.
        groupLeader = arguments!!.getString(groupCodeKey)

        val data = ArrayList<LearnCenterResponse.SdataBean>()

        learnCenterAdapter = LearnCenterAdapter(context)
        learnCenterAdapter.setItems(data)

        learnCenterAdapter.setOnLearnCenterListener(
            object : LearnCenterAdapter.OnLearnCenterClickListener {
                // Reports the read, then navigates at once. The report's result never reaches the
                // list, and navigation doesn't wait for it.
                override fun onLearnCenterSelected(bean: LearnCenterResponse.SdataBean) {
                    learnInfoPresenter.reportLearnRead(bean.id.toString())
                    ARouter.getInstance().build("/webview/actitity").withString("url",  bean.url).navigation(context)
                }
            }
        )

        lRecyclerViewAdapter = LRecyclerViewAdapter(learnCenterAdapter)

        // requireView() throws unless the fragment's view already exists, so initViews must run
        // after the layout is inflated.
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).adapter = lRecyclerViewAdapter
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        val divider = DividerDecoration.Builder(context)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).addItemDecoration(divider)
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setPullRefreshEnabled(true)
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(true)
        // 设置头部加载颜色
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).b(R.color.black, R.color.gray, android.R.color.white)
        //设置底部加载颜色
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).a(R.color.black, R.color.gray, android.R.color.white)
        // 设置底部加载文字提示
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")
        //下拉刷新
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh() {
                // Restarting at page 1 makes showLearnCenterList clear the old rows and turn
                // load-more back on.
                page = 1
                learnInfoPresenter.requestLearnTypeList(groupLeader,  page.toString())
            }
        })
        //加载更多
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // The last full result already advanced page, so this asks for the next page not
                // yet loaded.
                learnInfoPresenter.requestLearnTypeList(groupLeader,  page.toString())
            }
        } )

        // Shows progress before the first request; the presenter's success path dismisses it
        // through hideLoading.
        requestData()
        learnInfoPresenter.requestLearnTypeList(groupLeader,  page.toString())
    }

    lateinit var learnInfoPresenter: LearnInfoPresenter

    protected fun providePresenter(): LearnInfoContract.Presenter {
        return learnInfoPresenter
    }

    lateinit var learnCenterAdapter: LearnCenterAdapter

    fun requestData() {
        showProgress()
    }

    override fun hideLoading() {
        dismissProgress()
    }

    lateinit var groupLeader: String

    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    /**
     * Next page to request, starting at 1. Only refresh resets it, and only a full page of 10
     * items advances it.
     */
    var page = 1

    @SuppressLint("SetTextI18n")
    override fun showLearnCenterList(response: LearnCenterResponse) {
        // Ends the refresh or load-more state before the rows change; 10 is the same page size as
        // the paging check below.
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).refreshComplete(10)
        // An empty or null first page clears the old rows and shows the empty view.
        if (page == 1 && (response.sdata == null || response.sdata.size == 0)) {
            learnCenterAdapter.items.clear()
            lRecyclerViewAdapter!!.notifyDataSetChanged()
            //展示空view
            requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setEmptyView(requireView().findViewById<View>(R.id.emptyView))
        } else {
            if (page == 1) {
                learnCenterAdapter.items.clear()
                requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(true)
            }
            // orEmpty covers a null sdata on a later page, which the branch above does not catch:
            // nothing is added and load-more turns off.
            val sdata = response.sdata.orEmpty()
            learnCenterAdapter.items.addAll(sdata)
            lRecyclerViewAdapter!!.notifyDataSetChanged()

            // A full page means more may follow. For example, 10 rows on page 1 move page to 2;
            // then 4 rows from page 2 are added, load-more stops and page stays 2.
            if (sdata.size >= 10) {
                page++
            } else {
                //没有更多数据了
                requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false)
            }
        }
    }

    companion object {
        private val groupCodeKey = "group_code"

        /**
         * The code goes in the arguments bundle, which the platform keeps when the fragment is
         * recreated, and initViews reads it back.
         */
        fun newInstance(groupCode: String): LearnInfoFragment {
            val fragment = LearnInfoFragment()
            val bundle = Bundle()
            bundle.putString(groupCodeKey, groupCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_learninfo
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        requireView().findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.recyclerView).refreshComplete(10)
        super.showError(message)
    }
}
