/*
 * Connects a BindCreditCardActivity to its layout. bind looks up six views by id, casts each to
 * its field's type and stores it, and attaches debounced click listeners that forward to
 * onClickScanView and onViewClicked. findRequiredView throws if a view is missing, using the text
 * argument to name the field or method in the message. unbind clears the six fields so the
 * activity no longer holds those views.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.bosszy.R;

public class BindCreditCardActivity$$ViewBinder<T extends com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCreditCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bindcreditcard_name, "field 'tvBindCreditCardName'");
    target.tvBindCreditCardName = finder.castView(view, R.id.tv_bindcreditcard_name, "field 'tvBindCreditCardName'");
    view = finder.findRequiredView(source, R.id.tv_bindcreditcard_idcard, "field 'tvBindCreditCardIdCard'");
    target.tvBindCreditCardIdCard = finder.castView(view, R.id.tv_bindcreditcard_idcard, "field 'tvBindCreditCardIdCard'");
    view = finder.findRequiredView(source, R.id.et_bindcreditcard_cardNum, "field 'etBindCreditCardCardNum'");
    target.etBindCreditCardCardNum = finder.castView(view, R.id.et_bindcreditcard_cardNum, "field 'etBindCreditCardCardNum'");
    view = finder.findRequiredView(source, R.id.et_bindcreditcard_phoneNum, "field 'etBindCreditCardphoneNum'");
    target.etBindCreditCardphoneNum = finder.castView(view, R.id.et_bindcreditcard_phoneNum, "field 'etBindCreditCardphoneNum'");
    // The toolbar id comes from the com.jph.takephoto R class, so the inflated layout must contain
    // a view with that id for the lookup to succeed.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.jph.takephoto.R.id.toolbar, "field 'toolbar'");
    // The scan image is both a bound field and a click target. One lookup serves both, and the
    // same view then receives the listener.
    view = finder.findRequiredView(source, R.id.image_scan_card_upside, "field 'imageScan' and method 'onClickScanView'");
    target.imageScan = finder.castView(view, R.id.image_scan_card_upside, "field 'imageScan'");
    // DebouncingOnClickListener ignores a tap that follows another debounced click too closely, so
    // quick repeated taps do not start the permission request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanView(p0);
      }
    });
    // The submit button is looked up only to attach its listener. No field keeps it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_bindcreditcard_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBindCreditCardName = null;
    target.tvBindCreditCardIdCard = null;
    target.etBindCreditCardCardNum = null;
    target.etBindCreditCardphoneNum = null;
    target.toolbar = null;
    target.imageScan = null;
  }
}
