/*
 * Shows a paged, phone-searchable list of users and lets the operator dial one or register a name
 * for one. initViews wires the search box, the row callbacks and a pull-to-refresh list, then
 * loads page 1. loadPage asks entryAuthPresenter for page pageNum, ten rows at a time, filtered by
 * searchPhone. The presenter answers through showUnAuthResult, which fills the list and moves
 * pageNum on, or through showResult after addSaleman, which patches the row saved in
 * selectedPosition. showError ends any pending refresh as well.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.BasePresenter2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.UnAuthSalemanResponse
import com.elrazo.bosszy.presentation.adapter.UnAuthSalemanAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.mylhyl.circledialog.CircleDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_entryauth.*

class EntryAuthActivity : BaseActivity(), SalemanAddResultContract.View {


    @Inject
    lateinit var entryAuthPresenter: EntryAuthPresenter
    lateinit var entryAuthAdapter: UnAuthSalemanAdapter

    private var wrapAdapter: LRecyclerViewAdapter? = null
    var realName: String? = null
    private var dialogFragment: DialogFragment? = null
    // Index of the row whose name dialog was confirmed; showResult reads it back to update that
    // row, and it stays -1 until a dialog is confirmed.
    var selectedPosition = -1

    // Next page to request, starting at 1; search and pull-to-refresh reset it, and only
    // showUnAuthResult advances it, after a full page.
    var pageNum = 1
    // Phone filter sent with every page request; it changes only after a search passes both
    // checks.
    var searchPhone = emptyString

    // The base class gets the injected entryAuthPresenter through presenterContract, so
    // injectDependencies must have run before this is called.
    override fun createPresenter(): BasePresenter2 {
        return presenterContract
    }

    override fun getLayoutId(): Int = R.layout.activity_entryauth

    override fun injectDependencies() {
        //注入
        activityComponent.injectEntryAuth(this)
    }

    override fun initViews() {
        val activity = this
        val rxPermissions = RxPermissions(activity)
        //返回
        toolbar.setNavigationOnClickListener { finish() }

        //搜索
        textSearch.setOnClick {
            val phone = editPhone.textEx
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this@EntryAuthActivity, "请输入业务员手机号", Toast.LENGTH_SHORT).show()
            } else if (!CommonUtils.isPhoneNumber(phone)) {
                Toast.makeText(this@EntryAuthActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            } else {
                // Setting the filter and resetting pageNum together makes the search start at page
                // 1, so showUnAuthResult replaces the old rows instead of appending to them.
                searchPhone = phone
                pageNum = 1
                showDefaultProgress()
                loadPage()
            }
        }

        //适配器
        val beans = ArrayList<UnAuthSalemanResponse.ListBean>()
        entryAuthAdapter = UnAuthSalemanAdapter(this)
        entryAuthAdapter.setItems(beans)

        entryAuthAdapter.setOnSalemanListener(object : UnAuthSalemanAdapter.OnSalemanClickListener {
            override fun onSalemanSelected(bean: UnAuthSalemanResponse.ListBean?) {
                // The dial intent, using tel: plus the row's loginUser, starts only if CALL_PHONE
                // is granted; a refusal goes through showError, which also ends any list refresh.
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe { granted ->
                            if (granted) {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean!!.loginUser))
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            } else {
                                showError("您需要为应用打开电话权限")
                            }
                        }
            }

            override fun onOperateSelected(position: Int, listBean: UnAuthSalemanResponse.ListBean?) {

                // On confirm, an empty name only shows a toast and leaves the dialog open;
                // otherwise the name and row position are stored for showResult before the request
                // is sent and the dialog is dismissed.
                dialogFragment = CircleDialog.Builder(this@EntryAuthActivity).a("业务员登记信息").a(emptyString, "请输入名称").b(96).a().a(true).
                        a("确定") {
                            text: String, _: View ->
                            if (TextUtils.isEmpty(text)) {
                                Toast.makeText(this@EntryAuthActivity, "请输入名称", Toast.LENGTH_SHORT).show()
                            } else {
                                realName = text
                                showDefaultProgress()
                                selectedPosition = position
                                entryAuthPresenter.addSaleman(listBean!!.loginUser, realName!!)
                                dialogFragment!!.dismiss()
                            }
                        }.setNegative("取消"){ _: View ->
                } .show()
            }
        })

        wrapAdapter = LRecyclerViewAdapter(entryAuthAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = wrapAdapter
        recyclerView.isNestedScrollingEnabled = false
        val divider = DividerDecoration.Builder(this).setHeight(R.dimen.default_divider_height).setPadding(R.dimen.default_divider_padding).
                setColorResource(R.color.split).build()

        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)

        recyclerView.setPullRefreshEnabled(true)
        recyclerView.setLoadMoreEnabled(true)

        // Pull-to-refresh starts again from page 1, while load-more reuses pageNum, which already
        // points at the next page.
        recyclerView.setOnRefreshListener(OnRefreshListener {
            pageNum = 1
            loadPage()
        })
        recyclerView.setOnLoadMoreListener(OnLoadMoreListener { loadPage() })

        recyclerView.b(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.a(R.color.black, R.color.gray, android.R.color.white)
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")


        showDefaultProgress()
        loadPage()
    }

    // 按当前页码和搜索手机号请求一页数据
    private fun loadPage() {
        // The page size is fixed at 10, the same number showUnAuthResult uses for refreshComplete
        // and for its full-page check.
        entryAuthPresenter.loadSalemanList(pageNum.toString(), 10.toString(), searchPhone)
    }

    override fun showUnAuthResult(response: UnAuthSalemanResponse) {
        recyclerView.refreshComplete(10)
        // Example: an empty first page clears the list and shows emptyView; a first page of 10
        // rows replaces the list and sets pageNum to 2; a later page of 4 rows is appended and
        // turns load-more off.
        if (pageNum == 1 && (response.list == null || response.list.size == 0)) { // 首页没有数据
            entryAuthAdapter.items.clear()
            wrapAdapter!!.notifyDataSetChanged()
            recyclerView.setEmptyView(emptyView)
        } else {
            if (pageNum == 1) {
                entryAuthAdapter.items.clear()
                recyclerView.setLoadMoreEnabled(true)
            }
            // A null list on a later page counts as empty, so it adds nothing and turns load-more
            // off.
            val list = response.list ?: ArrayList<UnAuthSalemanResponse.ListBean>()
            entryAuthAdapter.items.addAll(list)
            wrapAdapter!!.notifyDataSetChanged()
            if (list.size >= 10) {
                pageNum++
            } else {
                recyclerView.setLoadMoreEnabled(false)
            }
        }
    }

    override fun showResult(response: BaseResponse) {
        Toast.makeText(this, "修改姓名成功", Toast.LENGTH_SHORT).show()
        // Success updates the row in place rather than reloading: it takes the entered name and
        // userSta 1.
        val salemanBean = entryAuthAdapter.items[selectedPosition] as UnAuthSalemanResponse.ListBean
        salemanBean.realName = realName
        salemanBean.userSta = 1
        wrapAdapter!!.notifyDataSetChanged()
    }


    protected val presenterContract: SalemanAddResultContract.Presenter
        get() = entryAuthPresenter

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        recyclerView.refreshComplete(10)
        super.showError(message)
    }
}
