/*
 * Builds a request from terminal serial numbers typed or scanned into inflated rows and hands it
 * to the injected presenter. A row's scan icon stores that row's EditText in pendingEditText
 * before opening the scan screen, and onActivityResult writes the returned text into it.
 * Submitting joins the non-empty rows with commas, shows progress and calls addTerminal;
 * onTerminalAddSuccess then routes home and finishes.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bind_terminal.*

class AddTerminalActivity : BaseActivity(), AddTerminalContract.View {

    // The presenter getter reads this lateinit field, so calling it before inject in injectDependencies
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var addTerminalPresenter: AddTerminalPresenter
    // Row that receives the next scan result; it is set only when a scan icon is tapped and is
    // null until then, so a result arriving earlier is dropped.
    private var pendingEditText: EditText? = null
    private var terminalNos = emptyString
    private var isEnabled = true
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return presenter
    }
    override fun getLayoutId(): Int
        = R.layout.activity_bind_terminal


    override fun injectDependencies() {
        activityComponent.injectAddTerminal(this)

    }


    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        val inflate = LayoutInflater.from(this@AddTerminalActivity)
        this.layoutInflater = inflate
        addTerminalItemView()
        btnComplete.setOnClick {

            // Reset first so a second tap does not append to the previous string.
            terminalNos = emptyString
            var tag: String?

            tag = (preferences.getString("merchantadd_type"))

            if (tag == "specialMerc") {
            }


            // Each child must contain editTerminalNo, as the lookup is used without a null check;
            // empty rows are skipped, so rows "A1", "", "B2" give "A1,B2,".
            var i = 0
            while (i <= layoutTerminal.childCount - 1) {
                val view = layoutTerminal.getChildAt(i)
                val etTerminal = view.findViewById<EditText>(R.id.editTerminalNo)
                val terminal = etTerminal.text.toString()
                if (!(TextUtils.isEmpty(terminal))) {
                    terminalNos += terminal
                    terminalNos += ","
                }

                i++
            }

            if (!TextUtils.isEmpty(terminalNos)) {
                // Drops the one trailing comma, turning "A1,B2," into "A1,B2". If every row was
                // empty the string stays empty and only the toast appears.
                if (terminalNos.endsWith(",")) {
                    terminalNos = terminalNos.substring(0, terminalNos.length - 1)
                }
                showDefaultProgress()
                addTerminalPresenter.addTerminal(terminalNos)
            } else {
                val toast = Toast.makeText(this, "没有添加机具信息", Toast.LENGTH_SHORT)
                toast.show()
            }

        }


    }
    private fun addTerminalItemView() {
        // No parent is passed, so the item root's layout params are ignored until addView assigns
        // defaults.
        val view = layoutInflater.inflate(R.layout.item_add_terminal, null)
        val scanCode: ImageView? = view?.findViewById(R.id.scanCode)
        val etTerminal: EditText? = view?.findViewById(R.id.editTerminalNo)
        if (scanCode != null) {
            scanCode.setOnClick {
                pendingEditText = etTerminal
                navigateForResult("/scancode/actitity", 10000)
            }
        }

        layoutTerminal.addView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any OK result carrying data writes its "qrcode"
        // extra into the remembered row.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val s:String="qrcode"
            val s1 = data.getStringExtra(s)
            pendingEditText?.setText(s1)

        }
    }
    protected val presenter: AddTerminalContract.AddTerminalPresenterContract
        get() = addTerminalPresenter


    override fun onTerminalAddSuccess(baseResponse: BaseResponse) {
        showError("入网成功")


        // CLEAR_TOP with SINGLE_TOP returns to an existing home screen and removes the activities
        // above it; finish then closes this one as well.
        ARouter.getInstance().build("/home/actitity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)

        finish()


    }


}
