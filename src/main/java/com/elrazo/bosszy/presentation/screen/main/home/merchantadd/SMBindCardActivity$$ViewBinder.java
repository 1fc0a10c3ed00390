/*
 * Connects SMBindCardActivity's view fields and click handlers to the inflated layout, and later
 * clears them. bind looks up each id through the Finder as a required view, casts it to the
 * field's declared type and stores it on the activity. For clickable ids, that same View instance
 * also gets a debounced listener that calls back into the activity. Most clickable views go to
 * onViewClicked, which tells them apart by view id; the public bank choice, the branch choice and
 * the validity date go to showBankList, chooseBrankBank and showDatePicker. unbind only resets the
 * fields to null and is meant to follow bind.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.library.SuperTextView;
import com.elrazo.bosszy.R;

/**
 * The bound type is generic in T with an upper bound of SMBindCardActivity, so a subclass of the
 * activity can reuse these bindings. The class reaches the activity's package-private fields and
 * public handlers directly, which is why it sits in the same package.
 */
public class SMBindCardActivity$$ViewBinder<T extends SMBindCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, Object obj) {
        // This local is reused for every id that needs both a field and a listener. The listener
        // is therefore attached to exactly the instance that was stored in the field.
        View view;
        view = (View) finder.findRequiredView(obj, R.id.image_scan_card_upside, "field 'imageScanCardUpside' and method 'onViewClicked'");
        t.imageScanCardUpside = (ImageView) finder.castView(view, R.id.image_scan_card_upside, "field 'imageScanCardUpside'");
        // ButterKnife's DebouncingOnClickListener drops further debounced clicks until its posted
        // reset runs, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All ten views wired this way share the one handler, and onViewClicked picks the
                // action by switching on view.getId().
                t.onViewClicked(view);
            }
        });
        // Fields without a click handler need no listener, so the find and the cast are nested in
        // a single statement.
        t.editAccountName = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_account_name, "field 'editAccountName'"), R.id.edit_account_name, "field 'editAccountName'");
        t.editPrivateUsername = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_private_username, "field 'editPrivateUsername'"), R.id.edit_private_username, "field 'editPrivateUsername'");
        t.editIdcard = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_idcard, "field 'editIdcard'"), R.id.edit_idcard, "field 'editIdcard'");
        view = (View) finder.findRequiredView(obj, R.id.img_scan_idcard, "field 'imgScanIdcard' and method 'onViewClicked'");
        t.imgScanIdcard = (ImageView) finder.castView(view, R.id.img_scan_idcard, "field 'imgScanIdcard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.llPrivateUserinfo = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_private_userinfo, "field 'llPrivateUserinfo'"), R.id.ll_private_userinfo, "field 'llPrivateUserinfo'");
        view = (View) finder.findRequiredView(obj, R.id.image_scan_card_downside, "field 'imageScanCardDownside' and method 'onViewClicked'");
        t.imageScanCardDownside = (ImageView) finder.castView(view, R.id.image_scan_card_downside, "field 'imageScanCardDownside'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.editCardUpside = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_card_upside, "field 'editCardUpside'"), R.id.edit_card_upside, "field 'editCardUpside'");
        t.textCardUpside = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_card_upside, "field 'textCardUpside'"), R.id.text_card_upside, "field 'textCardUpside'");
        // edit_account_no is an EditText but also gets a click handler; onViewClicked reacts by
        // making it focusable in touch mode.
        view = (View) finder.findRequiredView(obj, R.id.edit_account_no, "field 'editAccountNo' and method 'onViewClicked'");
        t.editAccountNo = (EditText) finder.castView(view, R.id.edit_account_no, "field 'editAccountNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // This text field acts as a button. initViews makes it unfocusable, and a click opens the
        // camera-or-album dialog instead of accepting typed text.
        view = (View) finder.findRequiredView(obj, R.id.edit_card_downside, "field 'editCardDownside' and method 'onViewClicked'");
        t.editCardDownside = (EditText) finder.castView(view, R.id.edit_card_downside, "field 'editCardDownside'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(obj, R.id.text_choose_bank, "field 'textChooseBank' and method 'onViewClicked'");
        t.textChooseBank = (TextView) finder.castView(view, R.id.text_choose_bank, "field 'textChooseBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(obj, R.id.text_choose_area, "field 'textChooseArea' and method 'onViewClicked'");
        t.textChooseArea = (TextView) finder.castView(view, R.id.text_choose_area, "field 'textChooseArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.etBindcardPhone = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.et_bindcard_phone, "field 'etBindcardPhone'"), R.id.et_bindcard_phone, "field 'etBindcardPhone'");
        t.radioPrivateSettle = (RadioButton) finder.castView((View) finder.findRequiredView(obj, R.id.radio_private_settle, "field 'radioPrivateSettle'"), R.id.radio_private_settle, "field 'radioPrivateSettle'");
        t.radioPrivateSettleNotLegalPersion = (RadioButton) finder.castView((View) finder.findRequiredView(obj, R.id.radio_private_settle_not_legal_persion, "field 'radioPrivateSettleNotLegalPersion'"), R.id.radio_private_settle_not_legal_persion, "field 'radioPrivateSettleNotLegalPersion'");
        t.radioPublicSettle = (RadioButton) finder.castView((View) finder.findRequiredView(obj, R.id.radio_public_settle, "field 'radioPublicSettle'"), R.id.radio_public_settle, "field 'radioPublicSettle'");
        t.radiogroup = (RadioGroup) finder.castView((View) finder.findRequiredView(obj, R.id.radiogroup, "field 'radiogroup'"), R.id.radiogroup, "field 'radiogroup'");
        t.layoutPrivateSettle = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_private_settle, "field 'layoutPrivateSettle'"), R.id.layout_private_settle, "field 'layoutPrivateSettle'");
        t.layoutPublicSettle = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_public_settle, "field 'layoutPublicSettle'"), R.id.layout_public_settle, "field 'layoutPublicSettle'");
        t.textUploadSettleAuth = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_upload_settle_auth, "field 'textUploadSettleAuth'"), R.id.text_upload_settle_auth, "field 'textUploadSettleAuth'");
        view = (View) finder.findRequiredView(obj, R.id.layout_private_settle_not_legal_person, "field 'layoutPrivateSettleNotLegalPerson' and method 'onViewClicked'");
        t.layoutPrivateSettleNotLegalPerson = (LinearLayout) finder.castView(view, R.id.layout_private_settle_not_legal_person, "field 'layoutPrivateSettleNotLegalPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(obj, R.id.text_upload_account_open_permission, "field 'textUploadAccountOpenPermission' and method 'onViewClicked'");
        t.textUploadAccountOpenPermission = (TextView) finder.castView(view, R.id.text_upload_account_open_permission, "field 'textUploadAccountOpenPermission'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.layoutUploadAccountOpenPermission = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_upload_account_open_permission, "field 'layoutUploadAccountOpenPermission'"), R.id.layout_upload_account_open_permission, "field 'layoutUploadAccountOpenPermission'");
        view = (View) finder.findRequiredView(obj, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        t.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // The toolbar id comes from the takephoto library's R class rather than the app's, so the
        // layout must use that library id for the lookup to succeed.
        t.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(obj, com.jph.takephoto.R.id.toolbar, "field 'toolbar'"), com.jph.takephoto.R.id.toolbar, "field 'toolbar'");
        t.layoutPrivate = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_private, "field 'layoutPrivate'"), R.id.layout_private, "field 'layoutPrivate'");
        t.layoutPublic = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_public, "field 'layoutPublic'"), R.id.layout_public, "field 'layoutPublic'");
        // Unlike most clickable views here, this id is routed to showBankList, as the description
        // string records.
        view = (View) finder.findRequiredView(obj, R.id.text_choose_bank_public, "field 'textChooseBankPublic' and method 'showBankList'");
        t.textChooseBankPublic = (TextView) finder.castView(view, R.id.text_choose_bank_public, "field 'textChooseBankPublic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.showBankList();
            }
        });
        t.layoutBrankBank = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_brank_bank, "field 'layoutBrankBank'"), R.id.layout_brank_bank, "field 'layoutBrankBank'");
        // This id is routed to chooseBrankBank, which opens a web page for choosing the branch.
        view = (View) finder.findRequiredView(obj, R.id.text_choose_branch_bank, "field 'textChooseBranchBank' and method 'chooseBrankBank'");
        t.textChooseBranchBank = (TextView) finder.castView(view, R.id.text_choose_branch_bank, "field 'textChooseBranchBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.chooseBrankBank();
            }
        });
        // The field type is SuperTextView, so the cast fails if the layout uses a different widget
        // for textValidDate.
        view = (View) finder.findRequiredView(obj, R.id.textValidDate, "field 'textValidDate' and method 'showDatePicker'");
        t.textValidDate = (SuperTextView) finder.castView(view, R.id.textValidDate, "field 'textValidDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.showDatePicker();
            }
        });
        t.raTs = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ra_ts, "field 'raTs'"), R.id.ra_ts, "field 'raTs'");
        // The field name mTogBtn differs from the id tog_btn; any lookup failure message reports
        // the field name.
        t.mTogBtn = (ToggleButton) finder.castView((View) finder.findRequiredView(obj, R.id.tog_btn, "field 'mTogBtn'"), R.id.tog_btn, "field 'mTogBtn'");
    }

    /**
     * unbind clears every field that bind assigned, so the activity stops holding view references.
     * It does not remove click listeners, which stay on the views themselves.
     */
    @Override
    public void unbind(T t) {
        // The fields are cleared in the same order that bind assigned them, which makes it easy to
        // check the two lists against each other.
        t.imageScanCardUpside = null;
        t.editAccountName = null;
        t.editPrivateUsername = null;
        t.editIdcard = null;
        t.imgScanIdcard = null;
        t.llPrivateUserinfo = null;
        t.imageScanCardDownside = null;
        t.editCardUpside = null;
        t.textCardUpside = null;
        t.editAccountNo = null;
        t.editCardDownside = null;
        t.textChooseBank = null;
        t.textChooseArea = null;
        t.etBindcardPhone = null;
        t.radioPrivateSettle = null;
        t.radioPrivateSettleNotLegalPersion = null;
        t.radioPublicSettle = null;
        t.radiogroup = null;
        t.layoutPrivateSettle = null;
        t.layoutPublicSettle = null;
        t.textUploadSettleAuth = null;
        t.layoutPrivateSettleNotLegalPerson = null;
        t.textUploadAccountOpenPermission = null;
        t.layoutUploadAccountOpenPermission = null;
        t.btnSubmit = null;
        t.toolbar = null;
        t.layoutPrivate = null;
        t.layoutPublic = null;
        t.textChooseBankPublic = null;
        t.layoutBrankBank = null;
        t.textChooseBranchBank = null;
        t.textValidDate = null;
        t.raTs = null;
        t.mTogBtn = null;
    }
}
