package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jph.takephoto.R;

/**
 * Binds MccThirdListActivity's toolbar and its text_title TextView from the given source, and
 * findRequiredView fails if either view is missing. unbind sets both fields back to null, so the
 * activity keeps no views after unbinding.
 */
public class MccThirdListActivity$$ViewBinder<T extends MccThirdListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textTitle = null;
  }
}
