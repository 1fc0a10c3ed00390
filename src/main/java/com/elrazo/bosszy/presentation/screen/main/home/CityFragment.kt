/*
 * Lists the cities of one province and passes the tapped city to the hosting DistrictActivity. The
 * province comes in through the arguments set by create. initViews reads them, shows progress and
 * asks CityPresenter for the cities, which answers through hideLoading and showCityList.
 * updateProvince repeats that load in place for another province.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.CityResponse
import com.elrazo.bosszy.presentation.adapter.CityListAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_district.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class CityFragment : BaseFragment(),CityContract.CityView {

    /**
     * The argument keys are private, so create is the only way to build a fragment that initViews
     * can read. A fragment made any other way fails at the arguments!! reads.
     */
    companion object Factory {
        private const val PROVINCE_CODE = "province_code"
        private const val PROVINCE_NAME="province_name"

        @JvmStatic
        fun create(provinceCode: String,provinceName:String): CityFragment =CityFragment().apply{
            arguments=Bundle().apply{
                putString(PROVINCE_CODE, provinceCode)
                putString(PROVINCE_NAME,provinceName)
            }
        }
    }

    @Inject lateinit  var cityPresenter:CityPresenter
    @Inject lateinit var cityAdapter:CityListAdapter
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    lateinit var  provinceName:String
    lateinit var provinceCode:String

    /**
     * Returns the injected cityPresenter, so injection must come first; reading the lateinit field
     * before that throws.
     */
    override fun createPresenter(): MvpContract.BasePresenter2 =cityPresenterContract()

    override fun injectDependencies() {
        activityComponent.injectCityFragment(this)
    }

    override fun getLayoutId(): Int =R.layout.fragment_district

    override fun initViews() {
        toolbar.setNavigationOnClickListener {
            (activity as DistrictActivity).onExit()

        }
        textAreaName.text="市"

        val items= mutableListOf<CityResponse.SdataBean>()
        // A new, empty adapter replaces the injected one. It must be set before the
        // LRecyclerViewAdapter wrapper is built around it, so that later item changes reach the
        // list on screen.
        cityAdapter= CityListAdapter(context)
        cityAdapter.setItems(items)



        provinceName= arguments!!.getString(PROVINCE_NAME)
        provinceCode= arguments!!.getString(PROVINCE_CODE)

        cityAdapter.setOnLearnCenterListener(object : CityListAdapter.CitySelectListener {
            // provinceCode and provinceName are read at tap time, so after updateProvince the new
            // province is sent along with the city's cityNo and cityName.
            override fun onSelect(bean: CityResponse.SdataBean) {
                (activity as DistrictActivity).apply {
                    this.showCounty(this@CityFragment.provinceCode,this@CityFragment.provinceName,bean.cityNo,bean.cityName)
                }
            }
        })

        lRecyclerViewAdapter = LRecyclerViewAdapter(cityAdapter)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = lRecyclerViewAdapter
        recyclerView.isNestedScrollingEnabled=false
        val divider= DividerDecoration.Builder(context)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build()
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(divider)
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)
        // Progress is shown before the request so the presenter's hideLoading on success has
        // something to dismiss.
        loadData()
        cityPresenter.loadCities(provinceCode)
    }


    /**
     * Replaces rather than appends, because the old cities are cleared first. The wrapper is
     * notified rather than cityAdapter, and the !! requires initViews to have run.
     */
    override fun showCityList(reponse: CityResponse) {
        cityAdapter.items.clear()
        cityAdapter.items.addAll(reponse.sdata)
        lRecyclerViewAdapter!!.notifyDataSetChanged()
    }

    // Shows the loading indicator with the default message
    fun loadData() {
        showProgress()
    }

    override fun hideLoading() {
        dismissProgress()
    }

    protected fun cityPresenterContract():CityContract.Presenter =cityPresenter

    /**
     * Reuses this fragment for another province. The list is emptied at once so old cities do not
     * stay on screen while the new request runs, and the ?. skips the refresh if initViews never
     * ran.
     */
    fun updateProvince(provinceCode: String,provinceName: String){
        this.provinceCode=provinceCode
        this.provinceName=provinceName
        cityAdapter.items.clear()
        lRecyclerViewAdapter?.notifyDataSetChanged()
        loadData()
        cityPresenter.loadCities(provinceCode)
    }


}
