/*
 * Shows a salesperson's profile header with a paged list below it, and loads each page through the
 * presenter. initViews picks the mode. With no salesCode passed in, it takes the current user's
 * code from preferences, and the list holds users whose rows open the dialer. Otherwise the list
 * holds sign entries. Each successful reply reaches showSalemanInfo, which fills the header,
 * appends the page to the adapter that mode built, and then either advances pageIndex or turns
 * load-more off. listType and pageIndex are state shared by initViews, the load-more listener and
 * showSalemanInfo.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.allen.library.CircleImageView
import com.bumptech.glide.Glide
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SalemanInfoResponse
import com.elrazo.bosszy.presentation.adapter.SalemanInfoUserAdapter
import com.elrazo.bosszy.presentation.adapter.SignListAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

class SalemanInfoActivity : BaseActivity(), SalemanInfoContract.SalemanInfoView {

    @JvmField
    @Autowired(name = "salesCode")
    var salesCode: String? = null

    /**
     * Wraps whichever of the two adapters initViews builds; showSalemanInfo notifies it after each
     * page is appended.
     */
    private var wrapperAdapter: LRecyclerViewAdapter? = null

    @Inject
    lateinit var salemanInfoPresenter: SalemanInfoPresenter

    /**
     * Only the adapter matching listType is ever initialized, and only that one is read later, so
     * the other lateinit stays unset.
     */
    private lateinit var salemanInfoSignAdapter: SignListAdapter
    private lateinit var salemanInfoAdapter: SalemanInfoUserAdapter

    override fun createPresenter(): SalemanInfoContract.Presenter = salemanInfoPresenter

    override fun getLayoutId() = R.layout.activity_saleman_info

    override fun injectDependencies() {
        activityComponent.injectSalemanInfo(this)
    }

    //是否为查看自己的信息，0：否 1：是
    private var listType = 0

    override fun initViews() {

        findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener { finish() }

        // A null or empty salesCode means the screen shows the current user, so listType becomes
        // 1; for example, opening it with salesCode "A1" gives listType 0 and the sign list.
        if (TextUtils.isEmpty(salesCode)){
            salesCode=preferences.getUserCode()
            listType=1
        }else{
            listType=0
        }

        if (listType==0){
            salemanInfoSignAdapter = SignListAdapter(this)
            // Starts from an empty list so later pages can be appended in place through the
            // adapter's item list.
            salemanInfoSignAdapter.setItems(arrayListOf<Any>())
            wrapperAdapter = LRecyclerViewAdapter(salemanInfoSignAdapter)
        }else{
            salemanInfoAdapter= SalemanInfoUserAdapter(this)
            salemanInfoAdapter.setItems(arrayListOf<Any>())
            // Tapping a user row dials that user's loginUser through callPhone.
            salemanInfoAdapter.setOnSalemanInfoListener(object :SalemanInfoUserAdapter.OnSalemanInfoClickListener{
                override fun onSalemanInfoSelected(bean: SalemanInfoResponse.ListUserBean) {
                    callPhone(bean.loginUser)
                }

            })
            wrapperAdapter = LRecyclerViewAdapter(salemanInfoAdapter)
        }

        findViewById<LRecyclerView>(R.id.recyclerView)
                .apply {
                    layoutManager = LinearLayoutManager(this@SalemanInfoActivity)
                    adapter = wrapperAdapter
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    addItemDecoration(DividerDecoration.Builder(this@SalemanInfoActivity)
                            .setHeight(R.dimen.default_divider_height)
                            .setPadding(R.dimen.default_divider_padding)
                            .setColorResource(R.color.split)
                            .build())
                    // Pull-to-refresh is off and load-more is on, so pages after the first arrive
                    // only by scrolling to the end.
                    setPullRefreshEnabled(false)
                    setLoadMoreEnabled(true)

                    setOnLoadMoreListener(object : OnLoadMoreListener {
                        override fun onLoadMore() {
                            // Reads pageIndex when the scroll happens, so it requests whatever
                            // page showSalemanInfo last advanced to.
                            salemanInfoPresenter.requestCrankSalemanList(salesCode!!, getPageIndex().toString())
                        }

                    })
                }

        injectDependencies()

        // The first request uses pageIndex at its starting value of 1.
        salemanInfoPresenter.requestCrankSalemanList(salesCode!!, pageIndex.toString())

    }

    /**
     * The 1-based page to request next; it only grows after a full page arrives.
     */
    private var pageIndex = 1

    fun getPageIndex() = pageIndex

    override fun showSalemanInfo(response: SalemanInfoResponse) {

        // Ends the list's loading state before the new data is applied.
        findViewById<LRecyclerView>(R.id.recyclerView).refreshComplete(10)

        findViewById<TextView>(R.id.textLeaderName).text = response.map.herderName
        findViewById<TextView>(R.id.textSalemanName).text = response.map.salesName
        findViewById<TextView>(R.id.textTeamName).text = response.map.groupName
        findViewById<TextView>(R.id.textEntryTime).text = response.map.activeDate
        // The avatar is loaded only when a picture URL is present; otherwise the layout's own
        // image stays.
        if (!TextUtils.isEmpty(response.map.salesHeadPicture))
        Glide.with(this).load(response.map.salesHeadPicture).into(findViewById<CircleImageView>(R.id.imageAvatar))

        if (listType==0){
            // An empty first page shows the empty view. A later empty page goes to the else branch
            // instead, appends nothing and turns load-more off.
            if (pageIndex == 1 && (response.listSign == null || response.listSign.size == 0)) {
                findViewById<LRecyclerView>(R.id.recyclerView).setEmptyView(findViewById(R.id.emptyView))
            } else {
                val list = salemanInfoSignAdapter.getItems()
                val listSign = response.listSign.orEmpty()
                list.addAll(listSign)
                wrapperAdapter!!.notifyDataSetChanged()
                // Ten or more items count as a full page. For example, 10 items move pageIndex
                // from 1 to 2 for the next scroll, while 7 items stop paging by disabling
                // load-more.
                if (listSign.size >= 10) {
                    pageIndex++
                } else {
                    findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false)
                }
            }
        }else{
            // The same paging rules as the sign branch, applied to the user list.
            if (pageIndex == 1 && (response.listUser == null || response.listUser.size == 0)) {
                findViewById<LRecyclerView>(R.id.recyclerView).setEmptyView(findViewById(R.id.emptyView))
            } else {
                val list = salemanInfoAdapter.items
                val listUser = response.listUser.orEmpty()
                list.addAll(listUser)
                wrapperAdapter!!.notifyDataSetChanged()
                if (listUser.size >= 10) {
                    pageIndex++
                } else {
                    findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false)
                }
            }
        }


    }

    private fun callPhone(phone: String) {
        // The dialer opens only once CALL_PHONE is granted; a refusal shows a toast asking the
        // user to enable the phone permission.
        RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe { granted ->
            if (granted) {
                // ACTION_DIAL puts the number into the dialer without placing the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                val toast = Toast.makeText(this, "您需要为应用打开电话权限", Toast.LENGTH_SHORT)
                toast.show()
            }

        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        findViewById<LRecyclerView>(R.id.recyclerView).refreshComplete(10)
        super.showError(message)
    }
}
