/*
 * Collects a credit card number and the bank-reserved phone number for a merchant being added and
 * checks both locally. It then hands them, with the cardholder name and ID number held in
 * preferences, to BindCreditCardPresenter. The card number can also be filled by scanning: a tap
 * asks for camera permission through RxPermissions, and if granted opens EtScanCardActivity, whose
 * returned char array lands in the card field. Views are bound by ButterKnife in onCreate and the
 * presenter by the activity component in injectDependencies.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.arch.BasePresenter2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.scan.EtScanCardActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class BindCreditCardActivity extends BaseActivity implements MerchantAddContract.View {

    @Bind(R.id.tv_bindcreditcard_name)
    TextView tvBindCreditCardName;
    @Bind(R.id.tv_bindcreditcard_idcard)
    TextView tvBindCreditCardIdCard;
    @Bind(R.id.et_bindcreditcard_cardNum)
    EditText etBindCreditCardCardNum;
    @Bind(R.id.et_bindcreditcard_phoneNum)
    EditText etBindCreditCardphoneNum;
    @Bind(com.jph.takephoto.R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_scan_card_upside)
    ImageView imageScan;

    @Inject
    BindCreditCardPresenter bindCreditCardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void injectDependencies() {
        // The activity component's injectBindCreditCard fills the @Inject field
        // bindCreditCardPresenter, which submit and providePresenter both read.
        getActivityComponent().injectBindCreditCard(this);
    }

    @OnClick(R.id.btn_bindcreditcard_submit)
    public void onViewClicked(View view) {
        submit();
    }

    @OnClick(R.id.image_scan_card_upside)
    public void onClickScanView(View view) {
        requestCameraPermission();
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    /**
     * Runs once per permission result. A granted permission starts the scanner for a result; a
     * refusal only shows an error message.
     */
    private void onCameraPermissionResult(Boolean permision) throws Exception {
        if (permision) {
            Intent intent = new Intent(this, EtScanCardActivity.class);
            // onActivityResult checks for this same request code 11101, so the two numbers must
            // stay equal.
            startActivityForResult(intent, 11101);
        } else {
            showError("您已经禁用相机权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, and any result other than RESULT_OK, pass through
        // here without a message.
        if (resultCode == RESULT_OK && requestCode == 11101) {
            if (data != null) {
                // The scanner returns the card number as a char array under the key StringR, and
                // String.valueOf turns it into text for the field. A missing array shows a
                // scan-failed message, and a null intent shows a cancelled message.
                char[] result = data.getCharArrayExtra("StringR");
                if (result != null) {
                    etBindCreditCardCardNum.setText(String.valueOf(result));

                } else {
                    showError("扫描失败");
                }
            } else {

                showError("取消扫描");
            }
        }
    }

    private void submit() {
        // Both inputs are trimmed first, so a value of only spaces counts as empty.
        String cardNum = etBindCreditCardCardNum.getText().toString().trim();
        String phoneNum = etBindCreditCardphoneNum.getText().toString().trim();

        if (TextUtils.isEmpty(cardNum)) {
            showError("请输入信用卡卡号");
            return;
        } else if (cardNum.length() < 13) {
            showError("请输入正确的信用卡卡号");
            return;
        }

        if (TextUtils.isEmpty(phoneNum)) {
            showError("请输入银行预留手机号");
            return;
        } else if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            showError("请输入正确的银行预留手机号");
            return;
        }

        // The progress indicator is shown before the request. The presenter calls hideLoading in
        // both its success and error handlers.
        showDefaultProgress();
        // The ID number and name come from preferences under the merchant_add keys, not from the
        // text views. They are passed in the order submitBindCard expects: ID number, phone, name,
        // card number.
        bindCreditCardPresenter.submitBindCard(preferences.getString("merchant_add_regmeridcardnum"),phoneNum, preferences.getString("merchant_add_regmeridcardname"),cardNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_creditcard;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Returns bindCreditCardPresenter, which stays null until injectDependencies has run activityComponent.inject.
        return providePresenter();
    }

    /**
     * Returns the injected field typed as the contract presenter, so a subclass can override which
     * presenter createPresenter hands to the base class.
     */
    protected MerchantAddContract.Presenter providePresenter() {
        return bindCreditCardPresenter;
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(this::onBackClick);

        String idCardnum = preferences.getString("merchant_add_regmeridcardnum");
        // Show only the first six and last four digits of the ID card number
        if (!TextUtils.isEmpty(idCardnum)) {
            // For an 18-character ID number, this keeps characters 0 to 5 and 14 to 17 with eight
            // asterisks between them. The masked text is therefore also 18 characters long.
            idCardnum = idCardnum.substring(0, 6) + "********"
                    + idCardnum.substring(idCardnum.length() - 4, idCardnum.length());
        }

        tvBindCreditCardName.setText(preferences.getString("merchant_add_regmeridcardname"));
        tvBindCreditCardIdCard.setText(idCardnum);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void load() {
        // The presenter calls this after a successful bind. It opens the route /fee/activity
        // through ARouter with settleWay T0 and source POS as string extras, and leaves this
        // activity open behind it.
        ARouter.getInstance().build("/fee/activity").withString("settleWay","T0").withString("source", "POS").navigation();
    }
}
