/*
 * Binds AboutActivity's version text, toolbar and phone text to views found in the given source,
 * and clears those fields again on unbind. findRequiredView throws when an id is missing, and
 * castView gives the view the field's type. The quoted strings only name the field in error
 * messages.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.elrazo.bosszy.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity>
    implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textVersion, "field 'textVersion'");
    target.textVersion = finder.castView(view, R.id.textVersion, "field 'textVersion'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
  }

  @Override
  public void unbind(T target) {
    target.textVersion = null;
    target.toolbar = null;
    target.textPhone = null;
  }
}
