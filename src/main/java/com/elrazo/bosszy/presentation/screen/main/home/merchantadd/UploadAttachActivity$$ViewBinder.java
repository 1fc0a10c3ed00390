/*
 * Connects UploadAttachActivity's layout to the activity. bind looks up each required view in the
 * source, casts it into the matching field and, for the photo rows, sets a click listener that
 * calls the row's upload handler. The complete button only gets a listener. unbind clears the
 * fields again, so the activity holds no views after teardown.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jph.takephoto.R;

public class UploadAttachActivity$$ViewBinder<T extends UploadAttachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar id is taken from the takephoto library's R class, as in the activity's own Bind
    // annotation. All other ids come from the app's R class. findRequiredView throws if the id is
    // missing from the layout, and the text names the field in that message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Each photo row is looked up once and serves two roles: it is cast into its field, and it
    // gets a listener for its handler. The description string names both so that a missing view
    // reports both uses.
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.ll_license, "field 'textLicense' and method 'uploadLicense'");
    target.textLicense = finder.castView(view, com.elrazo.bosszy.R.id.ll_license, "field 'textLicense'");
    // ButterKnife's debouncing listener drops clicks that follow one another too quickly. This
    // keeps a double tap from opening two pick dialogs or overwriting the slot code twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadLicense();
          }
        });
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.ll_heying, "field 'textHeying' and method 'uploadHeying'");
    target.textHeying = finder.castView(view, com.elrazo.bosszy.R.id.ll_heying, "field 'textHeying'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadHeying();
          }
        });
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.ll_shop_pic1, "field 'textShopPic1' and method 'uploadShopPlace'");
    target.textShopPic1 = finder.castView(view, com.elrazo.bosszy.R.id.ll_shop_pic1, "field 'textShopPic1'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadShopPlace();
          }
        });
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.ll_shop_pic2, "field 'textShopPic2' and method 'uploadShopPlace2'");
    target.textShopPic2 = finder.castView(view, com.elrazo.bosszy.R.id.ll_shop_pic2, "field 'textShopPic2'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadShopPlace2();
          }
        });
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.textNear, "field 'textNear' and method 'uploadNear'");
    target.textNear = finder.castView(view, com.elrazo.bosszy.R.id.textNear, "field 'textNear'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadNear();
          }
        });
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.textFar, "field 'textFar' and method 'uploadFar'");
    target.textFar = finder.castView(view, com.elrazo.bosszy.R.id.textFar, "field 'textFar'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadFar();
          }
        });
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.ll_other, "field 'textOther' and method 'uploadOther'");
    target.textOther = finder.castView(view, com.elrazo.bosszy.R.id.ll_other, "field 'textOther'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadOther();
          }
        });
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.ll_other2, "field 'textOther2' and method 'uploadOther2'");
    target.textOther2 = finder.castView(view, com.elrazo.bosszy.R.id.ll_other2, "field 'textOther2'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadOther2();
          }
        });
    // The complete button has no field on the activity, so only a listener is attached. It calls
    // complete(), which checks the uploaded flags before navigating.
    view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.btn_complete, "method 'complete'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.complete();
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind. The listeners stay on the views, and they still hold the
    // target until the views themselves go away.
    target.toolbar = null;
    target.textLicense = null;
    target.textHeying = null;
    target.textShopPic1 = null;
    target.textShopPic2 = null;
    target.textNear = null;
    target.textFar = null;
    target.textOther = null;
    target.textOther2 = null;
  }
}
