/*
 * Register screen: injectDependencies fills registerPresenter through the activity component, and
 * createPresenter returns that same instance through providePresenter. The toolbar's navigation
 * button finishes the activity, and the layout is activity_register.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.support.v7.widget.Toolbar
import com.elrazo.arch.mvp.MvpPresenter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import javax.inject.Inject

class RegisterActivity:BaseActivity(){

    @Inject
    lateinit var registerPresenter: RegisterPresenter

    /**
     * registerPresenter is lateinit and is set only by activityComponent.inject in injectDependencies.
     * Reading it before then throws UninitializedPropertyAccessException.
     */
    override fun createPresenter(): MvpPresenter {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectRegister(this)
    }

    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Returns the narrower RegisterPresenterContract.Presenter type, and createPresenter widens it
     * to MvpPresenter.
     */
    protected fun providePresenter(): RegisterPresenterContract.Presenter {
        return registerPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }
}
