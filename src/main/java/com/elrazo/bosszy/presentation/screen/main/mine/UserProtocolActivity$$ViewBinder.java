/*
 * Binds UserProtocolActivity's two tab texts, web view and toolbar from the given source. It also
 * routes taps on the two tab texts to onServiceClicked and onYinsiClicked.
 * DebouncingOnClickListener ignores a click that arrives before the previous one has been cleared
 * on the next frame, so a quick double tap triggers one page load. unbind only nulls the fields;
 * the click listeners stay on the views.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.bosszy.R;

public class UserProtocolActivity$$ViewBinder<T extends UserProtocolActivity>
    implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_protocol_service, "field 'userProcotolService' and method 'onServiceClicked'");
    target.userProcotolService = finder.castView(view, R.id.user_protocol_service, "field 'userProcotolService'");
    // The listener goes on the view that was just looked up, before the view variable is reused
    // for the next id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_protocol_yinsi, "field 'userProcotolYinsi' and method 'onYinsiClicked'");
    target.userProcotolYinsi = finder.castView(view, R.id.user_protocol_yinsi, "field 'userProcotolYinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYinsiClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.userProcotolService = null;
    target.userProcotolYinsi = null;
    target.webView = null;
    target.toolbar = null;
  }
}
