/*
 * Collects a new merchant's basic details (shop name, licence number, licence validity date,
 * business scope and, for some scopes, pre-auth support) and checks them on the device before
 * asking the presenter to validate the name and licence with the server. Choosing a scope also
 * goes through the presenter, which fetches MCC data; showBusinessMcc forwards that data to a
 * scope screen, and the chosen item comes back in onActivityResult. After the server check
 * succeeds, showBaseResult writes every field to preferences under merchant_add_* keys and opens
 * the fee screen. The fields hasSelectedScope, licenseValidity and supportAuthorize carry state
 * between these callbacks and the final save.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.data.response.BusinessScopeResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.base.MvpContracts
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.hide
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.elrazo.bosszy.presentation.utils.view.show
import com.elrazo.bosszy.presentation.widget.pickers.picker.DatePickerDialog
import kotlinx.android.synthetic.main.activity_addinfo.*
import java.util.Calendar
import javax.inject.Inject

class AddInfoActivity : BaseActivity(), BusinessMccContract.BusinessMccView {

    /**
     * Filled by injectDependencies. Because it is lateinit, reading it before injection throws,
     * and both createPresenter and the click handlers rely on it.
     */
    @Inject
    lateinit var addInfoPresenter: AddInfoPresenter

    //是否已选择营业范围
    private var hasSelectedScope = false
    /**
     * Holds the last item returned by the scope screen; its mcc decides whether the pre-auth
     * option is shown.
     */
    private var selectedScope: BusinessScopeResponse.SdataBean? = null
    private var shopName: String = emptyString
    private var businessLicence: String = emptyString
    /**
     * Only the date picker callbacks set this, so an empty value means no date was picked, and it
     * blocks the OK button.
     */
    private var licenseValidity: String = emptyString
    /**
     * Stays "N" unless the pre-auth dialog is answered; it is saved as "N" while that option is hidden.
     */
    private var supportAuthorize = "N"

    /**
     * Hands the base class the same injected presenter that getPresenter returns, cast to the base
     * presenter type.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<MvpContracts.ContractView> {
        return getPresenter() as MvpContract2.BasePresenter2<MvpContracts.ContractView>
    }

    override fun injectDependencies() {
        activityComponent.injectAddInfo(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        // Writes the default settlement type each time the screen opens; showBaseResult overwrites
        // it from the radio buttons.
        preferences.putString("merchant_add_settleType", "T1")

        // 点击选择业营范围
        layoutBusinessScope.setOnClick {
            showDefaultProgress()
            addInfoPresenter.requestBusinessScope("0")
        }

        val merchantadd_type = preferences.getInt("merchant_add_contriflag")
        val merchant_type = preferences.getString("merchantadd_type")
        // 商户类型为 specialMerc 或 businessMerc 且 contriflag 为 3 时，隐藏 Ts 结算选项

        if (merchant_type == "specialMerc" || merchant_type == "businessMerc") {
            if (merchantadd_type == 3) {
                rbTs.visibility = View.GONE
            } else {
                rbTs.visibility = View.VISIBLE
            }
        } else {
            rbTs.visibility = View.VISIBLE
        }

        // 营业执照日期
        textLicenseDate.setOnClick {
            val calendar = Calendar.getInstance()
            var year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based but the picker takes 1-based months, as
            // setRangeStart(2018, 1, 1) shows: January gives 0 + 1 = 1.
            var month = calendar.get(Calendar.MONTH) + 1
            var day = calendar.get(Calendar.DAY_OF_MONTH)
            val picker = DatePickerDialog(this@AddInfoActivity)
            //         设置上下年分限制
            picker.setCyclic(true)
            picker.setUseWeight(true)
            // The long-term option stores 2099-12-31, the range end, so it matches the latest date
            // the wheels allow.
            picker.setRangeStart(2018, 1, 1)
            picker.setRangeEnd(2099, 12, 31)
            picker.setSelectedDate(year, month, day)
            picker.setLabelVisible(true)
            picker.setTextColor(Color.BLACK)
            //添加事件回调
            picker.setOnDatePickListener(object : DatePickerDialog.OnDatePickListenerAdapter() {
                override fun onDatePicked(year: String?, month: String?, day: String?) {
                    // Joins the picker's strings as given. For year "2024", month "5" and day "9"
                    // this stores "2024-5-9", so any zero padding has to come from the picker.
                    licenseValidity = "$year-$month-$day"
                    textLicenseDate.d(licenseValidity)
                }

                override fun onLongTermSelected() {
                    licenseValidity = "2099-12-31"
                    textLicenseDate.d(licenseValidity)
                }
            })
            //监听年月日滚轮变化
            picker.setOnWheelListener(object : DatePickerDialog.OnWheelChangeListener {
                override fun onYearChanged(index: Int, year: String) {
                }

                override fun onMonthChanged(index: Int, month: String) {
                }

                override fun onDayChanged(index: Int, day: String) {
                }
            })
            //开始选择
            picker.show()
        }

        // 是否支持消费撤销预授权完成
        textPreAuth.setOnClick {
            // A new bottom dialog is built on every tap. Each choice handler closes its own
            // instance before recording "Y" or "N".
            val dialog = Dialog(this@AddInfoActivity, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this@AddInfoActivity).inflate(R.layout.dialog_preauth, null)
            dialog.setContentView(contentView)
            val textFuwushang = dialog.findViewById<TextView>(R.id.textFuwushang)
            val textShanghu = dialog.findViewById<TextView>(R.id.textShanghu)
            textFuwushang.setOnClick {
                dialog.dismiss()
                textPreAuth.d("是")
                supportAuthorize = "Y"
            }
            textShanghu.setOnClick {
                dialog.dismiss()
                textPreAuth.d("否")
                supportAuthorize = "N"
            }
            // setContentView wraps the view in match-parent layout params, so they exist here; the
            // width is then pinned to the full screen width in pixels.
            val layoutParams = contentView.layoutParams
            layoutParams.width = resources.displayMetrics.widthPixels
            contentView.layoutParams = layoutParams
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
            dialog.show()
        }

        // 确定
        btnOk.setOnClick {
            shopName = editShopName.text.toString()
            businessLicence = editBusinessLicence.text.toString()
            if (TextUtils.isEmpty(shopName)) {
                Toast.makeText(this@AddInfoActivity, "请输入店铺名称", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(businessLicence)) {
                Toast.makeText(this@AddInfoActivity, "请输入营业执照编号", Toast.LENGTH_SHORT).show()
            } else if (CommonUtils.containsChinese(businessLicence)) {
                Toast.makeText(this@AddInfoActivity, "请输入正确的营业执照编号", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(licenseValidity)) {
                Toast.makeText(this@AddInfoActivity, "营业执照有效期不能为空", Toast.LENGTH_SHORT).show()
            } else if (!hasSelectedScope) {
                Toast.makeText(this@AddInfoActivity, "请先选择营业范围", Toast.LENGTH_SHORT).show()
            } else {
                // The presenter's success callback hides this progress before showBaseResult runs.
                showDefaultProgress()
                addInfoPresenter.submitBaseInfo(shopName, businessLicence)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_addinfo
    }

    fun getPresenter(): BusinessMccContract.BusinessMccPresenter {
        return addInfoPresenter
    }

    /**
     * Opens the scope picker with the fetched MCC data and request code 10000; the user's choice
     * returns through onActivityResult.
     */
    override fun showBusinessMcc(response: BusinessMccResponse) {
        ARouter.getInstance()
                .build("/businessscope/activity")
                .withObject("businessScope", response)
                .withString("isPersonnel", "0")
                .navigation(this, 10000)
    }

    /**
     *保存基本信息至本地，跳转至费率设置页面
     */
    override fun showBaseResult(response: BaseResponse) {
        // shopName and businessLicence hold the values captured when OK was pressed, not the
        // current text of the edit fields.
        preferences.putString("merchant_add_mercname", shopName)
        preferences.putString("merchant_add_buslicenseno", businessLicence)
        preferences.putString("merchant_add_products", "POS")//入网产品:默认 POS
        preferences.putString("merchant_add_buslicensevalidityperoid", licenseValidity)//营业执照有效期

        //分润类型
        preferences.putString("merchant_add_profittype", "BZ")
        // Only rbT1 maps to "T1"; any other checked option, including rbTs, is saved and passed on
        // as "T0".
        preferences.putString("merchant_add_settleType", if (rbT1.isChecked) "T1" else "T0")//T1结算方式
        preferences.putString("merchant_add_issupportauthorize", if (textPreAuth.visibility == View.VISIBLE) supportAuthorize else "N")

        ARouter.getInstance().build("/fee/activity")
                .withString("settleWay", if (rbT1.isChecked) "T1" else "T0")//T1结算方式
                .withString("source", "POS")
                .navigation()

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any RESULT_OK returned to this screen marks the scope as
        // chosen.
        if (resultCode == Activity.RESULT_OK) {
            //选择了营业范围时
            hasSelectedScope = true
            selectedScope = data?.getSerializableExtra("data") as BusinessScopeResponse.SdataBean?//获取到子类list选项传递回来的值
            preferences.putString("merchant_add_custommcctype", selectedScope?.customCode)
            preferences.putString("merchant_add_mcctype", selectedScope?.mccType)
            preferences.putString("merchant_add_mcc", selectedScope?.mcc)
            // The bizscope key receives the same mcc value as the mcc key.
            preferences.putString("merchant_add_bizscope", selectedScope?.mcc)
            textBusinessScope.text = selectedScope?.mcc + " " + selectedScope?.mccName

            //是否支持消费撤销预授权完成 如果选择的是7011/7512/7513 选项的话 增加是否支持消费撤销预授权完成选项
            if (selectedScope?.mcc.equals("7011") || selectedScope?.mcc.equals("7512") || selectedScope?.mcc.equals("7513")) {
                textPreAuth.show()
            } else {
                textPreAuth.hide()
            }
        }
    }
}
