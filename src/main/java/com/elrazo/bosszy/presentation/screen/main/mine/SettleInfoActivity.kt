/*
 * Displays the salesman's settlement details and lets the user open a screen to change them. On
 * start it shows a progress indicator and asks SettleInfoPresenter to load the details. The
 * presenter answers through showSettleInfo, which keeps the first list entry in settleInfo.
 * Tapping the change text routes to another screen, passing that entry's name and ID number. A
 * RESULT_OK coming back triggers the same load again.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.SettleInfoResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_settleinfo.*
import javax.inject.Inject

class SettleInfoActivity : BaseActivity(), SettleInfoContract.View {

    /**
     * Declared lateinit, so reading it before injectDependencies fills it through the activity
     * component throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settleInfoPresenter: SettleInfoPresenter

    /**
     * Null until the first successful load, and it stays null when the response list is empty; the
     * route extras then carry null.
     */
    private var settleInfo: SettleInfoResponse.ListBean? = null

    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectSettleInfo(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        textChangeSettle.setOnClick {
            ARouter.getInstance().build("/changesettleinfo/actitity")
                    .withString("settlename", settleInfo?.userName)
                    .withString("idcardno", settleInfo?.idcardNum)
                    .navigation(this, 10000)
        }
        showDefaultProgress()
        settleInfoPresenter.loadSettleInfo()
    }

    protected fun providePresenter(): SettleInfoContract.Presenter {
        return settleInfoPresenter
    }

    override fun showSettleInfo(response: SettleInfoResponse) {
        // Only the first entry is shown; an empty list leaves settleInfo null.
        settleInfo = response.list.firstOrNull()
        textSettleName.d(settleInfo?.userName)
        textSettleIdCardNo.d(CommonUtils.maskIdCard(settleInfo?.idcardNum))
        textSettleBankCardNo.d(CommonUtils.maskBankCard(settleInfo?.bankCardNum))
        textSettleBankName.d(settleInfo?.bankName)
        textSettleArea.d(settleInfo?.provName + "-" + settleInfo?.cityName)
        textSettlePhone.d(settleInfo?.phoneNum)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the settlement details once the change screen reports success
        if (resultCode == Activity.RESULT_OK) {
            showDefaultProgress()
            settleInfoPresenter.loadSettleInfo()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settleinfo
    }
}
