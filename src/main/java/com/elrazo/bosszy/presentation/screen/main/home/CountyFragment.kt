/*
 * Lists the counties of one city and ends the district choice with the tapped county. The province
 * and city values come in through create's arguments. initViews reads them, shows progress and
 * asks CountyPresenter for the counties of cityCode, which answers through hideLoading and
 * showCountyList. Back navigation hands control to DistrictActivity.restoreCity, and updateCity
 * reloads in place for another city.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.MvpContract
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.CountyResponse
import com.elrazo.bosszy.presentation.adapter.CountyAdapter
import com.elrazo.bosszy.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_district.*
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

class CountyFragment : BaseFragment(),CountyContract.CountyView {

    /**
     * initViews reads all four values with arguments!!, so a fragment built without create fails
     * at those reads.
     */
    companion object Factory {
        private const val PROVINCE_CODE = "province_code"
        private const val PROVINCE_NAME="province_name"
        private const val CITY_CODE ="city_code"
        private const val CITY_NAME ="city_name"

        @JvmStatic
        fun create(provinceCode: String,provinceName:String,cityCode:String,cityName:String): CountyFragment =CountyFragment().apply{
            arguments=Bundle().apply{
                putString(PROVINCE_CODE, provinceCode)
                putString(PROVINCE_NAME,provinceName)
                putString(CITY_CODE, cityCode)
                putString(CITY_NAME,cityName)
            }
        }
    }
    @Inject lateinit  var countyPresenter: CountyPresenter
    @Inject lateinit var countyAdapter: CountyAdapter
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null

    lateinit var  provinceName:String
    lateinit var provinceCode:String
    lateinit var cityCode:String
    lateinit var cityName:String

    /**
     * Needs countyPresenter to be injected first; reading the lateinit field before that throws.
     */
    override fun createPresenter(): MvpContract.BasePresenter2 =countyPresenterContract()

    override fun injectDependencies() {
        activityComponent.injectCountyFragment(this)
    }

    override fun getLayoutId(): Int =R.layout.fragment_district

    override fun initViews() {

       toolbar.setNavigationOnClickListener{
           (activity as DistrictActivity).restoreCity()
       }
        textAreaName.text="县"

        val items= mutableListOf<CountyResponse.SdataBean>()
        // A new, empty adapter replaces the injected one before the LRecyclerViewAdapter wrapper
        // is built, so later item changes reach the list on screen.
        countyAdapter= CountyAdapter(context)
        countyAdapter.setItems(items)

        provinceName= arguments!!.getString(PROVINCE_NAME)
        provinceCode= arguments!!.getString(PROVINCE_CODE)
        cityCode= arguments!!.getString(CITY_CODE)
        cityName= arguments!!.getString(CITY_NAME)

        countyAdapter.setOnLearnCenterListener(object : CountyAdapter.OnCountyClickListener {
            // Sends all six values, with the county's areaName before its areaNo, unlike the
            // code-then-name order used for province and city. The province and city are read from
            // the fields at tap time.
            override fun onCountySelected(bean: CountyResponse.SdataBean) {
                (activity as DistrictActivity).apply {
                    this.finishWithResult(this@CountyFragment.provinceCode,this@CountyFragment.provinceName,this@CountyFragment.cityCode,this@CountyFragment.cityName,bean.areaName,bean.areaNo)
                }
            }
        })

        lRecyclerViewAdapter = LRecyclerViewAdapter(countyAdapter)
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
        // Progress goes up before the request so the presenter's success callback can dismiss it.
        loadData()
        // Only the city code is sent. The province fields are kept only to be passed on in the
        // result.
        countyPresenter.loadCounties(cityCode)
    }

    protected fun countyPresenterContract():CountyContract.Presenter =countyPresenter

    /**
     * Appends without clearing, so it relies on the list being empty beforehand, as it is after
     * initViews and updateCity. The !! requires initViews to have run.
     */
    override fun showCountyList(reponse: CountyResponse) {
        countyAdapter.items.addAll(reponse.sdata)
        lRecyclerViewAdapter!!.notifyDataSetChanged()
    }

    // Shows the loading indicator with the default message
    fun loadData() {
        showProgress()
    }

    override fun hideLoading() {
        dismissProgress()
    }

    /**
     * Switches to another city in place. It stores the new values for the selection listener and
     * empties the list at once, which also keeps showCountyList's append from mixing old and new
     * counties. Then it reloads.
     */
    fun updateCity(provinceCode: String,provinceName: String,cityCode: String,cityName: String){
        this.provinceCode=provinceCode
        this.provinceName=provinceName
        this.cityName=cityName
        this.cityCode=cityCode
        countyAdapter.items.clear()
        lRecyclerViewAdapter?.notifyDataSetChanged()
        loadData()
        countyPresenter.loadCounties(cityCode)
    }
}
