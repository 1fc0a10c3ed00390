/*
 * Screen that only supplies its layout; it sets up no views, creates no presenter and injects no
 * dependencies, so BaseActivity receives null from createPresenter.
 */
package com.elrazo.bosszy.presentation.screen.service;

import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;

public class ChannelActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel;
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
