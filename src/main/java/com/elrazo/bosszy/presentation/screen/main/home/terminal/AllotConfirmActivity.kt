/*
 * Shows the terminals picked for transfer with the receiving salesman's name and phone, and
 * submits the transfer when confirm is pressed. The list and salesman fields are filled from
 * intent extras by AllotConfirmActivity$$ARouter$$Autowired. On confirm, the serial numbers are
 * joined into one comma-separated string and sent with salesCode to
 * AllotConfirmPresenter.submitTransfer. The presenter then calls showResult on the main thread,
 * which shows a toast, returns to the home route and closes this screen.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.TerminalResponse
import com.elrazo.bosszy.presentation.adapter.TerminalListAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_allot_confirm.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

/**
 * 终端调拨-确认
 */
@Route(path = "/allotconfirm/activity")
class AllotConfirmActivity : BaseActivity(), BaseResponseContract.View {
    @Inject lateinit var allotConfirmPresenter: AllotConfirmPresenter
    lateinit var allotConfirmAdapter: TerminalListAdapter
    private var wrappedAdapter: LRecyclerViewAdapter? = null
    @JvmField
    var selectTerminalList: ArrayList<TerminalResponse.TermListBean>? = null
    @JvmField
    var salesmanName: String? = null
    @JvmField
    var salesmanPhone: String? = null
    @JvmField
    var salesCode: String? = null
    /**
     * Rebuilt by joinSerialNumbers before each submit. It is reset at the start of each join, so
     * repeated taps do not append to the old value.
     */
    private var serialNumbers: String? = null

    override fun injectDependencies() {
        activityComponent.injectAllotConfirm(this)
    }

    fun getPresenterContract(): BaseResponseContract.Presenter = allotConfirmPresenter


    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        btnConfirm.setOnClick {
            joinSerialNumbers()
            allotConfirmPresenter.submitTransfer(serialNumbers!!, salesCode!!)
        }

        textSalemanName.text = salesmanName
        textSalemanPhone.text = salesmanPhone

        allotConfirmAdapter = TerminalListAdapter(this)
        allotConfirmAdapter.items = selectTerminalList
        allotConfirmAdapter.setOnSalemanInfoListener(EmptySalemanInfoListener)
        wrappedAdapter = LRecyclerViewAdapter(allotConfirmAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = wrappedAdapter
        recyclerView.setNestedScrollingEnabled(false)

        val mDivider = DividerDecoration.Builder(this).setHeight(R.dimen.dp_8).setColorResource(R.color.activity_bg).build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(mDivider)

        // The list comes fixed from the intent, so neither refreshing nor paging applies.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)
    }

    // Joins the serial numbers of the selected terminals, separated by commas
    private fun joinSerialNumbers() {
        serialNumbers = emptyString
        // For an empty list the range 0..-1 is empty and the loop does not run. The comma goes
        // after every item except the last, so three terminals give two separators.
        for (index in 0..selectTerminalList!!.size - 1) {
            serialNumbers += selectTerminalList!![index].serialNo
            if (index != selectTerminalList!!.size - 1) {
                serialNumbers += ","
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_allot_confirm

    override fun createPresenter(): MvpContract2.BasePresenter2<*> = getPresenterContract()

    override fun showResult(baseResponse: BaseResponse) {
        Toast.makeText(this, "终端调拨成功", Toast.LENGTH_SHORT).show()
        // CLEAR_TOP together with SINGLE_TOP removes the screens above an existing home activity
        // in the task and gives that activity the intent instead of creating a new one. finish()
        // then closes this screen too.
        ARouter.getInstance().build("/home/actitity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
        finish()
    }

    object EmptySalemanInfoListener : TerminalListAdapter.TerminalSelectListener {
        override fun onSelect(item: TerminalResponse.TermListBean) {
        }
    }
}
