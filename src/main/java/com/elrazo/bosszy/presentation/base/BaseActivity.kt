/*
 * Base activity that prepares each screen in onCreate. ARouter first injects the route fields,
 * then activityComponent is built from the application component with an ActivityModule for this
 * activity. The subclass's injectDependencies runs next, then super.onCreate, then the status bar
 * setup. The class also keeps one lazily created progress dialog shared by showProgress,
 * showDefaultProgress and hideLoading. It adds ARouter navigation helpers and short and long
 * toasts, and onDestroy dismisses any open dialog.
 */
package com.elrazo.bosszy.presentation.base

import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.support.annotation.CallSuper
import android.view.LayoutInflater
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.BaseMVPActivity
import com.elrazo.bosszy.App
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.di.AppComponent
import com.elrazo.bosszy.di.UiInjector
import com.elrazo.bosszy.di2.ActivityModule
import com.elrazo.bosszy.presentation.widget.AnimatedDialog
import com.jaeger.library.StatusBarUtil

/**
 * description : 基础Activity
 */
abstract class BaseActivity : BaseMVPActivity() {
    /**
     * Written by the screen injectors (the Java field layoutInflater). Its accessors are renamed so
     * that they do not hide Activity.getLayoutInflater().
     */
    @get:JvmName("getInjectedLayoutInflater") @set:JvmName("setInjectedLayoutInflater")
    lateinit var layoutInflater: LayoutInflater

    lateinit var preferences: AppPreferences

    lateinit var activityComponent: UiInjector

    private var loadingDialog: AnimatedDialog? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Fixed at 1 here; subclasses may override it.
     */
    open val defaultId: Long
        get() {
        return 1
    }

    protected abstract fun injectDependencies()

    /**
     * On Lollipop and later null is passed; on older versions the primary color from resources is
     * passed.
     */
    open fun initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.a(this, null)
        } else {
            StatusBarUtil.a(this, resources.getColor(R.color.colorPrimary))
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {

        ARouter.getInstance().inject(this)

        // Order matters: the component is built and injectDependencies runs before super.onCreate, so
        // injectDependencies can already use activityComponent.
        activityComponent = this.appComponent().withModule(ActivityModule(this))
        injectDependencies()
        super.onCreate(savedInstanceState)

        initStatusBar()
    }


    @CallSuper
    override fun onDestroy() {
        // Closes the loading and progress dialogs so their windows do not outlive the activity.
        loadingDialog?.dismiss()
        progressDialog?.dismiss()
        super.onDestroy()
    }

    @CallSuper
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Reads the component from the App.instance singleton, so the application must have built it
     * before any activity is created.
     */
    private fun appComponent(): AppComponent {
        return App.instance.applicationComponent
    }

    /**
     * show progress dialog
     */
    fun showProgress(text: String) {
        // The dialog is created only once; its text comes from the first call, and later calls
        // show that same dialog again with its old text until hideLoading clears it.
        if (null == progressDialog) {
            progressDialog = org.a.a.c_2.a(this, text, "")
        }
        progressDialog!!.show()
    }

    fun showDefaultProgress() {
        if (null == progressDialog) {
            progressDialog = org.a.a.c_2.a(this, "请求中，请稍候...", "")
        }
        progressDialog!!.show()
    }

    /**
     * hide progress dialog
     */
    fun hideLoading() {
        // Clearing the field after dismissing means the next showProgress or showDefaultProgress
        // creates a new dialog with the new text.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    @JvmOverloads
    fun navigateTo(url: String) {
        ARouter.getInstance()
                .build(url).navigation(this)
    }

    @JvmOverloads
    fun navigateForResult(url: String, requestCode: Int) {
        // The requestCode goes to navigation, so the result comes back to this activity's
        // onActivityResult.
        ARouter.getInstance()
                .build(url).navigation(this, requestCode)
    }

    open fun showError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    fun showLongToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
