/*
 * Connects UploadQualifyActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching activity field and, for clickable views, sets a
 * debounced listener that forwards to the single onViewClicked handler, which then switches on the
 * view id. Three clickable views get only a listener and no field, and the plain status labels get
 * only a field. unbind undoes the field assignments that bind made for the same target, while the
 * listeners stay on the views themselves.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.bosszy.R;

/**
 * Typed on T so the same binder serves UploadQualifyActivity and any subclass. It writes the
 * activity's fields directly, which works because they are package-private and this class sits in
 * the same package.
 */
public class UploadQualifyActivity$$ViewBinder<T extends UploadQualifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each clickable view, so the listener is attached to the same
    // instance that was just assigned to the field.
    View view;
    // The description names both the field and the method. If the lookup fails, the message then
    // shows every binding that needed this view.
    view = finder.findRequiredView(source, R.id.ll_upload_license, "field 'textUploadLicense' and method 'onViewClicked'");
    // castView casts to the field's declared type, LinearLayout here. If the layout puts a view of
    // another type at this id, it throws with a message naming this field.
    target.textUploadLicense = finder.castView(view, R.id.ll_upload_license, "field 'textUploadLicense'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // once after the first one. A quick double tap then opens one photo dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, and the handler tells the
        // slots apart through view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_address, "field 'textUploadAddress' and method 'onViewClicked'");
    target.textUploadAddress = finder.castView(view, R.id.ll_upload_address, "field 'textUploadAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_door, "field 'textUploadDoor' and method 'onViewClicked'");
    target.textUploadDoor = finder.castView(view, R.id.ll_upload_door, "field 'textUploadDoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_premises1, "field 'textUploadPremises1' and method 'onViewClicked'");
    target.textUploadPremises1 = finder.castView(view, R.id.ll_upload_premises1, "field 'textUploadPremises1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_premises2, "field 'textUploadPremises2' and method 'onViewClicked'");
    target.textUploadPremises2 = finder.castView(view, R.id.ll_upload_premises2, "field 'textUploadPremises2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_premises3, "field 'textUploadPremises3' and method 'onViewClicked'");
    target.textUploadPremises3 = finder.castView(view, R.id.ll_upload_premises3, "field 'textUploadPremises3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The POS placement slot. Its photo is one of the four that the activity requires before it
    // lets the user go on.
    view = finder.findRequiredView(source, R.id.ll_upload_pos, "field 'textUploadPos' and method 'onViewClicked'");
    target.textUploadPos = finder.castView(view, R.id.ll_upload_pos, "field 'textUploadPos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_merchants, "field 'textUploadMerchants' and method 'onViewClicked'");
    target.textUploadMerchants = finder.castView(view, R.id.ll_upload_merchants, "field 'textUploadMerchants'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_userphoto, "field 'textUploadUserphoto' and method 'onViewClicked'");
    target.textUploadUserphoto = finder.castView(view, R.id.ll_upload_userphoto, "field 'textUploadUserphoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a RelativeLayout, unlike the LinearLayout slots. The activity shows or hides it
    // according to contriFlag.
    view = finder.findRequiredView(source, R.id.rl_personal_private, "field 'rlPersonalPrivate' and method 'onViewClicked'");
    target.rlPersonalPrivate = finder.castView(view, R.id.rl_personal_private, "field 'rlPersonalPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Front and back slots of the settlement-person photo pair. The activity shows them through
    // llPersonalnoPrivate and requires them only when contriFlag is 2.
    view = finder.findRequiredView(source, R.id.ll_uploadpersonalno_front, "field 'textUploadpersonalnoFront' and method 'onViewClicked'");
    target.textUploadpersonalnoFront = finder.castView(view, R.id.ll_uploadpersonalno_front, "field 'textUploadpersonalnoFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_uploadpersonalno_back, "field 'textUploadpersonalnoBack' and method 'onViewClicked'");
    target.textUploadpersonalnoBack = finder.castView(view, R.id.ll_uploadpersonalno_back, "field 'textUploadpersonalnoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second container whose visibility the activity switches according to contriFlag.
    view = finder.findRequiredView(source, R.id.ll_personalno_private, "field 'llPersonalnoPrivate' and method 'onViewClicked'");
    target.llPersonalnoPrivate = finder.castView(view, R.id.ll_personalno_private, "field 'llPersonalnoPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two optional extra photo slots. The activity records their uploads but never checks them
    // before submitting.
    view = finder.findRequiredView(source, R.id.ll_upload_other_one, "field 'textUploadOtherOne' and method 'onViewClicked'");
    target.textUploadOtherOne = finder.castView(view, R.id.ll_upload_other_one, "field 'textUploadOtherOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_other_two, "field 'textUploadOtherTwo' and method 'onViewClicked'");
    target.textUploadOtherTwo = finder.castView(view, R.id.ll_upload_other_two, "field 'textUploadOtherTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_next is kept as a field as well as wired for clicks. btn_next_continue, further down, is
    // only wired.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status labels with no listener. The activity writes its success text into them after an
    // upload and compares that same text before submitting, so these bindings carry the form's
    // progress.
    target.textLicense = finder.castView(finder.findRequiredView(source, R.id.text_license, "field 'textLicense'"), R.id.text_license, "field 'textLicense'");
    target.textAddress = finder.castView(finder.findRequiredView(source, R.id.text_address, "field 'textAddress'"), R.id.text_address, "field 'textAddress'");
    target.textDoor = finder.castView(finder.findRequiredView(source, R.id.text_door, "field 'textDoor'"), R.id.text_door, "field 'textDoor'");
    target.textPremises1 = finder.castView(finder.findRequiredView(source, R.id.text_premises1, "field 'textPremises1'"), R.id.text_premises1, "field 'textPremises1'");
    target.textPremises2 = finder.castView(finder.findRequiredView(source, R.id.text_premises2, "field 'textPremises2'"), R.id.text_premises2, "field 'textPremises2'");
    target.textPremises3 = finder.castView(finder.findRequiredView(source, R.id.text_premises3, "field 'textPremises3'"), R.id.text_premises3, "field 'textPremises3'");
    target.textOtherOne = finder.castView(finder.findRequiredView(source, R.id.text_other_one, "field 'textOtherOne'"), R.id.text_other_one, "field 'textOtherOne'");
    target.textOtherTwo = finder.castView(finder.findRequiredView(source, R.id.text_other_two, "field 'textOtherTwo'"), R.id.text_other_two, "field 'textOtherTwo'");
    target.textPos = finder.castView(finder.findRequiredView(source, R.id.text_pos, "field 'textPos'"), R.id.text_pos, "field 'textPos'");
    target.textMerchants = finder.castView(finder.findRequiredView(source, R.id.text_merchants, "field 'textMerchants'"), R.id.text_merchants, "field 'textMerchants'");
    target.textUserphone = finder.castView(finder.findRequiredView(source, R.id.text_userphone, "field 'textUserphone'"), R.id.text_userphone, "field 'textUserphone'");
    target.textPersonalnoFront = finder.castView(finder.findRequiredView(source, R.id.text_personalno_front, "field 'textPersonalnoFront'"), R.id.text_personalno_front, "field 'textPersonalnoFront'");
    target.textPersonalnoBack = finder.castView(finder.findRequiredView(source, R.id.text_personalno_back, "field 'textPersonalnoBack'"), R.id.text_personalno_back, "field 'textPersonalnoBack'");
    // The toolbar id comes from the take-photo library's R class, not this app's. The layout has
    // to use that library's id, or findRequiredView throws.
    target.toolbar = finder.castView(finder.findRequiredView(source, com.jph.takephoto.R.id.toolbar, "field 'toolbar'"), com.jph.takephoto.R.id.toolbar, "field 'toolbar'");
    // The settlement section container, which the activity shows only when contriFlag is 2.
    target.layoutSettleInfo = finder.castView(finder.findRequiredView(source, R.id.layoutSettleInfo, "field 'layoutSettleInfo'"), R.id.layoutSettleInfo, "field 'layoutSettleInfo'");
    // Status labels for the two settlement ID photos. The activity's extra checks read them when
    // contriFlag is 2.
    target.textSettleUpside = finder.castView(finder.findRequiredView(source, R.id.text_settleUpside, "field 'textSettleUpside'"), R.id.text_settleUpside, "field 'textSettleUpside'");
    target.textSettleDownSide = finder.castView(finder.findRequiredView(source, R.id.text_downSide, "field 'textSettleDownSide'"), R.id.text_downSide, "field 'textSettleDownSide'");
    // These three ids have click handling but no field, so each description mentions only the
    // method.
    view = finder.findRequiredView(source, R.id.btn_next_continue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settleUpside, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_downSide, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references to views
   * from this layout.
   */
  @Override
  public void unbind(T target) {
    target.textUploadLicense = null;
    target.textUploadAddress = null;
    target.textUploadDoor = null;
    target.textUploadPremises1 = null;
    target.textUploadPremises2 = null;
    target.textUploadPremises3 = null;
    target.textUploadPos = null;
    target.textUploadMerchants = null;
    target.textUploadUserphoto = null;
    target.rlPersonalPrivate = null;
    target.textUploadpersonalnoFront = null;
    target.textUploadpersonalnoBack = null;
    target.llPersonalnoPrivate = null;
    target.textUploadOtherOne = null;
    target.textUploadOtherTwo = null;
    target.btnNext = null;
    target.textLicense = null;
    target.textAddress = null;
    target.textDoor = null;
    target.textPremises1 = null;
    target.textPremises2 = null;
    target.textPremises3 = null;
    target.textOtherOne = null;
    target.textOtherTwo = null;
    target.textPos = null;
    target.textMerchants = null;
    target.textUserphone = null;
    target.textPersonalnoFront = null;
    target.textPersonalnoBack = null;
    // The toolbar and settlement fields are cleared together with the rest, so no field survives
    // unbind.
    target.toolbar = null;
    target.layoutSettleInfo = null;
    target.textSettleUpside = null;
    target.textSettleDownSide = null;
  }
}
