/*
 * Lists the scopes of one chosen category, one per row with dividers, and finishes the pick.
 * Tapping an entry puts that bean into a result intent under "data", sets RESULT_OK and closes the
 * screen. The matching injector fills the fields from the intent extras, and the title shows the
 * scope name that was passed in. There is no presenter, so nothing is loaded here.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.data.response.BusinessScopeResponse;
import com.elrazo.bosszy.presentation.adapter.BusinessScopeAdapter;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.base.MvpContracts;
import com.jph.takephoto.R;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

public class MccThirdListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(com.elrazo.bosszy.R.id.text_title)
    TextView textTitle;

    private LRecyclerView recyclerView;
    private BusinessScopeAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;

    BusinessScopeResponse businessScope;

    String scopeName;

    String isPersonnel;

    @Override
    protected int getLayoutId() {
        return com.elrazo.bosszy.R.layout.activity_business_scope;
    }

    /**
     * Left empty because nothing is injected into this screen.
     */
    @Override
    protected void injectDependencies() {

    }

    protected MvpContracts.ContractPresenter providePresenter() {
        return null;
    }

    /**
     * providePresenter returns null, so BaseActivity receives null as this screen's presenter.
     */
    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        return providePresenter();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void initViews() {

        toolbar.setNavigationOnClickListener(v -> MccThirdListActivity.this.onBackClicked(v));
        // scopeName comes from the "scopename" extra, and a missing extra leaves the title empty.
        textTitle.setText(scopeName);
        recyclerView = (LRecyclerView)findViewById(com.elrazo.bosszy.R.id.recycler_business_scope);
        adapter = new BusinessScopeAdapter(this);
        // businessScope must already be set by the injector, and its sdata list is the complete,
        // fixed set of items.
        adapter.setItems(businessScope.getSdata());
        adapter.setOnMccInfoListener(sdataBean -> MccThirdListActivity.this.returnSelectedMcc(sdataBean));
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(com.elrazo.bosszy.R.dimen.default_divider_height_list)
                .setPadding(com.elrazo.bosszy.R.dimen.default_divider_padding)
                .setColorResource(com.elrazo.bosszy.R.color.light_gray)
                .build();
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(divider);
        // A single vertical column, unlike MccListActivity's three-column grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

    }

    private void returnSelectedMcc(BusinessScopeResponse.SdataBean sdataBean){
        Intent intent = new Intent();
        // The bean is stored as an Intent extra, so SdataBean has to be Parcelable or Serializable
        // for this call to compile.
        intent.putExtra("data", sdataBean);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
