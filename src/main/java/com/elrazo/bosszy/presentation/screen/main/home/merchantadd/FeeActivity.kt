/*
 * Lets the user pick a fee rate while adding a merchant, then moves on to the next step. Tapping
 * the fee row asks FeePresenter for rates, using the injected settleWay and source plus the stored
 * profit type and merchant type. The presenter calls showFee, which opens the rate list for a
 * result. The rate that comes back in onActivityResult is saved and displayed, and only after that
 * will the next button route by the stored merchant type.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.content.Intent
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.BasePresenter2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.FeeResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_fee.*

class FeeActivity : BaseActivity(), FeeContract.FeeView {

    // @JvmField exposes these as plain fields so the autowired injector can assign them directly.
    // Both must be set before the fee row is tapped, because submitFee receives them asserted
    // non-null.
    @JvmField
    var settleWay: String? = null
    @JvmField
    var source: String? = null

    // Set only when a RESULT_OK result arrives. While it is false, the next button shows a toast
    // and stays put.
    private var isRateSelected: Boolean = false

    private var selectedRate: FeeResponse.SdataBean? = null

    lateinit var feePresenter: FeePresenter

    fun getPresenterContract(): FeeContract.Presenter = feePresenter

    override fun createPresenter(): BasePresenter2? = getPresenterContract()

    override fun injectDependencies() {
        activityComponent.injectFee(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        // The profit type is read once, when the views are set up, so a later change in
        // preferences does not reach the fee request.
        val profitType = preferences.getString("merchant_add_profittype")
        layoutFee.setOnClick {
            showDefaultProgress()
            val addType = preferences.getString("merchantadd_type")
            // merchant type code for the fee query: 1 business, 2 special, 0 otherwise
            var type = "0"
            when (addType) {
                "businessMerc" -> type = "1"
                "specialMerc" -> type = "2"
            }
            feePresenter.submitFee("POSPAY", settleWay!!, source!!, profitType, type)
        }

        btnNext.setOnClick {
            if (!isRateSelected) {
                Toast.makeText(this, "请先选择费率", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }

            // For example, "specialMerc" goes to the qualification upload route, and any other or
            // missing type goes to the terminal-adding route.
            when (preferences.getString("merchantadd_type")) {
                "businessMerc" -> {
                    navigateTo("/uploadattach/activity")
                }
                "specialMerc" -> {
                    navigateTo("/uploadqialify/activity")
                }
                else -> {
                    navigateTo("/addterminal/activity")
                }
            }
        }
    }

    override fun showFee(response: FeeResponse) {
        // The whole response is passed to the rate list as an object extra under "fee", with
        // request code 10000.
        ARouter.getInstance().build("/feelist/activity").withObject("fee", response).navigation(this, 10000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            isRateSelected = true
            // The picked SdataBean comes back under the "data" extra. Its rateCode is written to
            // preferences so the choice lives beyond this screen.
            selectedRate = data?.getSerializableExtra("data") as FeeResponse.SdataBean?
            preferences.putString("merchant_add_ratecode", selectedRate?.rateCode)
            showFeeDetails()
        }
    }

    // Copies each rate field into its own text view. A null selection sets every one of them to
    // null.
    private fun showFeeDetails() {
        textFee.text = selectedRate?.depict
        textDebitRate.text = selectedRate?.borrowFeeRate
        textDebitMax.text = selectedRate?.capAmt
        textCreditRate.text = selectedRate?.loanFeeRate
        textCreditAdd.text = selectedRate?.addFeeRate
        textAliPayRate.text = selectedRate?.qrAlipay
        textwechatPayRate.text = selectedRate?.qrWechat
        textunipayRate.text = selectedRate?.qrUnionpayDepict
    }

    override fun getLayoutId() = R.layout.activity_fee

}
