/*
 * Binds MccListActivity's toolbar field to the R.id.toolbar view in the given source, and
 * findRequiredView fails if that view is absent. unbind clears the field again.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.jph.takephoto.R;

public class MccListActivity$$ViewBinder<T extends MccListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
