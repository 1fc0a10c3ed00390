/*
 * Shows a list of provinces so the user can pick one, and passes the chosen province's number and
 * name to the hosting DistrictActivity through showCity. initViews reads the "netin" argument that
 * newInstance stores and builds the adapter and RecyclerView, then shows progress. It then asks
 * the presenter for loadCachedProvinces when that argument is empty, or for loadProvinces
 * otherwise. Either presenter callback appends the received rows to the adapter's item list and
 * refreshes through the wrapping LRecyclerViewAdapter.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.ProvinceResponse
import com.elrazo.bosszy.data.response.ProvinceResponse.SdataBean
import com.elrazo.bosszy.presentation.adapter.ProvinceAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment
import com.elrazo.bosszy.presentation.utils.view.emptyString
import kotlinx.android.synthetic.main.fragment_district.*
import javax.inject.Inject
import com.elrazo.bosszy.presentation.screen.main.home.ProvinceContract.Presenter
import com.elrazo.bosszy.presentation.screen.main.home.ProvinceContract.ProvinceView

class ProvinceFragment : BaseFragment(), ProvinceView {

    @Inject
    lateinit var provincePresenter: ProvincePresenter
    lateinit var provinceAdapter: ProvinceAdapter
    /**
     * Wraps provinceAdapter and is set only in initViews; the !! in both show methods relies on
     * initViews having run first.
     */
    private var recyclerAdapter: LRecyclerViewAdapter? = null
    /**
     * Holds the ARG_NET_IN argument; an empty value selects the loadCachedProvinces path.
     */
    private var netIn: String = emptyString

    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
       // Returns the injected presenter, so injection must already have happened when this is
       // called.
       return getPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_district
    }


    override fun injectDependencies() {
        activityComponent.injectProvinceFragment(this)
    }

    override fun initViews() {

        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // The fragment must be created through newInstance; without arguments the !! throws.
        netIn = arguments!!.getString(ARG_NET_IN)

        textAreaName.text = "省"

        // The list starts empty, and rows arrive only through showProvinceList or
        // showSelectedProvince.
        val items = mutableListOf<SdataBean>()
        provinceAdapter = ProvinceAdapter(context)
        provinceAdapter.setItems(items)
        provinceAdapter.setOnLearnCenterListener(object :ProvinceAdapter.OnProvinceClickListener{
            override fun onProvinceSelected(bean: SdataBean) {
                (activity as DistrictActivity).showCity(bean.provinceNo,bean.provinceName)
            }
        })
        recyclerAdapter = LRecyclerViewAdapter(provinceAdapter)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = recyclerAdapter
        recyclerView.setNestedScrollingEnabled(false)
        val  divider = DividerDecoration.Builder(context)
            .setHeight(R.dimen.default_divider_height)
            .setPadding(R.dimen.default_divider_padding)
            .setColorResource(R.color.split)
            .build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request made in initViews.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)

        // Only shows progress; the presenter's success path calls hideLoading to dismiss it.
        loadProvinces()
        // A null or empty netIn leads to showProvinceList, and any other value leads to
        // showSelectedProvince.
        if (TextUtils.isEmpty(netIn)) {
            provincePresenter.loadCachedProvinces()
        } else {
            provincePresenter.loadProvinces()
        }
    }

    protected fun getPresenter() : Presenter{
        return provincePresenter
    }


    override fun showProvinceList(response: ProvinceResponse) {
            // Rows are appended, not replaced, so each delivered response adds its sdata entries
            // to those already shown.
            val items = provinceAdapter.getItems()
            items.addAll(response.sdata)
            recyclerAdapter!!.notifyDataSetChanged()
    }

    override fun showSelectedProvince(response: ProvinceResponse) {
        val items = provinceAdapter.getItems()
        items.addAll(response.sdata)
        recyclerAdapter!!.notifyDataSetChanged()
   }

    fun loadProvinces(){
        showProgress()
    }

    /**
     * Called by the presenter at the start of each successful reply.
     */
    override fun hideLoading() {dismissProgress()}

    companion object {
        /**
         * The same key is written by newInstance and read in initViews.
         */
        private const val ARG_NET_IN = "netin"

        @JvmStatic
        fun newInstance(netin: String) = ProvinceFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_NET_IN, netin)
            }
        }
    }
}
