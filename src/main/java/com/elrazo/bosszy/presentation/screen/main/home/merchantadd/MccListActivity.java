/*
 * Shows the MCC categories from the incoming BusinessMccResponse as a three-column grid. Tapping a
 * category stores its name and asks the presenter for that category's scope list, passing the
 * isPersonnel flag. The answer comes back to showBusinessScope, which opens the route
 * "/mcclist/activity" for a result under request code 10000. A RESULT_OK from that screen is
 * passed back to this screen's own caller.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.data.response.BusinessMccResponse;
import com.elrazo.bosszy.data.response.BusinessScopeResponse;
import com.elrazo.bosszy.presentation.adapter.BusinessMccAdapter;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.jph.takephoto.R;

public class MccListActivity extends BaseActivity implements BusinessScopeContract.BusinessScopeView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private LRecyclerView recyclerView;
    private BusinessMccAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;

    /**
     * Filled from the "businessScope" intent extra before initViews reads it, and its sdata list
     * becomes the grid items.
     */
    BusinessMccResponse businessMccResponse;

    String isPersonnel;

    private String scopeName;

    /**
     * createPresenter returns this field through providePresenter, and onMccSelected calls
     * loadMccList on it.
     */
    MccListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return com.elrazo.bosszy.R.layout.activity_business_scope;
    }

    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        return providePresenter();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().injectMccList(this);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> MccListActivity.this.onBackClicked(v));

        recyclerView = (LRecyclerView)findViewById(com.elrazo.bosszy.R.id.recycler_business_scope);
        adapter = new BusinessMccAdapter(this);
        // getSdata supplies the category beans, and every tap on one of them comes back through
        // onMccSelected.
        adapter.setItems(businessMccResponse.getSdata());
        adapter.setOnMccInfoListener(sdataBean -> MccListActivity.this.onMccSelected(sdataBean));

        // A span count of 3 lays the categories out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setHasFixedSize(true);
        // Load-more and pull-to-refresh are both turned off because the whole list arrives with
        // the intent.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    private void onMccSelected(BusinessMccResponse.SdataBean sdataBean){
        // Kept so that showBusinessScope can pass it on as "scopename", since the presenter call
        // carries only the code.
        scopeName = sdataBean.getCustomName();
        showDefaultProgress();
        presenter.loadMccList(isPersonnel,sdataBean.getCustomCode());
    }

    protected BusinessScopeContract.BusinessScopePresenter providePresenter() {
        return presenter;
    }

    @Override
    public void showBusinessScope(BusinessScopeResponse businessScopeResponse) {
        // "businessScope", "isPersonnel" and "scopename" are the keys that MccThirdListActivity's
        // injector reads. The request code 10000 must match the check in onActivityResult.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/mcclist/activity")
                .withObject("businessScope", businessScopeResponse)
                .withString("isPersonnel", isPersonnel)
                .withString("scopename", scopeName)
                .navigation(this,10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick (RESULT_OK) is forwarded, with the same data intent.
        // This screen then closes so both list levels unwind together; a cancel leaves it open.
        if(requestCode == 10000 && resultCode == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }

    }
}
