/*
 * Collects the settlement account for a merchant being added and writes each accepted value to
 * shared preferences for later steps. A radio group chooses one of three settlement types, and
 * each type shows its own layouts and has its own validator. Camera scans, camera photos and album
 * picks pass through runtime permission checks and come back in onActivityResult. The picked
 * images are uploaded through the presenter, and showUploadResult records each success as a flag
 * that the validators require. A scanned or typed card number triggers a card-bin lookup that
 * fills in the bank name. On submit, types 1 and 2 call bindCard and continue in showBaseResult,
 * while type 3 navigates straight on.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.remote.ApiConfig;
import com.elrazo.bosszy.data.remote.StorageConfig;
import com.elrazo.bosszy.data.response.BaseResponse;
import com.elrazo.bosszy.data.response.CardBinResponse;
import com.elrazo.bosszy.data.response.UploadResponse;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.scan.EtScanActivity;
import com.elrazo.bosszy.presentation.scan.EtScanCardActivity;
import com.elrazo.bosszy.presentation.utils.BitmapUtils;
import com.elrazo.bosszy.presentation.utils.CommonUtils;
import com.elrazo.bosszy.presentation.utils.EventBusUtils;
import com.elrazo.bosszy.presentation.utils.idcard.common.IdCardConfig;
import com.elrazo.bosszy.presentation.widget.pickers.picker.DatePickerDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class serves as the radio group's listener through onCheckedChanged. It is also the
 * presenter's view, receiving showCardBin, showUploadResult and showBaseResult.
 */
public class SMBindCardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CardBinContract.CardBinView {
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * The field is public so the activity component can fill it in injectDependencies. Card-bin
     * lookups, image uploads and bindCard all go through it, so every call here needs the
     * injection to have run first.
     */
    public BindCardPresenter presenter;
    @Bind(R.id.edit_account_name)
    EditText editAccountName;
    @Bind(R.id.edit_account_no)
    EditText editAccountNo;
    @Bind(R.id.edit_card_downside)
    EditText editCardDownside;
    @Bind(R.id.edit_card_upside)
    EditText editCardUpside;
    @Bind(R.id.edit_idcard)
    EditText editIdcard;
    @Bind(R.id.edit_private_username)
    EditText editPrivateUsername;
    @Bind(R.id.et_bindcard_phone)
    EditText etBindcardPhone;
    @Bind(R.id.image_scan_card_downside)
    ImageView imageScanCardDownside;
    @Bind(R.id.image_scan_card_upside)
    ImageView imageScanCardUpside;
    @Bind(R.id.img_scan_idcard)
    ImageView imgScanIdcard;
    @Bind(R.id.layout_brank_bank)
    LinearLayout layoutBrankBank;
    @Bind(R.id.layout_private)
    LinearLayout layoutPrivate;
    @Bind(R.id.layout_private_settle)
    LinearLayout layoutPrivateSettle;
    @Bind(R.id.layout_private_settle_not_legal_person)
    LinearLayout layoutPrivateSettleNotLegalPerson;
    @Bind(R.id.layout_public)
    LinearLayout layoutPublic;
    @Bind(R.id.layout_public_settle)
    LinearLayout layoutPublicSettle;
    @Bind(R.id.layout_upload_account_open_permission)
    LinearLayout layoutUploadAccountOpenPermission;
    @Bind(R.id.ll_private_userinfo)
    LinearLayout llPrivateUserinfo;
    @Bind(R.id.tog_btn)
    ToggleButton mTogBtn;
    @Bind(R.id.ra_ts)
    RelativeLayout raTs;
    @Bind(R.id.radio_private_settle)
    RadioButton radioPrivateSettle;
    @Bind(R.id.radio_private_settle_not_legal_persion)
    RadioButton radioPrivateSettleNotLegalPersion;
    @Bind(R.id.radio_public_settle)
    RadioButton radioPublicSettle;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.text_card_upside)
    TextView textCardUpside;
    @Bind(R.id.text_choose_area)
    TextView textChooseArea;
    @Bind(R.id.text_choose_bank)
    TextView textChooseBank;
    @Bind(R.id.text_choose_bank_public)
    TextView textChooseBankPublic;
    @Bind(R.id.text_choose_branch_bank)
    TextView textChooseBranchBank;
    @Bind(R.id.text_upload_account_open_permission)
    TextView textUploadAccountOpenPermission;
    @Bind(R.id.text_upload_settle_auth)
    TextView textUploadSettleAuth;
    @Bind(R.id.textValidDate)
    SuperTextView textValidDate;
    @Bind(com.jph.takephoto.R.id.toolbar)
    Toolbar toolbar;
    private String accountName;
    private String bankArea;
    private String bankCode;
    private String bankName;
    private String bankPhone;
    private Bitmap bitmap;
    private String cardNo;
    private String cityId;
    private String cityName;
    // settle types: 1 private (legal person), 2 private (not legal person), 3 public
    private final int SETTLE_TYPE_NOT_LEGAL = 2;
    private final int SETTLE_TYPE_PRIVATE = 1;
    private final int SETTLE_TYPE_PUBLIC = 3;
    /**
     * The three upload flags and settleAuthUploaded are set to true only in showUploadResult.
     * Nothing in this class sets them back to false, so an upload that succeeded earlier keeps
     * counting after the type is switched.
     */
    private boolean accountOpenPermitUploaded = false;
    private boolean cardBackUploaded = false;
    private boolean cardFrontUploaded = false;
    private File imageFile;
    /**
     * imageUri is the output target that takePhoto gives the camera, or the album URI read in
     * handlePickedImage. It is saved with the instance state because the camera result arrives
     * after a possible recreation.
     */
    private Uri imageUri;
    private IdCardConfig idCardConfig;
    private String idCardNo;
    /**
     * isFromAlbum records the last dialog choice and decides whether handlePickedImage reads the
     * image from the result intent or from imageUri.
     */
    private boolean isFromAlbum = true;
    private String merchantType;
    private String ownerName;
    private String provinceId;
    private String provinceName;
    /**
     * uploadType holds one value shared by all uploads. It is set before an upload starts and read
     * when the response reaches showUploadResult, which files the returned value under the key
     * matching that code.
     */
    private int uploadType;
    /**
     * validDate starts empty and is filled only by the date picker. validatePrivateSettleInfo
     * rejects an empty value.
     */
    private String validDate = "";
    /**
     * Both branch fields are set only by updateTradeList. validatePublicSettleInfo reads
     * bankBranchName.
     */
    String bankBranchLinkNo;
    String bankBranchName;
    private String countyId;
    private String countyName;
    /**
     * settleType takes the values 1, 2 or 3. It is set to 1 in initViews and changed only by
     * onCheckedChanged, and submit and the card-number handlers branch on it.
     */
    private int settleType;
    /**
     * These two request codes tie the district picker and bank list launches to their branches in
     * onActivityResult.
     */
    private int REQUEST_AREA = 9990;
    private int REQUEST_BANK_LIST = 1021;
    private boolean settleAuthUploaded = false;

    /**
     * Returns the field that ComponentInjector fills in injectDependencies. The field is null until that
     * injection runs.
     */
    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        return getPresenter();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().injectSMBindCard(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A camera app started for a result can outlive this activity, so imageUri and isFromAlbum
        // must survive recreation; without them handlePickedImage would lose the camera output
        // location.
        outState.putParcelable("image_uri", imageUri);
        outState.putBoolean("is_from_album", isFromAlbum);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls onRestoreInstanceState only when a saved bundle exists, so the
        // bundle is non-null here.
        imageUri = savedInstanceState.getParcelable("image_uri");
        isFromAlbum = savedInstanceState.getBoolean("is_from_album");
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the "OTHER" bank code needs a branch, so the branch row is shown
        // for that code alone.
        if (requestCode == this.REQUEST_BANK_LIST && resultCode == RESULT_OK && intent != null) {
            // These extras are whatever the bank list screen returns. Only the name is shown, and
            // the code decides whether the branch row appears.
            this.bankCode = intent.getStringExtra("bankNo");
            this.bankName = intent.getStringExtra("bankName");
            String bankLinkNo = intent.getStringExtra("bankLinkNo");
            this.textChooseBankPublic.setText(this.bankName);
            if ("OTHER".equals(this.bankCode)) {
                this.layoutBrankBank.setVisibility(View.VISIBLE);
            } else {
                this.layoutBrankBank.setVisibility(View.GONE);
            }
            // The choice is written to preferences right away so that later merchant-add steps can
            // read it without this activity.
            this.preferences.putString("merchant_add_bankname", this.bankName);
            this.preferences.putString("merchant_add_bankcode", this.bankCode);
            this.preferences.putString("merchant_add_linkno", bankLinkNo);
        } else if (requestCode == this.REQUEST_AREA && resultCode == RESULT_OK && intent != null) {
            // The county id arrives under the "countyno" extra, while the other ids use names
            // ending in "id".
            this.provinceId = intent.getStringExtra("provinceid");
            this.provinceName = intent.getStringExtra("provincename");
            this.cityId = intent.getStringExtra("cityid");
            this.cityName = intent.getStringExtra("cityname");
            this.countyName = intent.getStringExtra("countyname");
            this.countyId = intent.getStringExtra("countyno");
            this.preferences.putString("merchant_add_four_city_mame", this.cityName);
            this.preferences.putString("merchant_add_four_provicne_name", this.provinceName);
            this.preferences.putString("merchant_add_four_county_name", this.countyName);
            this.preferences.putString("merchant_add_bankcitycode", this.cityId);
            this.preferences.putString("merchant_add_bankprovcode", this.provinceId);
            this.preferences.putString("merchant_add_bankareacode", this.countyId);
            // The label joins the three names with hyphens. The validators check only that this
            // text is non-empty, not the stored ids.
            this.textChooseArea.setText(this.provinceName + "-" + this.cityName + "-" + this.countyName);
        } else if (resultCode == RESULT_OK && requestCode == 11101) {
            if (intent != null) {
                String path = intent.getStringExtra("path");
                char[] scannedCardNo = intent.getCharArrayExtra("StringR");
                if (scannedCardNo != null) {
                    this.cardNo = String.valueOf(scannedCardNo);
                    this.editCardUpside.setText(this.cardNo);
                    // After a successful scan, the placeholder text stops starting scans and is
                    // hidden, and the edit field holding the number is shown instead.
                    this.textCardUpside.setOnClickListener(null);
                    this.textCardUpside.setVisibility(View.GONE);
                    this.editCardUpside.setVisibility(View.VISIBLE);
                    showDefaultProgress();
                    // The card-bin lookup and the upload of the scanned image run back to back.
                    // The upload response is filed through uploadType, which onCardScanPermission
                    // set to 3044, so it marks cardFrontUploaded.
                    this.presenter.fetchCardBin(this.cardNo);
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(path));
                    // The form part "filename" carries a fresh serial number, the same scheme that
                    // uploadImageFile uses.
                    HashMap map = new HashMap<>(1);
                    map.put("filename", CommonUtils.createTextBody(CommonUtils.generateSerialNumber()));
                    List<okhttp3.MultipartBody.Part> parts = CommonUtils.createImageParts(files, "file");
                    showDefaultProgress();
                    this.presenter.uploadImages(map, parts);
                } else {
                    showError("扫描失败");
                }
            } else {
                showError("取消扫描");
            }
        } else if (resultCode == RESULT_OK) {
            try {
                handlePickedImage(requestCode, intent, requestCode + ".jpeg");
            } catch (IOException e) {
                e.printStackTrace();
                showError("处理图片出现异常，请重新选择");
            } catch (Exception e) {
                e.printStackTrace();
                showError("无法加载该图片，请重新选择");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sm_bindcard;
    }

    @Override
    protected void initViews() {
        // merchantType is read once here and later decides whether raTs is shown, whether back is
        // swallowed, and where submit and showBaseResult navigate.
        this.merchantType = this.preferences.getString("merchantadd_type");
        if ("specialMerc".equals(this.merchantType)) {
            this.raTs.setVisibility(View.VISIBLE);
        }
        if ("businessMerc".equals(this.merchantType)) {
            this.raTs.setVisibility(View.VISIBLE);
            this.mTogBtn.setChecked(false);
            this.mTogBtn.setEnabled(true);
        }
        // The settle type is reset to T1 on every start, and onSettleToggleChanged switches it
        // between T0 and T1 afterwards.
        this.preferences.putString("merchant_add_settleType", "T1");
        // Registration here pairs with unregister in onDestroy. Without it, updateTradeList never
        // receives the branch event.
        EventBusUtils.register(this);
        boolean z = true;
        // Only the exact value "1,3" hides the not-legal-person option; any other value, including
        // a missing one, shows it.
        if (!"1,3".equals(this.preferences.getString("MERCHANT_SUPPORT_ACCOUNT_TYPE"))) {
            z = false;
        }
        if (z) {
            this.radioPrivateSettleNotLegalPersion.setVisibility(View.GONE);
        } else {
            this.radioPrivateSettleNotLegalPersion.setVisibility(View.VISIBLE);
        }
        this.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
        this.idCardConfig = new IdCardConfig();
        this.idCardConfig.setEnabled(Boolean.valueOf(true));
        this.idCardConfig.setPath("/zhanye/");
        // The field is made unfocusable so that a tap reaches the click handler, which opens the
        // image dialog instead of the keyboard.
        this.editCardDownside.setFocusable(false);
        // settleType starts at 1, and the radio listener is registered on the next line, so only
        // later check changes update it.
        this.settleType = 1;
        this.radiogroup.setOnCheckedChangeListener(this);
        // The ID number and owner name come from an earlier merchant-add step, read from
        // preferences.
        this.editIdcard.setText(this.preferences.getString("merchant_add_regmeridcardnum"));
        this.ownerName = this.preferences.getString("merchant_add_regmeridcardname");
        this.textValidDate.d(this.validDate);
        // Tapping the placeholder text starts the same camera-gated card scan as the scan icon.
        this.textCardUpside.setOnClickListener(view -> onCardUpsideClicked(view));
        // Leaving the card number field triggers a card-bin lookup for the private types, as
        // defined in onCardUpsideFocusChanged.
        this.editCardUpside.setOnFocusChangeListener((view, hasFocus) -> onCardUpsideFocusChanged(view, hasFocus));
        this.mTogBtn.setOnCheckedChangeListener((button, isChecked) -> onSettleToggleChanged(button, isChecked));
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    /**
     * When the toggle is checked the settle type is T0, otherwise T1. The value is written to
     * preferences at once rather than held in a field.
     */
    private void onSettleToggleChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.preferences.putString("merchant_add_settleType", "T0");
        } else {
            this.preferences.putString("merchant_add_settleType", "T1");
        }
    }

    private void onCardUpsideClicked(View view) {
        checkCardScanPermission();
    }

    /**
     * The lookup runs only when focus is lost and the type is not public (3). An empty number
     * shows a prompt to scan the card instead.
     */
    private void onCardUpsideFocusChanged(View view, boolean z) {
        if (!z && this.settleType != 3) {
            this.cardNo = this.editCardUpside.getText().toString();
            if (!TextUtils.isEmpty(this.cardNo)) {
                showDefaultProgress();
                this.presenter.fetchCardBin(this.cardNo);
                return;
            }
            showError("请扫描银行卡");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent must carry "listResult" with at least six entries. Entry 0 fills the private
        // user name and entry 5 fills the ID number.
        if (intent != null) {
            List stringArrayListExtra = intent.getStringArrayListExtra("listResult");
            this.ownerName = (String) stringArrayListExtra.get(0);
            this.editPrivateUsername.setText(this.ownerName);
            this.idCardNo = (String) stringArrayListExtra.get(5);
            this.editIdcard.setText(this.idCardNo);
        }
    }

    /**
     * getPresenter returns the injected presenter typed as CardBinPresenter, which is what
     * createPresenter hands to the base class.
     */
    protected CardBinContract.CardBinPresenter getPresenter() {
        return this.presenter;
    }

    @OnClick({R.id.image_scan_card_upside, R.id.image_scan_card_downside, R.id.text_choose_bank, R.id.text_choose_area, R.id.btn_submit, R.id.layout_private_settle_not_legal_person, R.id.text_upload_account_open_permission, R.id.edit_account_no, R.id.edit_card_downside, R.id.img_scan_idcard})
    public void onViewClicked(View view) {
        String accountNo;
        boolean z = true;
        switch (view.getId()) {
            case R.id.btn_submit:
                // For type 1 the ID comes from the earlier step's preferences. For type 2 it must
                // be typed or scanned and must pass isIdCard. For type 3, idCardNo is left
                // unchanged.
                if (this.settleType == 1) {
                    this.idCardNo = this.preferences.getString("merchant_add_regmeridcardnum");
                } else if (this.settleType == 2) {
                    this.idCardNo = this.editIdcard.getText().toString();
                    if (TextUtils.isEmpty(this.idCardNo)) {
                        showError("请输入身份证号或扫描");
                        return;
                    } else if (!CommonUtils.isIdCard(this.idCardNo)) {
                        showError("请输入正确的身份证号");
                        return;
                    }
                }
                // The contribution flag is stored before validation, so even a rejected submit
                // records the chosen type.
                this.preferences.putInt("merchant_add_contriflag", this.settleType);
                // Only the validator for the current type runs, because of short-circuiting. A
                // valid type 1 reaches the branch further down, and a valid type 2 reaches the
                // else branch below. A valid type 3 stores its values and navigates without
                // bindCard. Any failure sets z to false after its validator has already shown the
                // error.
                if (this.settleType != 1 || !validateBankCardInfo()) {
                    if (this.settleType != 2 || !validatePrivateSettleInfo()) {
                        if (this.settleType != 3 || !validatePublicSettleInfo()) {
                            z = false;
                        } else {
                            this.preferences.putString("merchant_add_bankaccnum", this.cardNo);
                            this.preferences.putString("merchant_add_pulicaccname", this.accountName);
                            this.preferences.putString("merchant_add_bankphone", this.bankPhone);
                            this.preferences.putString("merchant_add_bankname", this.bankName);
                            // For type 3, special and business merchants go to the fee page with
                            // the toggle's T0/T1 value, and other merchants go to the add-info
                            // page.
                            if ("specialMerc".equals(this.merchantType) || "businessMerc".equals(this.merchantType)) {
                                ARouter.getInstance().build("/fee/activity").withString("settleWay", this.mTogBtn.isChecked() ? "T0" : "T1").withString("source", "POS").navigation();
                            } else {
                                navigateTo("/addinfo/acitivity");
                            }
                            return;
                        }
                    } else {
                        // showCardBin stores the number it looked up under
                        // merchant_add_bankaccnum. If card A was looked up and the field now holds
                        // B, submit stops until a new lookup is done.
                        String string = this.preferences.getString("merchant_add_bankaccnum");
                        if (!TextUtils.isEmpty(string) && !string.equals(this.cardNo)) {
                            showError("您输入的卡号已变更，请重新获取银行信息");
                            return;
                        }
                        this.ownerName = this.editPrivateUsername.getText().toString();
                        if (TextUtils.isEmpty(this.ownerName)) {
                            showError("请输入真实姓名");
                            return;
                        }
                        this.preferences.putString("merchant_add_prilegnotsettlename", this.ownerName);
                        this.preferences.putString("merchant_add_prilegnotsettleidcard", this.idCardNo);
                    }
                } else {
                    String string = this.preferences.getString("merchant_add_bankaccnum");
                    if (!TextUtils.isEmpty(string) && !string.equals(this.cardNo)) {
                        showError("您输入的卡号已变更，请重新获取银行信息");
                        return;
                    }
                }
                if (z) {
                    showDefaultProgress();
                    // The last argument is always "0" here. On success the presenter calls
                    // showBaseResult, which saves the phone and bank name and navigates.
                    this.presenter.bindCard(this.ownerName, this.bankPhone, this.cardNo, this.idCardNo, "0");
                    return;
                }
                return;
            case R.id.edit_account_no:
                this.editAccountNo.setFocusableInTouchMode(true);
                return;
            case R.id.edit_card_downside:
                // Both the back-image field and its icon open the dialog with request code 3023,
                // so either one leads to the same upload.
                showPickDialog(3023);
                return;
            case R.id.image_scan_card_downside:
                showPickDialog(3023);
                return;
            case R.id.image_scan_card_upside:
                checkCardScanPermission();
                return;
            case R.id.img_scan_idcard:
                // The stored private name and ID are cleared before a new ID scan, so values from
                // an earlier scan are not reused.
                this.preferences.putString("IDCARDNAME_PRIVATE", "");
                this.preferences.putString("IDCARDNO_PRIVATE", "");
                checkIdCardCameraPermission();
                return;
            case R.id.layout_private_settle_not_legal_person:
                showPickDialog(3033);
                return;
            case R.id.text_choose_area:
                // Making the public account number unfocusable first keeps the keyboard and focus
                // from returning to it when the district picker closes.
                this.editAccountNo.setFocusable(false);
                navigateForResult("/district/activity", this.REQUEST_AREA);
                return;
            case R.id.text_choose_bank:
                // For types 1 and 2, the number is read from the field and a lookup starts. An
                // empty field falls through the break to the error below. Type 3 does nothing,
                // since its bank comes from the bank list.
                if (this.settleType != 3) {
                    this.cardNo = this.editCardUpside.getText().toString();
                    if (!TextUtils.isEmpty(this.cardNo)) {
                        showDefaultProgress();
                        this.presenter.fetchCardBin(this.cardNo);
                        return;
                    }
                    accountNo = "请扫描银行卡";
                } else {
                    return;
                }
                break;
            case R.id.text_upload_account_open_permission:
                showPickDialog(3043);
                return;
            default:
                return;
        }
        // Only the empty-number case of text_choose_bank reaches this line; every other case
        // returns inside the switch.
        showError(accountNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each branch sets settleType and switches the private and public layouts. Type 1 takes
        // the owner name from preferences and hides the branch row; type 2 takes the name from the
        // field and leaves the branch row as it was.
        if (R.id.radio_private_settle == i) {
            this.settleType = 1;
            this.layoutPrivate.setVisibility(View.VISIBLE);
            this.layoutPublic.setVisibility(View.GONE);
            this.layoutPrivateSettle.setVisibility(View.VISIBLE);
            this.layoutPublicSettle.setVisibility(View.GONE);
            this.llPrivateUserinfo.setVisibility(View.GONE);
            this.layoutPrivateSettleNotLegalPerson.setVisibility(View.GONE);
            this.layoutUploadAccountOpenPermission.setVisibility(View.GONE);
            this.ownerName = this.preferences.getString("merchant_add_regmeridcardname");
            this.raTs.setVisibility(View.VISIBLE);
            this.layoutBrankBank.setVisibility(View.GONE);
        } else if (R.id.radio_private_settle_not_legal_persion == i) {
            this.settleType = 2;
            this.layoutPrivate.setVisibility(View.VISIBLE);
            this.layoutPublic.setVisibility(View.GONE);
            this.layoutPrivateSettle.setVisibility(View.VISIBLE);
            this.layoutPublicSettle.setVisibility(View.GONE);
            this.llPrivateUserinfo.setVisibility(View.VISIBLE);
            this.layoutPrivateSettleNotLegalPerson.setVisibility(View.VISIBLE);
            this.layoutUploadAccountOpenPermission.setVisibility(View.GONE);
            this.ownerName = this.editPrivateUsername.getText().toString();
            this.raTs.setVisibility(View.VISIBLE);
        } else if (R.id.radio_public_settle == i) {
            // Public settlement forces T1 and unchecks the toggle. If the toggle was on,
            // setChecked fires onSettleToggleChanged, which writes T1 as well, and raTs is hidden
            // so the toggle cannot be reached.
            this.preferences.putString("merchant_add_settleType", "T1");
            this.settleType = 3;
            this.mTogBtn.setChecked(false);
            this.layoutPrivate.setVisibility(View.GONE);
            this.layoutPublic.setVisibility(View.VISIBLE);
            this.ownerName = this.preferences.getString("merchant_add_regmeridcardname");
            this.layoutPrivateSettle.setVisibility(View.GONE);
            this.layoutPublicSettle.setVisibility(View.VISIBLE);
            this.llPrivateUserinfo.setVisibility(View.GONE);
            this.layoutPrivateSettleNotLegalPerson.setVisibility(View.GONE);
            this.layoutUploadAccountOpenPermission.setVisibility(View.VISIBLE);
            this.raTs.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.text_choose_bank_public)
    public void showBankList() {
        // The selection comes back in onActivityResult under REQUEST_BANK_LIST.
        navigateForResult("/banklist/activity", this.REQUEST_BANK_LIST);
    }

    @OnClick(R.id.text_choose_branch_bank)
    public void chooseBrankBank() {
        // The web view is opened with no result code. The chosen branch is read later in
        // updateTradeList, when an event with code 1013 arrives.
        ARouter.getInstance().build("/webview/actitity").withString("url", ApiConfig.INSTANCE.getOtherBankBranch()).withBoolean("showTitle", false).navigation();
    }

    @SuppressLint("CheckResult")
    private void checkIdCardCameraPermission() {
        // Requesting a single permission through RxPermissions emits one Boolean, true when
        // granted.
        new RxPermissions(this).request("android.permission.CAMERA").subscribe(granted -> onIdCardCameraPermission(granted));
    }

    private void onIdCardCameraPermission(Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            // StorageConfig.userDir is set before the scanner starts. The scanner is opened with
            // startActivity, so onActivityResult never sees its result.
            StorageConfig.userDir = "page_smbindcard";
            Intent intent = new Intent(this, EtScanActivity.class);
            intent.putExtra("side", "front");
            intent.putExtra("idcardConfig", this.idCardConfig);
            startActivity(intent);
            return;
        }
        showError("您已经禁用相机权限");
    }

    /**
     * Index 0 of the dialog chooses the camera and index 1 the album. The request code i travels
     * through the permission check into the launched activity and comes back as requestCode in
     * onActivityResult.
     */
    public void showPickDialog(int i) {
        String[] strArr = {"拍照", "从相册选择"};
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_list_item_takepic, strArr);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(arrayAdapter, -1, (dialogInterface, which) -> onPickOptionSelected(i, dialogInterface, which));
        builder.create().show();
    }

    private void onPickOptionSelected(int i, DialogInterface dialogInterface, int i2) {
        // The dialog is dismissed before the permission request so that it does not stay on screen
        // behind the permission prompt.
        dialogInterface.dismiss();
        if (i2 == 0) {
            this.isFromAlbum = false;
            checkCameraPermission(i);
        } else if (i2 == 1) {
            this.isFromAlbum = true;
            checkStoragePermission(i);
        }
    }

    private void pickFromGallery(int i) {
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), i);
    }

    @OnClick(R.id.textValidDate)
    public void showDatePicker() {
        // MONTH counts from 0, so
        // March yields 2 and is passed on as 3.
        Calendar instance = Calendar.getInstance();
        int i = instance.get(Calendar.YEAR);
        // The picker is limited to the years 2018 through 2099 and opens on today's date.
        int i2 = instance.get(Calendar.MONTH) + 1;
        int i3 = instance.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setCyclic(true);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setRangeStart(2018, 1, 1);
        datePickerDialog.setRangeEnd(2099, 12, 31);
        datePickerDialog.setSelectedDate(i, i2, i3);
        datePickerDialog.setShowTitle(true);
        datePickerDialog.setTitleColor(ViewCompat.MEASURED_STATE_MASK);
        datePickerDialog.setOnDatePickListener(new DatePickerDialog.OnDatePickListenerAdapter() {
            @Override
            public void onDatePicked(String str, String str2, String str3) {
                // The three parts from the picker are joined with hyphens as year-month-day. The
                // result is shown, kept in validDate and stored for later steps.
                SMBindCardActivity.this.validDate = str + "-" + str2 + "-" + str3;
                SMBindCardActivity.this.textValidDate.d(SMBindCardActivity.this.validDate);
                SMBindCardActivity.this.preferences.putString("merchant_add_bankcardIdCardValidityPeroid", SMBindCardActivity.this.validDate);
            }

            @Override
            public void onLongTermSelected() {
                // Choosing long term stores the fixed end-of-range value in the same field and
                // preference key as a picked date.
                SMBindCardActivity.this.validDate = "2099-12-31";
                SMBindCardActivity.this.textValidDate.d(SMBindCardActivity.this.validDate);
                SMBindCardActivity.this.preferences.putString("merchant_add_bankcardIdCardValidityPeroid", SMBindCardActivity.this.validDate);
            }
        });
        // The wheel callbacks are empty, so only the final pick or long-term choice changes any
        // state.
        datePickerDialog.setOnWheelListener(new DatePickerDialog.OnWheelChangeListener() {
            @Override
            public void onYearChanged(int i, String str) {
            }

            @Override
            public void onMonthChanged(int i, String str) {
            }

            @Override
            public void onDayChanged(int i, String str) {
            }
        });
        datePickerDialog.show();
    }

    @SuppressLint("CheckResult")
    private void checkCardScanPermission() {
        new RxPermissions(this).request("android.permission.CAMERA").subscribe(granted -> onCardScanPermission(granted));
    }

    private void onCardScanPermission(Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            // uploadType is set before the scanner opens, so the upload of the scanned image that
            // onActivityResult starts is filed as the card front.
            this.uploadType = 3044;
            startActivityForResult(new Intent(this, EtScanCardActivity.class), 11101);
            return;
        }
        showError("您已经禁用相机权限");
    }

    private void takePhoto(int i) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        // The camera writes to external storage, so the method stops with an error when storage is
        // not mounted.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            showError("找不到存储");
            return;
        }
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhanye/";
        File file = new File(str);
        // The file name includes the current time in milliseconds, so each shot gets a new file in
        // the same folder.
        String str2 = "image_" + System.currentTimeMillis() + ".jpg";
        new File(str);
        if (!file.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            file.mkdir();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            this.imageUri = FileProvider.getUriForFile(this, "com.elrazo.bosszy.fileprovider", new File(file, str2));
        } else {
            this.imageUri = Uri.fromFile(new File(file, str2));
        }
        // "output" is the MediaStore.EXTRA_OUTPUT key. The camera writes the full image to
        // imageUri, which handlePickedImage then decodes.
        intent.putExtra("output", this.imageUri);
        startActivityForResult(intent, i);
    }

    private void handlePickedImage(int i, Intent intent, String str) throws FileNotFoundException, IOException {
        // an album pick returns its image in the intent; a camera shot was written to imageUri
        if (this.isFromAlbum && (i == 3023 || i == 3033 || i == 3043)) {
            if (intent == null) {
                showError("选择图片文件出错,请重新选择!");
                return;
            }
            this.imageUri = intent.getData();
            if (this.imageUri == null) {
                showError("选择图片文件出错 ,请重新选择!");
                return;
            }
        }
        // The image is decoded, saved to a cache file and then recycled, so the bitmap must not be
        // used after this point. A decode failure throws to onActivityResult, which shows an
        // error.
        this.bitmap = BitmapUtils.decodeSampledFromUri(this, this.imageUri);
        this.imageFile = BitmapUtils.saveBitmapToCache(this.bitmap, this);
        this.bitmap.recycle();
        if (this.imageFile == null) {
            showError("获取图片失败,请重新选择图片!");
            return;
        }
        // Each code sets uploadType before the upload starts, so the response is filed under the
        // matching key. The status labels are set before the upload finishes.
        if (i == 3023) {
            this.editCardDownside.setFocusable(false);
            this.editCardDownside.setText("提交完成");
            this.uploadType = 3023;
            uploadImageFile(this.imageFile);
        } else if (i == 3033) {
            this.uploadType = 3033;
            this.textUploadSettleAuth.setText("上传成功");
            uploadImageFile(this.imageFile);
        } else if (i == 3043) {
            this.uploadType = 3043;
            uploadImageFile(this.imageFile);
            this.textUploadAccountOpenPermission.setText("上传成功");
        }
    }

    private void uploadImageFile(File file) {
        List<File> arrayList = new ArrayList<>();
        arrayList.add(file);
        // The request sends the image as the "file" part together with a "filename" text field
        // that carries a new serial number, then shows progress until the presenter responds.
        HashMap hashMap = new HashMap<>();
        hashMap.put("filename", CommonUtils.createTextBody(CommonUtils.generateSerialNumber()));
        List<okhttp3.MultipartBody.Part> createImageParts = CommonUtils.createImageParts(arrayList, "file");
        showDefaultProgress();
        this.presenter.uploadImages(hashMap, createImageParts);
    }

    @SuppressLint("CheckResult")
    private void checkCameraPermission(int i) {
        new RxPermissions(this).request("android.permission.CAMERA").subscribe(granted -> onCameraPermission(i, granted));
    }

    private void onCameraPermission(int i, Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            // When the camera is granted, the request code passes unchanged to takePhoto, so the
            // result returns with the code the dialog chose.
            takePhoto(i);
            return;
        }
        showError("您已经禁用相机权限");
    }

    @SuppressLint("CheckResult")
    private void checkStoragePermission(int i) {
        new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> onStoragePermission(i, granted));
    }

    private void onStoragePermission(int i, Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            // When storage is granted, the gallery pick starts with the same request code; a
            // refusal shows the same message as a camera refusal.
            pickFromGallery(i);
        } else {
            showError("您已经禁用相机权限");
        }
    }

    @Override
    public void showCardBin(CardBinResponse cardBinResponse) {
        // The bank code, the looked-up card number and the link number go to preferences. The
        // stored card number is what submit compares against the current field.
        this.bankCode = cardBinResponse.getSdata().getIssEn();
        this.bankName = cardBinResponse.getSdata().getIssName();
        this.preferences.putString("merchant_add_bankcode", this.bankCode);
        this.preferences.putString("merchant_add_bankaccnum", this.cardNo);
        this.preferences.putString("merchant_add_linkno", cardBinResponse.getSdata().getBankNum());
        this.textChooseBank.setText(this.bankName);
    }

    @Override
    public void showUploadResult(UploadResponse uploadResponse) {
        // The branch is chosen by the uploadType value when the response arrives. 3023, 3033 and
        // 3044 each have a branch, and any other value, including 3043, marks the account-opening
        // permit. The returned value is stored under that branch's key.
        if (this.uploadType == 3023) {
            showError("上传银行证反面成功");
            this.cardBackUploaded = true;
            this.preferences.putString("merchant_add_bankcardonbackpicture", uploadResponse.getReturnValue());
        } else if (this.uploadType == 3033) {
            this.settleAuthUploaded = true;
            showError("上传结算授权书成功");
            this.preferences.putString("merchant_add_settlecertificatepicture", uploadResponse.getReturnValue());
        } else if (this.uploadType == 3044) {
            this.cardFrontUploaded = true;
            showLongToast("上传银行卡正面成功,请确保银行卡号与上传正面卡号一致");
            this.preferences.putString("merchant_add_bankCardPicture", uploadResponse.getReturnValue());
        } else {
            this.accountOpenPermitUploaded = true;
            showError("上传开户许可证成功");
            this.preferences.putString("merchant_add_opnaccountpictuer", uploadResponse.getReturnValue());
        }
    }

    @Override
    public void showBaseResult(BaseResponse baseResponse) {
        // This runs after bindCard succeeds. Special and business merchants go to credit-card
        // binding when the toggle is on, and to the fee page with T1 when it is off. Other
        // merchants go to the qualification upload page.
        this.preferences.putString("merchant_add_bankphone", this.bankPhone);
        this.preferences.putString("merchant_add_bankname", this.bankName);
        if ("specialMerc".equals(this.merchantType) || "businessMerc".equals(this.merchantType)) {
            if (this.mTogBtn.isChecked()) {
                ARouter.getInstance().build("/bindcreditcard/activity").navigation();
            } else {
                ARouter.getInstance().build("/fee/activity").withString("settleWay", this.mTogBtn.isChecked() ? "T0" : "T1").withString("source", "POS").navigation();
            }
        } else {
            navigateTo("/uploadqialify/activity");
        }
    }

    /**
     * The checks run in order: front image uploaded, card number non-empty and passing isBankCard,
     * bank name, area label, then phone non-empty and passing isPhoneNumber. The first failure is
     * shown and false is returned; on success four keys are stored.
     */
    private boolean validateBankCardInfo() {
        String str;
        if (!this.cardFrontUploaded) {
            str = "请扫描银行卡正面";
        } else {
            this.cardNo = this.editCardUpside.getText().toString();
            if (TextUtils.isEmpty(this.cardNo)) {
                str = "银行卡号不能为空";
            } else if (!CommonUtils.isBankCard(this.cardNo)) {
                str = "请输入正确的银行卡号";
            } else {
                this.bankName = this.textChooseBank.getText().toString();
                if (TextUtils.isEmpty(this.bankName)) {
                    str = "请点击获取开户银行名称";
                } else {
                    this.bankArea = this.textChooseArea.getText().toString();
                    if (TextUtils.isEmpty(this.bankArea)) {
                        str = "请选择开户地址";
                    } else {
                        this.bankPhone = this.etBindcardPhone.getText().toString();
                        if (TextUtils.isEmpty(this.bankPhone)) {
                            str = "请先输入银行预留手机号";
                        } else if (!CommonUtils.isPhoneNumber(this.bankPhone)) {
                            str = "请输入正确的预留手机号";
                        } else {
                            this.preferences.putString("BANKCARDNO", this.cardNo);
                            this.preferences.putString("BANKNAME", this.bankName);
                            // BANKADDRESSCODE takes the city id from the district picker. The area
                            // check above looks only at the label text.
                            this.preferences.putString("BANKADDRESSCODE", this.cityId);
                            this.preferences.putString("BANKPHONE", this.bankPhone);
                            return true;
                        }
                    }
                }
            }
        }
        showError(str);
        return false;
    }

    /**
     * On top of the card checks, this validator requires the owner name, an ID number, a chosen
     * validity date and the settlement authorization upload. It also stores the private name and
     * ID, in the same first-failure order.
     */
    private boolean validatePrivateSettleInfo() {
        String str;
        this.ownerName = this.editPrivateUsername.getText().toString();
        if (TextUtils.isEmpty(this.ownerName)) {
            str = "请输入非法人姓名";
        } else {
            this.idCardNo = this.editIdcard.getText().toString();
            if (TextUtils.isEmpty(this.idCardNo)) {
                str = "请先扫描身份证正面";
            } else if (TextUtils.isEmpty(this.validDate)) {
                str = "请先选择结算人身份证有效期";
            } else if (!this.cardFrontUploaded) {
                str = "请先扫描银行卡正面";
            } else {
                this.cardNo = this.editCardUpside.getText().toString();
                if (TextUtils.isEmpty(this.cardNo)) {
                    str = "银行卡号不能为空";
                } else if (!CommonUtils.isBankCard(this.cardNo)) {
                    str = "请输入正确的银行卡号";
                } else {
                    this.bankName = this.textChooseBank.getText().toString();
                    if (TextUtils.isEmpty(this.bankName)) {
                        str = "请先输入银行名称";
                    } else {
                        this.bankArea = this.textChooseArea.getText().toString();
                        if (TextUtils.isEmpty(this.bankArea)) {
                            str = "请先输入开户地址";
                        } else {
                            this.bankPhone = this.etBindcardPhone.getText().toString();
                            if (TextUtils.isEmpty(this.bankPhone)) {
                                str = "请先输入银行预留手机号";
                            } else if (!CommonUtils.isPhoneNumber(this.bankPhone)) {
                                str = "请输入正确的预留手机号";
                            } else if (!this.settleAuthUploaded) {
                                str = "请先上传结算授权书";
                            } else {
                                this.preferences.putString("IDCARDNAME_PRIVATE", this.ownerName);
                                this.preferences.putString("IDCARDNO_PRIVATE", this.idCardNo);
                                this.preferences.putString("BANKCARDNO", this.cardNo);
                                this.preferences.putString("BANKNAME", this.bankName);
                                this.preferences.putString("BANKADDRESSCODE", this.cityId);
                                this.preferences.putString("BANKPHONE", this.bankPhone);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        showError(str);
        return false;
    }

    private boolean validatePublicSettleInfo() {
        String str;
        // The public account takes its number from editAccountNo, not from the scanned card field,
        // and no bank-card format check is applied to it.
        this.accountName = this.editAccountName.getText().toString();
        if (TextUtils.isEmpty(this.accountName)) {
            str = "请输入账户名称";
        } else {
            this.cardNo = this.editAccountNo.getText().toString();
            if (TextUtils.isEmpty(this.cardNo)) {
                str = "请输入账号";
            } else {
                this.bankName = this.textChooseBankPublic.getText().toString();
                if (TextUtils.isEmpty(this.bankName)) {
                    str = "请点击选择开户银行";
                } else if ("其他".equals(this.bankName) && TextUtils.isEmpty(this.bankBranchName)) {
                    str = "请点击选择开户支行";
                } else {
                    this.bankArea = this.textChooseArea.getText().toString();
                    if (TextUtils.isEmpty(this.bankArea)) {
                        str = "请选择开户省市";
                    } else {
                        this.bankPhone = this.etBindcardPhone.getText().toString();
                        if (TextUtils.isEmpty(this.bankPhone)) {
                            str = "请先输入银行预留手机号";
                        } else if (!CommonUtils.isPhoneNumber(this.bankPhone)) {
                            str = "请输入正确的预留手机号";
                        } else if (!this.accountOpenPermitUploaded) {
                            str = "请上传开户许可证";
                        } else {
                            this.preferences.putString("BANKCARDNO", this.cardNo);
                            this.preferences.putString("BANKNAME", this.bankName);
                            this.preferences.putString("BANKADDRESSCODE", this.cityId);
                            this.preferences.putString("BANKPHONE", this.bankPhone);
                            return true;
                        }
                    }
                }
            }
        }
        showError(str);
        return false;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. The method returns false for back on a specialMerc merchant
        // and passes every other key to the base handler.
        if (i == 4 && "specialMerc".equals(this.merchantType)) {
            return false;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTradeList(EventBusUtils.EventMessage eventMessage) {
        // Only events with code 1013 are handled. Their bundle supplies the branch name and link
        // number, which are shown and stored under the MERCHANT_ keys.
        if (eventMessage.code == 1013) {
            this.bankBranchName = eventMessage.bundle.getString("bankBranchName");
            this.bankBranchLinkNo = eventMessage.bundle.getString("bankBranchLinkNo");
            this.textChooseBranchBank.setText(this.bankBranchName);
            this.preferences.putString("MERCHANT_BANKBRANCHLINKNO", this.bankBranchLinkNo);
            this.preferences.putString("MERCHANT_BANKBRANCHNAME", this.bankBranchName);
        }
    }
}
