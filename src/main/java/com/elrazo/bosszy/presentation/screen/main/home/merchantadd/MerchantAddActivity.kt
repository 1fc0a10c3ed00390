/*
 * Entry screen for adding a merchant: once the agreement box is ticked, the user picks a personal,
 * business or special merchant, and the choice is recorded in AppPreferences before moving on to
 * the check-code screen. Each choice first wipes the draft merchant fields stored under
 * merchant_add_* keys, then writes flags for its own type. The personal path navigates at once;
 * the business and special paths first ask MerchantAddPresenter for the supported account types
 * and go on only when showAccountTypes is called back. The special path also requires location
 * permission before any of this happens.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.Manifest
import android.annotation.SuppressLint
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.data.response.SupportAccountTypeResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_merchantadd.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MerchantAddActivity : BaseActivity(), AccountTypeContract.AccountTypeView {
    /**
     * Holds the type whose account-type request is in flight; it is set just before
     * loadSupportAccountType because showAccountTypes reads it to pick the lead flag and
     * merchantadd_type, and a later click overwrites it, so the reply uses whichever type was
     * chosen last.
     */
    var accountType = emptyString

    override fun createPresenter(): MvpContract2.BasePresenter2<*>? {
        // salemanPresenter is lateinit, so this throws UninitializedPropertyAccessException if it
        // is called before injectDependencies has run; the cast throws ClassCastException if the
        // injected object is not a BasePresenter2.
        return getContractPresenter() as MvpContract2.BasePresenter2<*>
    }

    @Inject
    lateinit var salemanPresenter: MerchantAddPresenter

    protected fun getContractPresenter(): MerchantAddContract {
        return salemanPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merchantadd
    }

    override fun injectDependencies() {
        activityComponent.injectMerchantAdd(this)
    }

    @SuppressLint("CheckResult")
    override fun  initViews() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // throttleFirst lets the first click through and drops the rest for defaultId seconds, so
        // a double tap opens one page rather than two.
        RxView.clicks(textAgreement).throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // Opens the agreement page in the routed web view with its title shown; this
                    // does not tick cbAgree.
                    ARouter.getInstance().build("/webview/actitity")
                            .withString("url", ApiConfig.specMercBankCardService)
                            .withBoolean("showTitle", true)
                            .navigation(this)
                }

        RxView.clicks(textPersonal).throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    // Every type button is gated on the agreement checkbox; when it is unticked,
                    // only a short toast is shown and no preference is written.
                    if (cbAgree.isChecked) {
                        //填充默认值
                        fillDefaultFields()
                        // These writes come after fillDefaultFields because that method also
                        // clears merchant_add_merctype; here merctype ends up "private" and
                        // merchantadd_type is emptied, marking a personal merchant.
                        preferences.putString("merchant_add_leadflag", "")
                        preferences.putString("merchant_add_depositamt", "")
                         preferences.putString("merchantadd_type", emptyString)
                        preferences.putString("merchant_add_depositamt", "")
                        preferences.putString("merchant_add_serviceChargeParty", "")
                        preferences.putString("merchant_add_termType", "")
                        preferences.putString("merchant_add_merctype", "private")
                        // The personal path skips the account-type request and goes straight to
                        // the check-code screen.
                        navigateTo("/inputcheckcode/actitity")
                    } else {
                        Toast.makeText(this,"请先查看并同意协议", Toast.LENGTH_SHORT).show()
                    }
                }

        RxView.clicks(textMerchant).throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    if (cbAgree.isChecked) {
                        //填充默认值
                        fillDefaultFields()
                        // These values are provisional: on a successful reply, showAccountTypes
                        // clears the draft again and rewrites the same keys, so only its values
                        // remain for the next screen.
                        preferences.putString("merchant_add_leadflag", "")
                        preferences.putString("merchant_add_depositamt", "")
                        preferences.putString("merchantadd_type", "businessMerc")
                        preferences.putString("merchant_add_depositamt", "")
                        preferences.putString("merchant_add_termType", "")
                        preferences.putString("merchant_add_serviceChargeParty", "")
                        preferences.putString("merchant_add_merctype", "business")
                        // Must be set before the request so that the callback can tell a business
                        // reply from a special one.
                        accountType = "businessMerc"
                        salemanPresenter.loadSupportAccountType(accountType)
                    } else {
                        Toast.makeText(this,"请先查看并同意协议", Toast.LENGTH_SHORT).show()
                    }
                }
        RxView.clicks(textSpecial).throttleFirst(defaultId, TimeUnit.SECONDS)
                .subscribe {
                    if (cbAgree.isChecked) {
                        // For the special type nothing is stored until location permission is
                        // granted.
                        requestLocationPermission()
                    } else {
                        Toast.makeText(this,"请先查看并同意协议", Toast.LENGTH_SHORT).show()
                    }
                }
    }

    @SuppressLint("CheckResult")
    private fun requestLocationPermission() {
        // request() emits a single boolean that is true only if both coarse and fine location are
        // granted; refusing either one leads to the error branch.
        RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        //填充默认值
                        fillDefaultFields()
                        // The lead flag "specialMerc" is what sets this path apart;
                        // showAccountTypes derives it again from accountType, so the two writes
                        // agree.
                        preferences.putString("merchant_add_leadflag", "specialMerc")
                        preferences.putString("merchant_add_depositamt", "")
                        preferences.putString("merchantadd_type", "specialMerc")
                        preferences.putString("merchant_add_depositamt", "")
                        preferences.putString("merchant_add_termType", "")
                        preferences.putString("merchant_add_serviceChargeParty", "")
                        preferences.putString("merchant_add_merctype", "business")
                        accountType = "specialMerc"
                        salemanPresenter.loadSupportAccountType(accountType)

                    } else {
                        // On refusal nothing is written and no request is made, so the user stays
                        // on this screen.
                        showError("您未开启定位服务，无法完成入网，请开启服务后重试")
                    }
                }
    }

    /**
     * Resets the whole stored merchant draft to empty values so that fields from an earlier draft
     * are not carried over; because this also clears merchant_add_merctype, each caller writes
     * merctype again after calling it.
     */
    private fun fillDefaultFields() {
        preferences.putString("merchant_add_bankareacode", emptyString)
        preferences.putInt("merchant_add_contriflag", 0)
        preferences.putString("merchant_add_prilegnotsettlename", emptyString)
        preferences.putString("merchant_add_prilegnotsettleidcard", emptyString)
        preferences.putString("merchant_add_pulicaccname", emptyString)
        preferences.putString("merchant_add_bankcode", emptyString)
        preferences.putString("merchant_add_linkno", emptyString)
        preferences.putString("merchant_add_regmeridcardname", emptyString)
        preferences.putString("merchant_add_custommcctype", emptyString)
        preferences.putString("merchant_add_legalcardvalidityperoid", emptyString)
        preferences.putString("merchant_add_settleType", emptyString)
        preferences.putString("merchant_add_mcctype", emptyString)
        preferences.putString("merchant_add_mcc", emptyString)
        preferences.putString("merchant_add_bizscope", emptyString)
        preferences.putString("merchant_add_products", emptyString)
        preferences.putString("merchant_add_phone", emptyString)
        preferences.putString("merchant_add_mercname", emptyString)
        preferences.putString("merchant_add_merctype", emptyString)
        preferences.putString("merchant_add_ratecode", emptyString)
        preferences.putString("merchant_add_regmeridcardnum", emptyString)
        preferences.putString("merchant_add_regmeraddress", emptyString)
        preferences.putString("merchant_add_regmerprovcode", emptyString)
        preferences.putString("merchant_add_regmercitycode", emptyString)
        preferences.putString("merchant_add_regmerareacode", emptyString)
        preferences.putString("merchant_add_buslicenseno", emptyString)
        preferences.putString("merchant_add_bankphone", emptyString)
        preferences.putString("merchant_add_bankaccnum", emptyString)
        preferences.putString("merchant_add_bankname", emptyString)
        preferences.putString("merchant_add_bankprovcode", emptyString)
        preferences.putString("merchant_add_bankcitycode", emptyString)
        preferences.putString("merchant_add_bankareacode", emptyString)
        preferences.putString("merchant_add_idcardnumonepicture", emptyString)
        preferences.putString("merchant_add_idcardnumtwopicture", emptyString)
        preferences.putString("merchant_add_profittype", emptyString)
        preferences.putString("merchant_add_buslicensevalidityperoid", emptyString)
        preferences.putString("merchant_add_buslicensepicture", emptyString)
        preferences.putString("merchant_add_placeandbuslicensepicture", emptyString)
        preferences.putString("merchant_add_placepicture", emptyString)
        preferences.putString("merchant_add_place2picture", emptyString)
        preferences.putString("merchant_add_place3picture", emptyString)
        preferences.putString("merchant_add_headpicture", emptyString)
        preferences.putString("merchant_add_poslocationpicture", emptyString)
        preferences.putString("merchant_add_agrtpicture", emptyString)
        preferences.putString("merchant_add_legalrpsonhandheldpicture", emptyString)
        preferences.putString("merchant_add_leasepicture", emptyString)
        preferences.putString("merchant_add_bankcardonbackpicture", emptyString)
        preferences.putString("merchant_add_bankCardPicture", emptyString)
        preferences.putString("merchant_add_settlecertificatepicture", emptyString)
        preferences.putString("merchant_add_opnaccountpictuer", emptyString)
        preferences.putString("merchant_add_otherpicture", emptyString)
        preferences.putString("merchant_add_other2picture", emptyString)
        preferences.putString("merchant_add_handheldvisionpicture", emptyString)
        preferences.putString("merchant_add_handheldnearlypicture", emptyString)
        // Unlike the other fields, this flag is reset to "N" rather than emptied.
        preferences.putString("merchant_add_issupportauthorize", "N")
        preferences.putString("merchant_add_bankcardIdCardValidityPeroid", emptyString)
        preferences.putString("merchant_add_settleidcardnumonepicture", emptyString)
        preferences.putString("merchant_add_settleidcardnumtwopicture", emptyString)
        preferences.clearLivenessTimes()
        // These two keys use upper-case names, unlike the merchant_add_ keys, but they are cleared
        // as part of the same draft.
        preferences.putString("MERCHANT_BANKBRANCHLINKNO", emptyString)
        preferences.putString("MERCHANT_BANKBRANCHNAME", emptyString)
        preferences.putString("merchant_add_groupPhotoPicture", emptyString)
    }


    override fun showAccountTypes(response: SupportAccountTypeResponse) {
        // The supported account types are stored first; fillDefaultFields below does not touch
        // this key, so the value survives the reset.
        preferences.putString("MERCHANT_SUPPORT_ACCOUNT_TYPE", response.supportAccountType)
        // Example: after the special button, accountType is "specialMerc", so leadflag becomes
        // "specialMerc"; after the business button it is "businessMerc" and leadflag is emptied.
        // leadflag is not among the keys fillDefaultFields clears, so writing it before the reset
        // keeps it.
        if (accountType == "specialMerc")
            preferences.putString("merchant_add_leadflag", "specialMerc")
        else
            preferences.putString("merchant_add_leadflag", "")
        //填充默认值
        fillDefaultFields()
        preferences.putString("merchant_add_depositamt", "")
        // merchantadd_type mirrors accountType, so each of the two paths records its own type
        // here, while merctype is "business" for both.
        preferences.putString("merchantadd_type", accountType)
        preferences.putString("merchant_add_depositamt", "")
        preferences.putString("merchant_add_termType", "")
        preferences.putString("merchant_add_serviceChargeParty", "")
        preferences.putString("merchant_add_merctype", "business")
        // Navigation happens only on a successful reply; on error the user stays here with the
        // values the click handler wrote.
        navigateTo("/inputcheckcode/actitity")

    }

}
