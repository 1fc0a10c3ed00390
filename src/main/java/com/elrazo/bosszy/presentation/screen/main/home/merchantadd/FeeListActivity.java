/*
 * Shows the fee options carried in feeResponse as a list and returns the one the user taps to the
 * activity that started it. ARouter's autowiring sets feeResponse from the fee extra and
 * ButterKnife sets the toolbar. initViews then builds an LRecyclerView around a FeeInfoAdapter
 * wrapped in an LRecyclerViewAdapter. Tapping an item puts it in the result intent under data with
 * RESULT_OK and finishes the screen.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elrazo.arch.BasePresenter2;
import com.elrazo.bosszy.data.response.FeeResponse;
import com.elrazo.bosszy.presentation.adapter.FeeInfoAdapter;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.jph.takephoto.R;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

public class FeeListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Autowired(name = "fee")
    FeeResponse feeResponse;

    private LRecyclerView recyclerView;
    private FeeInfoAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerViewAdapter = null;

    @Override
    protected void injectDependencies() {
        getActivityComponent().injectFeeList(this);
    }

    /**
     * No presenter is used; the screen only displays the data it receives and returns a selection.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(this::onBackClick);
        recyclerView = (LRecyclerView) findViewById(com.elrazo.bosszy.R.id.recyclerView);
        adapter = new FeeInfoAdapter(this);
        // The items are read once from feeResponse.getSdata(), so feeResponse must already be set
        // when initViews runs.
        adapter.setItems(feeResponse.getSdata());
        adapter.setOnFeeInfoListener(this::returnSelectedFee);
        // LRecyclerView is given the wrapping LRecyclerViewAdapter, not FeeInfoAdapter directly.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(com.elrazo.bosszy.R.dimen.default_divider_height_list)
                .setPadding(com.elrazo.bosszy.R.dimen.default_divider_padding)
                .setColorResource(com.elrazo.bosszy.R.color.light_gray)
                .build();
        //设置分割线
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more and pull-to-refresh are both turned off, since the whole list arrives in the
        // extra.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    private void returnSelectedFee(FeeResponse.SdataBean item) {
        Intent intent = new Intent();
        // The selected SdataBean goes into the intent as an extra, so its type must match a
        // putExtra overload, such as Parcelable or Serializable.
        intent.putExtra("data", item);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return com.elrazo.bosszy.R.layout.activity_fee_list;
    }
}
