/*
 * Shows a list of banks fetched through BankListPresenter and, when one is tapped, returns its
 * number, name and link number to the caller as a RESULT_OK intent, then closes. initViews builds
 * the adapters, shows a progress indicator and starts the single request through loadBanks. The
 * presenter then calls back either showBank, which orders the banks and appends them, or the error
 * path.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BankResponse
import com.elrazo.bosszy.presentation.adapter.BankListAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import kotlinx.android.synthetic.main.activity_banklist.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class BankListActivity: BaseActivity(), BankContract.BankView {


    @Inject
    lateinit var bankListPresenter: BankListPresenter

    lateinit var bankListAdapter: BankListAdapter

    /**
     * Wraps bankListAdapter for the recycler view, so change notifications in showBank go through
     * this wrapper and not the inner adapter.
     */
    private var wrapperAdapter : LRecyclerViewAdapter? = null

    private var page = 1

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        bankListAdapter = BankListAdapter(this@BankListActivity)
        // Starts empty so showBank can append to it.
        bankListAdapter.items = arrayListOf<BankResponse.SdataBean>()
        // The three extras keys set here are what the calling screen reads back from the result
        // intent.
        bankListAdapter.setOnLearnCenterListener(object : BankListAdapter.BankSelectListener{
            override fun onSelect(bean: BankResponse.SdataBean) {
                val intent = Intent()
                intent.putExtra("bankNo",bean.bankNo)
                intent.putExtra("bankName",bean.bankName)
                intent.putExtra("bankLinkNo",bean.bankLinkNo)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

        })
        wrapperAdapter = LRecyclerViewAdapter(bankListAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this@BankListActivity)
        recyclerView.adapter = wrapperAdapter!!
        recyclerView.setNestedScrollingEnabled(false)

        val dataDecoration = DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()

        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(dataDecoration)
        // Pull-to-refresh and load-more are both off, so the list is filled by the loadBanks call
        // at the end of initViews.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)

        recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadBanks()
            }
        })
        recyclerView.b(R.color.black,R.color.gray,android.R.color.white)
        recyclerView.a(R.color.black,R.color.gray,android.R.color.white)
        recyclerView.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧")
        // Shown before the request starts; the presenter's success callback hides it with
        // hideLoading.
        showDefaultProgress()
        loadBanks()
    }

    override fun injectDependencies() {
        activityComponent.injectBankList(this@BankListActivity)
    }

    private fun loadBanks() {
        bankListPresenter.requestBanks()
    }

    override fun getLayoutId(): Int = R.layout.activity_banklist

    override fun createPresenter(): BankContract.BankPresenter  = bankListPresenter

    override fun showBank(response: BankResponse) {
        recyclerView.refreshComplete(10)
        val bankList = sortOtherLast(response.sdata)
        // Items are appended rather than replaced, so every successful response adds to what is
        // already listed.
        bankListAdapter.items.addAll(bankList)
        wrapperAdapter!!.notifyDataSetChanged()
    }

    // Puts the banks whose name contains "其他" at the end, after the rest.
    private fun sortOtherLast(list: List<BankResponse.SdataBean>): List<BankResponse.SdataBean>{
        // Example: names [A, 其他银行, B] give index 1, temList [其他银行], newList [A, B], result [A, B,
        // 其他银行].
        var index = -1;
        var newList = list as MutableList
        var temList = arrayListOf<BankResponse.SdataBean>()
        list.forEach {
            if (it.bankName.contains("其他")){
                index = list.indexOf(it)
                temList.add(it)
            }
        }
        if (index >= 0) {
            var element = list.get(index)
            newList.removeAll(temList)
        }
        newList.addAll(temList)
        return newList
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
