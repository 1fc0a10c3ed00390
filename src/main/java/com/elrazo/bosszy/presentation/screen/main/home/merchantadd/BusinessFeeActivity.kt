/*
 * Screen where the user picks settlement timing (T1 or T0), terminal type (QPOS or POS) and a
 * business scope before moving on to the fee screen. Tapping the scope row asks the presenter for
 * the scope list, and showBusinessMcc then opens the scope picker for a result. onActivityResult
 * stores the entry the picker returns. btnNext refuses to continue until a scope has come back,
 * then writes the choices to preferences under merchant_add_ keys and routes to /fee/activity with
 * the same settlement and source values.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.data.response.BusinessScopeResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_business_fee.*

class BusinessFeeActivity : BaseActivity(), BusinessScopeMccContract.BusinessScopeMccView {

    // Set only by a RESULT_OK return from the picker; btnNext checks this flag rather than
    // selectedScope, which can still be null if the result carried no data.
    private var scopeSelected = false
    private var selectedScope: BusinessScopeResponse.SdataBean? = null

    @Inject
    lateinit var businessFeePresenter: BusinessFeePresenter

    override fun createPresenter(): BusinessScopeMccContract.BusinessScopeMccPresenter = businessFeePresenter

    override fun injectDependencies() {
        activityComponent.injectBusinessFee(this)
    }

    override fun getLayoutId() = R.layout.activity_business_fee

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        // The QPOS network-type options are shown only while the QPOS button is checked; any other
        // choice hides them.
        groupPosType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == rbQpos.id) {
                layoutQposNetInType.visibility = View.VISIBLE
            } else {
                layoutQposNetInType.visibility = View.GONE
            }
        }
        layoutBusinessScope.setOnClick {
            // The presenter's success path calls hideLoading, and the fixed "1" is sent as
            // isPersonnel.
            showDefaultProgress()
            businessFeePresenter.requestBusinessScope("1")
        }

        btnNext.setOnClick {
            if (!scopeSelected) {
                Toast.makeText(this@BusinessFeeActivity, "请选择经营范围", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }
            preferences.apply {
                // Any state other than rbT1 checked saves T0, and any other than rbQpos saves POS,
                // so an unchecked group falls back to T0 and POS.
                putString("merchant_add_settleType", if (rbT1.isChecked) "T1" else "T0")
                putString("merchant_add_products", if (rbQpos.isChecked) "QPOS" else "POS")
                putString("merchant_add_buslicenseno", "0")
                // Only QPOS offers a profit-type choice (rbQposBz gives BZ, otherwise SQ); POS
                // always saves BZ.
                if (rbQpos.isChecked)
                    putString("merchant_add_profittype", if (rbQposBz.isChecked) "BZ" else "SQ")
                else
                    putString("merchant_add_profittype", "BZ")
            }
            ARouter.getInstance().build("/fee/activity")
                    .withString("settleWay", if (rbT1.isChecked) "T1" else "T0")
                    .withString("source", if (rbQpos.isChecked) "QPOS" else "POS")
                    .navigation()
        }
    }

    override fun showBusinessMcc(response: BusinessMccResponse) {
        // The picker is opened for a result with request code 10000, but onActivityResult acts on
        // any RESULT_OK without comparing the code.
        ARouter.getInstance().build("/businessscope/activity")
                .withObject("businessScope", response)
                .withString("isPersonnel", "1")
                .navigation(this, 10000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            scopeSelected = true
            // The chosen entry comes back as a Serializable extra named data; the nullable cast
            // lets null through when the intent or extra is missing, and the null-safe reads below
            // then save null values.
            selectedScope = data?.getSerializableExtra("data") as BusinessScopeResponse.SdataBean?
            preferences.apply {
                putString("merchant_add_custommcctype", selectedScope?.customCode)
                putString("merchant_add_mcctype", selectedScope?.mccType)
                putString("merchant_add_mcc", selectedScope?.mcc)
                putString("merchant_add_bizscope", selectedScope?.mcc)
            }
            textBusinessScope.text = selectedScope?.mccName
        }
    }
}
