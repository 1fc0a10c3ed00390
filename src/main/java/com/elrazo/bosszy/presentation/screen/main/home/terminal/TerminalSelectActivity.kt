/*
 * Lists the terminals between the start and end serial numbers taken from the intent, lets the
 * user tick them one by one or all at once, and sends the ticked ones to the
 * "/allotsaleman/activity" route. initViews builds the adapter and the list, shows progress and
 * asks the injected presenter for page pageIndex. showTerminals appends each returned page to the
 * adapter's items. refreshSelectionState alone rebuilds selectTerminalList from the items' select
 * flags and syncs selectAll, the select-all icon and the chosen count, so every tap ends by
 * calling it.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.TerminalResponse
import com.elrazo.bosszy.presentation.adapter.TerminalSelectAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_terminal_select.*
import javax.inject.Inject

class TerminalSelectActivity : BaseActivity(), TerminalSelectContract.View {
    /**
     * Returns the injected presenter, so injection must have set terminalSelectPresenter first, or
     * reading the lateinit field throws.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return getTerminalPresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectTerminalSelect(this@TerminalSelectActivity)
    }

    /**
     * Filled from the intent by the ARouter syringe, and passed as the query's start serial
     * number.
     */
    @JvmField
    var terminalStart: String? = null

    @JvmField
    var terminalEnd: String? = null

    @Inject
    lateinit var terminalSelectPresenter: TerminalSelectPresenter

    lateinit var terminalSelectAdapter: TerminalSelectAdapter

    /**
     * Holds the ticked items, refilled by refreshSelectionState, and passed as "data" to the allot
     * screen.
     */
    lateinit var selectTerminalList: ArrayList<TerminalResponse.TermListBean>

    private var recyclerAdapter: LRecyclerViewAdapter? = null

    private lateinit var dataList: ArrayList<TerminalResponse.TermListBean>
    /**
     * Tracks whether every item is ticked; refreshSelectionState resets it from the real flags
     * after each tap.
     */
    private var selectAll = false
    /**
     * Starts at 1 and grows only after a page of ten or more items arrives.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_terminal_select
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        imageAllot.setOnClick {
            // selectTerminalList is assigned further down in initViews, and a click can only come
            // after initViews returns.
            if (selectTerminalList.size == 0) {
                Toast.makeText(this@TerminalSelectActivity, "您没有选择终端", Toast.LENGTH_SHORT).show()
            } else {
                ARouter.getInstance().build("/allotsaleman/activity")
                    .withObject("data", selectTerminalList)
                    .navigation()
            }
        }
        imageChooseAll.setOnClick {
            // Flips the intent and applies it to every item. refreshSelectionState then recomputes
            // selectAll, so with five items of which three are ticked, one tap ticks all five and
            // keeps selectAll true.
            selectAll = !selectAll
            if (selectAll) {
                for (bean in terminalSelectAdapter.getItems()) {
                    bean.setSelect(true)
                }
            } else {
                for (bean in terminalSelectAdapter.getItems()) {
                    bean.setSelect(false)
                }
            }
            refreshSelectionState()
        }

        selectTerminalList = ArrayList()

        this.dataList = ArrayList()

        terminalSelectAdapter = TerminalSelectAdapter(this@TerminalSelectActivity)
        terminalSelectAdapter.run {
            setItems(dataList)
            setOnTerminalListener(object : TerminalSelectAdapter.TerminalSelectListener {
                override fun onTerminalChosen(bean: TerminalResponse.TermListBean) {
                    // Toggles only the tapped item, then recomputes the selection and the count.
                    bean.setSelect(!bean.isSelect())
                    refreshSelectionState()
                }
            })
        }

        recyclerAdapter = LRecyclerViewAdapter(terminalSelectAdapter);

        recyclerView.layoutManager = LinearLayoutManager(this@TerminalSelectActivity)
        recyclerView.adapter = recyclerAdapter
        recyclerView.isNestedScrollingEnabled = false
        val divider = DividerDecoration.Builder(this@TerminalSelectActivity)
            .setHeight(R.dimen.dp_8)
            .setColorResource(R.color.activity_bg)
            .build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)
        // Both pull-to-refresh and load-more start disabled.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)
        recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Requests the next page at the current pageIndex.
                loadTerminals()
            }

        })
        recyclerView.b(R.color.black, R.color.gray, android.R.color.white);
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white);
        // Footer texts for three states: loading, everything shown, and a network failure with tap
        // to retry.
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")

        // The presenter's success handler hides this progress before it shows the page.
        showDefaultProgress()
        loadTerminals()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelectionState() {
        // Redraws the rows first so the changed ticks show, then rebuilds the selected list from
        // the flags.
        recyclerAdapter!!.notifyDataSetChanged()
        selectTerminalList.clear()
        for (bean in terminalSelectAdapter.getItems()) {
            if (bean.isSelect()) {
                selectTerminalList.add(bean)
            }
        }
        // Compares counts. Three items with three ticked give selectAll true. An empty list also
        // matches, because zero equals zero.
        if (selectTerminalList.size == terminalSelectAdapter.getItems().size) {
            selectAll = true
            imageChooseAll.setImageResource(R.mipmap.ic_terminal_select)
        } else {
            imageChooseAll.setImageResource(R.mipmap.ic_terminal_unselect)
            selectAll = false
        }
        textChooseNum.text = CommonUtils.highlightNumbers(this, "已选：" + selectTerminalList.size + "台")
    }

    private fun loadTerminals() {
        // The page size of 10 matches the threshold in showTerminals. Either serial number being
        // null throws here.
        terminalSelectPresenter.queryTerminals(pageIndex, 10, terminalStart!!, terminalEnd!!)
    }

    protected fun getTerminalPresenter(): TerminalSelectContract.Presenter {
        return terminalSelectPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun showTerminals(terminalResponse: TerminalResponse) {
        // Ends the list's loading state before the empty check, so it also stops when nothing
        // comes back.
        recyclerView.refreshComplete(10)
        // A null or empty list only shows a toast, and the items, counts and pageIndex stay as
        // they were.
        if (terminalResponse.getTermList() == null || terminalResponse.getTermList().size == 0) {
            Toast.makeText(this, "服务器未返回调拨机具信息", Toast.LENGTH_SHORT).show()
            return
        }
        // The total is the size of this response's list, not of all the items appended so far.
        textTerminalNum.text = CommonUtils.highlightNumbers(this, "总数：" + terminalResponse.getTermList().size + "台")
        textChooseNum.text = CommonUtils.highlightNumbers(this, "已选：0台")
        // Appends rather than replaces, so each later page adds to the rows already shown.
        terminalSelectAdapter.getItems().addAll(terminalResponse.getTermList())
        recyclerAdapter!!.notifyDataSetChanged()
        // A full page moves to the next one, so ten items take pageIndex from 1 to 2. Seven items
        // leave it at 1 and turn load-more off.
        if (terminalResponse.getTermList().size >= 10) {
            pageIndex++
        } else {
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
