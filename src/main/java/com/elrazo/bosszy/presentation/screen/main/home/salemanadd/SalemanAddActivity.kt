/*
 * Form screen that adds a user from a phone number and a name. The toolbar menu opens the entry
 * auth route, and the OK button checks the input before calling salemanAddPresenter.addSaleman
 * under a progress indicator. When the presenter reports success, showResult shows a toast and
 * closes the screen.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import android.text.TextUtils
import android.widget.Toast

import com.elrazo.arch.BasePresenter2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_salemanadd.*

class SalemanAddActivity : BaseActivity(),SalemanAddContract.View{


    @Inject
    lateinit var salemanAddPresenter: SalemanAddPresenter



    // The base class gets the injected salemanAddPresenter through presenterContract, so injection
    // must come first.
    override fun createPresenter(): BasePresenter2 {
        return presenterContract
    }

    override fun getLayoutId(): Int = R.layout.activity_salemanadd

    override fun injectDependencies() {
        //注入
        activityComponent.injectSalemanAdd(this)
    }

    override fun initViews() {
        //返回
        toolbar.setNavigationOnClickListener { finish() }

        //添加业务员
        toolbar.inflateMenu(R.menu.saleman_add)
        // Returning true for every item marks each menu click as handled, including ids that match
        // no branch.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.actionAuth ->
                // 打开业务员认证界面
                    navigateTo("/entryauth/activity")

                else -> {
                }
            }
            true
        }

        // 确定按钮
        btnOk.setOnClick {
            val phone = editPhone.text.toString()
            val name = editName.text.toString()
            // The checks run in order and stop at the first failure: with both fields empty, only
            // the phone toast appears.
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this@SalemanAddActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(name)) {
                Toast.makeText(this@SalemanAddActivity, "请输入姓名", Toast.LENGTH_SHORT).show()
            } else if (!CommonUtils.isPhoneNumber(phone)) {
                Toast.makeText(this@SalemanAddActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            } else {
                // 添加业务员
                showDefaultProgress()
                salemanAddPresenter.addSaleman(phone, name)
            }
        }

    }

    override fun showResult(response: BaseResponse) {
        Toast.makeText(this, "添加业务员成功", Toast.LENGTH_SHORT).show()
        // Closing on success returns to the previous screen with nothing passed back.
        finish()
    }


    protected val presenterContract: SalemanAddContract.Presenter
        get() = salemanAddPresenter
}
