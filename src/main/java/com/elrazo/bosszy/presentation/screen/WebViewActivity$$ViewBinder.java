/*
 * Binds the four views WebViewActivity uses and clears those fields again on unbind. Every lookup
 * is required, so if the inflated layout lacks any of these ids, binding fails with a message
 * naming the field. The toolbar id comes from another library's R class, not the app's own.
 */
package com.elrazo.bosszy.presentation.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.elrazo.bosszy.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.jph.takephoto.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.bar = null;
    target.toolbar = null;
    target.textTitle = null;
  }
}
