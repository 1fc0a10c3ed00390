/*
 * Binds the toolbar of a FeeListActivity, using the id from the com.jph.takephoto R class imported
 * here, and clears that field again in unbind. findRequiredView throws if the layout lacks the
 * view.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.View;

import butterknife.ButterKnife;

import com.jph.takephoto.R;

public class FeeListActivity$$ViewBinder<T extends com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
