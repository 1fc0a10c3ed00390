/*
 * Activity that supplies only its layout resource; view setup and dependency injection are empty,
 * and createPresenter hands BaseActivity a null presenter.
 */
package com.elrazo.bosszy.presentation.screen.service;

import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;

public class SalleryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sallery;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void injectDependencies() {

    }
}
