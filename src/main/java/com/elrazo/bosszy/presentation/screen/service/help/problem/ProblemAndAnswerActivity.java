/*
 * Shows a searchable list of problems and answers for one service. initViews binds the views,
 * reads the service name from the launching intent and runs an empty-key search at once, so the
 * list fills before the user types. Pressing Enter sends the trimmed input through the same search
 * path. The presenter replies through showProblems, which replaces the list's adapter.
 */
package com.elrazo.bosszy.presentation.screen.service.help.problem;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.HotProblemResponse;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.screen.service.help.HotProblemAdapter;
import com.elrazo.bus.ToastUtil;

public class ProblemAndAnswerActivity extends BaseActivity implements ProblemAndAnswerContract.View  {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.problemandanswer_listview)
    ListView problemandanswerListview;

    /**
     * Package-visible so the members injector can assign it; createPresenter returns this same
     * instance.
     */
    ProblemAndAnswerPresenter presenter;
    private HotProblemAdapter adapter;
    private String serviceName;

    @Override
    protected void injectDependencies() {
        getActivityComponent().injectProblemAndAnswer(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        // The launching intent must carry a serviceName extra. It is read before initSearch
        // because that call searches immediately and uses it as serviceNo.
        serviceName = getIntent().getExtras().getString("serviceName");
        initSearch();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected ProblemAndAnswerContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problemandanswer;
    }

    private void initSearch() {
        etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        search("");
    }


    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of an Enter press acts, so one press leads to one search rather
        // than two.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            searchFromInput();
        }
        // Returning false leaves every key event unconsumed, Enter included.
        return false;
    }

    /**
     * 获取输入框数据,调用搜索操作
     */
    private void searchFromInput() {
        String key = etSearch.getText().toString().trim();
        // A key that is empty after trimming shows a prompt instead of searching. So the opening
        // load is the only search that sends an empty key.
        if (TextUtils.isEmpty(key))
            ToastUtil.show(this, "输入框为空，请输入");
        else
            search(key);
    }

    private void search(String key) {
        String accountNo = "微掌铺";
        // Every search sends the same fixed account value together with the service name taken
        // from the intent.
        String serviceNo = serviceName;
        presenter.submitProblem(accountNo, serviceNo, key);
    }

    @Override
    public void showProblems(HotProblemResponse pdata) {
        // Each response gets a new adapter built from its pdata, so new results replace the old
        // list instead of adding to it.
        adapter = new HotProblemAdapter(this,pdata.getPdata());
        problemandanswerListview.setAdapter(adapter);
    }
}
