/*
 * Lets the user pick one of four server environments with a radio group and restarts the app to
 * apply the choice. initViews checks the button that matches the stored env type and records it.
 * Each later check change writes the new env type and both App URLs, refreshes server settings,
 * and asks for confirmation. Confirming schedules WelcomeActivity through AlarmManager and exits
 * the process. Cancelling re-checks the recorded button, which runs onCheckedChanged again with
 * restoring set, so the old values are written back without another dialog.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.App;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.screen.WelcomeActivity;

public class SetEnvActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind({R.id.toolbar})
    Toolbar toolbar;
    @Bind({R.id.rb_sit})
    RadioButton rbSit;
    @Bind({R.id.rb_uat})
    RadioButton rbUat;
    @Bind({R.id.rb_pre_prd})
    RadioButton rbPrePrd;
    @Bind({R.id.rb_prd})
    RadioButton rbPrd;
    @Bind({R.id.radiogroup})
    RadioGroup radiogroup;

    /**
     * Id of the button checked at startup, which Cancel returns to. Confirm never updates it,
     * because confirm ends the process.
     */
    private int lastCheckedId;
    /**
     * True only while Cancel re-checks the old button, so that programmatic change opens no
     * dialog.
     */
    private boolean restoring;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setenv;
    }

    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        // No presenter: this screen reads and writes preferences directly.
        return null;
    }

    @Override
    protected void injectDependencies() {
        // Fills layoutInflater and preferences. preferences must be set before initViews, which
        // reads getEnvType.
        getActivityComponent().injectSetEnv(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        // Env codes are 0 sit, 1 uat and 2 pre-prd. Any other value, including 3, checks rbPrd.
        // For example, a stored 2 checks rbPrePrd.
        switch (preferences.getEnvType()) {
            case 0:
                rbSit.setChecked(true);
                break;
            case 1:
                rbUat.setChecked(true);
                break;
            case 2:
                rbPrePrd.setChecked(true);
                break;
            default:
                rbPrd.setChecked(true);
                break;
        }
        // Recorded after the initial check so Cancel has a target. The listener is attached only
        // afterwards, so this startup check opens no dialog.
        lastCheckedId = radiogroup.getCheckedRadioButtonId();
        radiogroup.setOnCheckedChangeListener(this);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch writes the preference and both App URLs before the dialog appears, and Cancel
        // checks the previous choice again to restore its values. Codes must match the switch in
        // initViews.
        switch (checkedId) {
            case R.id.rb_prd:
                preferences.setEnvType(3);
                App.baseUrl = "https://prod.payments.example:8443";
                App.h5BaseUrl = "https://prod.payments.example/boss_h5/#/";
                showEnvSwitchDialog("生产环境？");
                break;
            case R.id.rb_pre_prd:
                preferences.setEnvType(2);
                App.baseUrl = "https://pre.payments.example:8573";
                App.h5BaseUrl = "http://203.0.113.59/boss_pre/#/";
                showEnvSwitchDialog("准生产环境？");
                break;
            case R.id.rb_sit:
                preferences.setEnvType(0);
                App.baseUrl = "http://203.0.113.56:8081";
                App.h5BaseUrl = "http://203.0.113.59/boss_sit/#/";
                showEnvSwitchDialog("开发环境？");
                break;
            case R.id.rb_uat:
                preferences.setEnvType(1);
                App.baseUrl = "http://203.0.113.93:8081";
                App.h5BaseUrl = "http://203.0.113.59/boss_uat/#/";
                showEnvSwitchDialog("测试环境？");
                break;
        }
        // Runs on every change, including the Cancel restore, so server settings follow whichever
        // App URLs were just written.
        App.instance.useServerSetting();
    }

    private void showEnvSwitchDialog(String s) {
        // During a Cancel restore the values are rewritten but no dialog opens. Without this,
        // Cancel would at once prompt again for the old environment.
        if (restoring) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("确定切换为" + s)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(SetEnvActivity.this,WelcomeActivity.class);
                        PendingIntent restartIntent = PendingIntent.getActivity(SetEnvActivity.this,
                                123456, intent,
                                Intent.FLAG_ACTIVITY_NEW_TASK);

                        AlarmManager mgr =
                                (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        // The alarm fires about 100 ms from now and relaunches WelcomeActivity in
                        // a new task after System.exit ends this process. Static fields such as
                        // App.baseUrl start fresh in the new process.
                        mgr.set(AlarmManager.RTC,
                                System.currentTimeMillis() + 100,
                                restartIntent);
                        // 退出程序
                        System.exit(0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag wraps check() because check() calls onCheckedChanged
                        // synchronously. That call rewrites the old env type and URLs and then
                        // reaches showEnvSwitchDialog.
                        restoring = true;
                        radiogroup.check(lastCheckedId);
                        restoring = false;
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
