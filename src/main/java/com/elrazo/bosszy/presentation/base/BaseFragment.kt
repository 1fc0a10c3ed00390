/*
 * Base fragment that gets its dependencies from its host activity. In onAttach, a BaseActivity
 * host supplies parentActivity and its activityComponent, and then injectDependencies runs.
 * onCreateView inflates the subclass's getLayoutId layout, stores it in rootView and returns it. A
 * lazily created progress dialog is shown with showProgress, hidden with dismissProgress and
 * dismissed again in onDestroyView. There are also an ARouter navigation helper and an error
 * toast.
 */
package com.elrazo.bosszy.presentation.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.BaseMVPFragment
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.di.UiInjector

/**
 * description : 基础Fragment
 */
abstract class BaseFragment : BaseMVPFragment() {


    //=====================================================
    //                  BEANS
    //=====================================================

    lateinit var preferences: AppPreferences

    protected lateinit var parentActivity: BaseActivity
    protected lateinit var activityComponent: UiInjector
    private var progressDialog: ProgressDialog? = null

    /**
     * Fixed at 1 here; subclasses may override it.
     */
    open val defaultId: Long
        get() {
        return 1
    }


    protected abstract fun injectDependencies()

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Only a BaseActivity host sets these fields and runs injectDependencies. With any other host they
        // stay uninitialized, and reading them throws UninitializedPropertyAccessException.
        if(context is BaseActivity){
            parentActivity = context
            activityComponent = parentActivity.activityComponent
            injectDependencies()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(),container,false)
        return rootView
    }
    override fun onDestroyView() {
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * dismissProgress keeps the dialog instance, so a later call shows the same dialog with the
     * text it was created with, and the new text is not applied.
     */
    fun showProgress(text: String = "请求中，请稍候...") {
        if (null == progressDialog) {
            progressDialog = org.a.a.c_2.b(activity, text, "", null)
        }
        progressDialog!!.show()
    }

    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    /**
     * The fragment's view; throws while it has none (before onCreateView or after onDestroyView).
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
    @JvmOverloads
   fun navigateTo(url: String) {
        // Navigation uses the fragment's context, which is null once the fragment has been
        // detached.
        ARouter.getInstance()
                .build(url).navigation(context)
    }

    open fun showError(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

}
