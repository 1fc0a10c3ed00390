/*
 * Shows an about screen that has no presenter and no injection. initViews makes the toolbar's
 * navigation button finish the activity, writes a fixed version label and sends taps on the phone
 * text into a dial flow. That flow asks RxPermissions for CALL_PHONE. A granted result opens the
 * dialer with a fixed number, and a refused one shows a short toast.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.textVersion)
    TextView textVersion;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_phone)
    TextView textPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        // No presenter object exists for this screen.
        return null;
    }

    @Override
    protected void injectDependencies() {

    }

    private void onBackClicked(View view) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        textVersion.setText("当前版本：1.2.4");
        textPhone.setOnClickListener(view -> onCallPhoneClicked(view));
    }

    private void onCallPhoneClicked(View view) {
        onExit();
    }

    @SuppressLint("CheckResult")
    private void onExit() {
        // The permission result arrives later, after the system dialog is answered. The returned
        // Disposable is not kept, which is why the CheckResult warning is suppressed.
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(b -> onCallPermissionResult(b));
    }

    private void onCallPermissionResult(Boolean b) throws Exception {
        if (b){
            // ACTION_DIAL only opens the dialer with the number filled in. The user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "8001234567");
            intent.setData(data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            Toast.makeText(this, "您需要为应用打开电话权限", Toast.LENGTH_SHORT).show();
        }
    }
}
