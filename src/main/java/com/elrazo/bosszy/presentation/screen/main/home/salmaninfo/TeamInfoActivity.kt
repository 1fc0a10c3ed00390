/*
 * Builds the team screen: a toolbar whose search item opens a dimmed popup, a list fragment in
 * main_frame_content, and two tabs. When groupHeader is empty it becomes the user code from
 * preferences, and defaultHeaderUsed records that before both values go to
 * TeamListFragment.newInstance. A search submitted from the popup's keyboard is stored in
 * searchKeyword and passed to the fragment. The popup is built before its child views are looked
 * up, and the fragment is created only when none exists.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.KeyboardUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.xw.repo.XEditText
import com.zyyoona7.popup.EasyPopup
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_teaminfo.*

class TeamInfoActivity : BaseActivity(),SalemanContract.View{
    // Public read but private write; assigned once in initViews, and the search handler depends on
    // it being non-null by then.
    var teamListFragment: TeamListFragment? = null
        private set
    @Inject lateinit var teamInfoPresenter: TeamInfoPresenter

    private var popup: EasyPopup? = null

    override fun createPresenter(): SalemanContract.Presenter =teamInfoPresenter

    // Filled by ARouter from the route extras, so it may arrive null or empty; initViews handles
    // both.
    @Autowired @JvmField var groupHeader: String? = emptyString
    private var defaultHeaderUsed = false
    // Set on every search action before the empty check, so it can end up holding empty text.
    var searchKeyword = emptyString

    override fun injectDependencies() {
        activityComponent.injectTeamInfo(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { this.finish() }
        toolbar.inflateMenu(R.menu.teaminfo)
        toolbar.setOnMenuItemClickListener{
            if(it.itemId== R.id.actionSearch){
                // show the search popup anchored to the content frame
                popup?.a(main_frame_content,3,1,0,0)
            }
            // Every menu click is reported as consumed, including items other than actionSearch.
            true
        }

        // Null or "" both fall back; for example, a missing extra yields the user code with
        // defaultHeaderUsed true.
        if(TextUtils.isEmpty(groupHeader)){
            groupHeader = preferences.getUserCode()
            defaultHeaderUsed  = true
        }

        val context: Context = this
        // search popup, dimmed over the root layout
        popup = EasyPopup.create()
                .setContentView(context, R.layout.popup_search_saleman)
                .a(true)
                .b(true)
                .a(CommonUtils.getScreenWidth(context))
                .setDimValue(0.4f)
                .b(Color.BLACK)
                .setDimView(layoutRoot)
                .b()

        // These casts throw ClassCastException if the views under these ids are not an XEditText
        // and a TextView.
        val editSearch = popup!!.c(R.id.editSearch) as XEditText
        val textCancel = popup!!.c(R.id.textCancel) as TextView
        textCancel.setOnClick {
            popup!!.h()
            KeyboardUtils.hideKeyboard(editSearch,this)
        }
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = editSearch.getTextEx()
                // Empty input shows a toast asking for the salesperson's name and leaves the popup
                // open.
                if(TextUtils.isEmpty(searchKeyword)){
                    Toast.makeText(this,"请输入业务员姓名",Toast.LENGTH_SHORT).show()
                    return@setOnEditorActionListener true
                }
                popup!!.h()
                KeyboardUtils.hideKeyboard(editSearch,this)
                // This runs only on user input, after the fragment is assigned further down in
                // initViews.
                teamListFragment!!.searchBySalesName(searchKeyword)
                return@setOnEditorActionListener true
            }
            // Returning false for other actions leaves them to the editor's default handling.
            false
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Keeps an existing instance; the !! relies on the fallback above having set groupHeader.
        if(teamListFragment==null) teamListFragment = TeamListFragment.newInstance(groupHeader!!,defaultHeaderUsed)
        teamListFragment!!.let { fragment ->
            if(!fragment.isAdded) transaction.add(R.id.main_frame_content,fragment)
              else transaction.show(fragment)
        }
        transaction.commit()

        // The tab labels read "My team" and "My salespeople".
        val tab1 = tabLayout.newTab().setText("我的团队")
        tabLayout.addTab(tab1)
        val tab2 = tabLayout.newTab().setText("我的业务员")
        tabLayout.addTab(tab2)
    }

    // Supplies toolbar, tabLayout, layoutRoot and main_frame_content through the synthetic
    // imports.
    override fun getLayoutId() = R.layout.activity_teaminfo

}
