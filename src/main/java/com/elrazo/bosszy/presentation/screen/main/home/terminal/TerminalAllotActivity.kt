/*
 * Shows the terminal list page by page through the injected presenter, with pull-to-refresh and
 * load-more. The activity is the presenter's view, so results return through showBindResult or
 * showError. pageNumber is shared between loadTerminals and showBindResult: a full page advances
 * it and a refresh resets it to 1. A dialog collects start and end terminal numbers, typed or
 * scanned, and routes them to the terminal select screen. Scan results come back through
 * onActivityResult and fill the dialog field that asked for them.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.arch.BasePresenter2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.TerminalResponse
import com.elrazo.bosszy.presentation.adapter.TerminalManageAdapter
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.dialog.TerminalInputDialog
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.luseen.logger.Logger
import javax.inject.Inject
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

/**
 * 终端分配页面
 */
class TerminalAllotActivity : BaseActivity(), BindTerminalContract.View {

    /**
     * Set by the inject call in injectDependencies; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var terminalManagePresenter: TerminalManagePresenter
    /**
     * Its items list is cleared and appended to directly in showBindResult, and every change is
     * then announced through lRecyclerViewAdapter.
     */
    lateinit var terminalManagAdapter: TerminalManageAdapter
    /**
     * Wraps terminalManagAdapter for LRecyclerView, so data-change notifications must go through
     * this wrapper rather than the inner adapter.
     */
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private lateinit var dataList: ArrayList<TerminalResponse.TermListBean>
    private var clipboardManager: ClipboardManager? = null
    private lateinit var mClipData: ClipData
    private var dialog:TerminalInputDialog?=null
    //当前页数
    private  var pageNumber=1

    //扫描终端SN码申请对应的RequestCode
    private val startRequestCode=10000 //起始终端
    private val endRequestCode=10001   //结束终端

    override fun injectDependencies() {
        //注入
        activityComponent.injectTerminalAllot(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_terminal_allot
    }

    override fun createPresenter(): BasePresenter2 {
        // This reads the lateinit presenter field, so it only works once injectDependencies has
        // run.
        return  providePresenter()
    }

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // Stays nullable here, and copyTerminalNo asserts it non-null when it copies.
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        dialog= TerminalInputDialog(this)
        // width is 72dp converted to pixels and serves only as a margin in the y offset below;
        // height is 188dp, treated as the dialog's height when centering.
        val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 72f,
                resources.displayMetrics).toInt()
        val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 188f,
                resources.displayMetrics).toInt()
        val win = dialog!!.window
        //得到LayoutParams
        val wl = WindowManager.LayoutParams()
        wl.x = 0
        // Example: heightPixels 1920 at density 3 gives width 216 and height 564 px, so y =
        // -((1920 - 564) / 2 - 216) = -462. COMPLEX_UNIT_PX returns the value unchanged, so this
        // is just the negated pixel offset. The halving is integer division.
        wl.y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                -(((resources.displayMetrics.heightPixels - height) / 2) - width).toFloat(),
                resources.displayMetrics).toInt()
        //设置参数
        win.attributes = wl


        Logger.e("yyyyy == ${wl.y}")

        dialog?.setNoOnclickListener { }

        // On confirm, the dialog closes and both numbers are passed as the terminalStart and
        // terminalEnd extras to the terminal select route.
        dialog?.setYesOnclickListener(object : TerminalInputDialog.ConfirmListener {
            override fun onConfirm(startTerminal: String, endTerminal: String) {
                dialog?.dismiss()
                ARouter.getInstance().build("/terminalselect/activity")
                        .withString("terminalStart", startTerminal)
                        .withString("terminalEnd", endTerminal)
                        .navigation()
            }
        })

        // The request code records which field started the scan, so onActivityResult knows whether
        // to fill the start or the end number.
        dialog?.setScanListener( object : TerminalInputDialog.ScanListener {
            override fun onScan(isStart: Boolean) {
                if (isStart) {
                    navigateForResult("/scancode/actitity", startRequestCode)
                } else {
                    navigateForResult("/scancode/actitity", endRequestCode)
                }
            }
        })

        val textCheck=findViewById<ImageView>(R.id.imageTerminalCheck)

        // Only opens the dialog; the dialog's listeners handle everything after that.
        textCheck.setOnClick {
            dialog!!.show()
        }

        dataList = arrayListOf()

        terminalManagAdapter = TerminalManageAdapter(this)
        terminalManagAdapter.setItems(dataList)
        terminalManagAdapter.setOnTerminalListener(object : TerminalManageAdapter.TerminalListener {
            override fun onTerminalSelected(view: TextView) {
                copyTerminalNo(view)
            }
        })

        lRecyclerViewAdapter = LRecyclerViewAdapter(terminalManagAdapter)
        findViewById<LRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.recyclerView).adapter = lRecyclerViewAdapter
        findViewById<LRecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false

        val divider = DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_8)
                .setColorResource(R.color.activity_bg)
                .build()
        findViewById<LRecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<LRecyclerView>(R.id.recyclerView).addItemDecoration(divider)
        findViewById<LRecyclerView>(R.id.recyclerView).setPullRefreshEnabled(true)
        findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(true)
        // A refresh resets pageNumber to 1, so showBindResult replaces the list instead of
        // appending to it.
        findViewById<LRecyclerView>(R.id.recyclerView).setOnRefreshListener {
            pageNumber=1
            loadTerminals()
        }
        // Load-more reuses pageNumber, which showBindResult already advanced after the last full
        // page.
        findViewById<LRecyclerView>(R.id.recyclerView).setOnLoadMoreListener {
            loadTerminals()
        }
        findViewById<LRecyclerView>(R.id.recyclerView).b(R.color.black, R.color.gray, android.R.color.white)
        findViewById<LRecyclerView>(R.id.recyclerView).a(R.color.black, R.color.gray, android.R.color.white)
        findViewById<LRecyclerView>(R.id.recyclerView).setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧")

        //第一次进入页面获取加载数据
        showDefaultProgress()
        // First load of page 1, with the default progress shown until the presenter calls
        // hideLoading.
        loadTerminals()
    }

    //请求当前页的终端列表
    private fun loadTerminals(){
        terminalManagePresenter.requestBindTerminal(pageNumber)
    }

    protected fun providePresenter(): BindTerminalContract.Presenter {
        return terminalManagePresenter
    }

    @SuppressLint("SetTextI18n")
    override fun showBindResult(terminalResponse: TerminalResponse) {
        // Ends the refresh or load-more with 10, the same page size used below to decide whether
        // more pages exist.
        findViewById<LRecyclerView>(R.id.recyclerView).refreshComplete(10)
        val textNum=findViewById<TextView>(R.id.textTerminalNum)
        textNum.text = CommonUtils.highlightNumbers(this,"总数：${terminalResponse.countNum}台")
        // An empty or missing first page clears any old rows and shows the empty view. The total
        // count above is still updated.
        if (pageNumber==1 && (terminalResponse.termList==null || terminalResponse.termList.size==0)){
            terminalManagAdapter.items.clear()
            lRecyclerViewAdapter!!.notifyDataSetChanged()
            findViewById<LRecyclerView>(R.id.recyclerView).setEmptyView(findViewById(R.id.emptyView))
        }else{
            // A non-empty first page replaces the old rows. It also turns load-more back on in
            // case an earlier short page had turned it off.
            if (pageNumber==1){
                terminalManagAdapter.items.clear()
                findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(true)
            }

            // A missing list on a later page means no more data, so load-more stops and pageNumber
            // stays as it is.
            if (terminalResponse.termList==null){
                findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false)
            }else{
                terminalManagAdapter.items.addAll(terminalResponse.termList)
                lRecyclerViewAdapter!!.notifyDataSetChanged()
                // Example: with 25 terminals, pages 1 and 2 each return 10 rows and advance
                // pageNumber to 2 and then 3. Page 3 returns 5 rows, which disables load-more and
                // leaves pageNumber at 3 until a refresh.
                if (terminalResponse.termList.size<10){
                    findViewById<LRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false)
                }else{
                    pageNumber++
                }
            }
        }
    }

    /**
     * Copies the tapped terminal number as plain text and confirms it with a short toast. This
     * depends on initViews having set clipboardManager.
     */
    fun copyTerminalNo(view: TextView) {
        val copyTxt = view.text.toString()
        mClipData = ClipData.newPlainText("text", copyTxt)
        clipboardManager!!.setPrimaryClip(mClipData)
        val toast = Toast.makeText(this, "终端号 $copyTxt 已复制", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled scans, and results with no intent, leave the dialog unchanged. Otherwise the
        // scanned text from the qrcode extra goes into the field matching the request code.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val terminalNum = intent.getStringExtra("qrcode")
            if (requestCode == startRequestCode) {
                dialog!!.setStartTerminal(terminalNum)
            } else if (requestCode == endRequestCode) {
                dialog!!.setEndTerminal(terminalNum)
            }
        }
    }

    // A failed request ends the list's refresh or load-more too, so it can be pulled or scrolled again.
    override fun showError(message: String?) {
        findViewById<LRecyclerView>(R.id.recyclerView).refreshComplete(10)
        super.showError(message)
    }
}
