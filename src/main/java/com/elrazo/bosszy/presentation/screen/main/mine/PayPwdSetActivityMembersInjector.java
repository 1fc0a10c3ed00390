/*
 * Sets the LayoutInflater, AppPreferences and PayPwdSetPresenter fields of a PayPwdSetActivity
 * created elsewhere. It reads each value from the matching provider whenever injectMembers is
 * called. The injector stores only those three providers and keeps no reference to the activities
 * it fills.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayPwdSetActivityMembersInjector implements MembersInjector<PayPwdSetActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<PayPwdSetPresenter> presenterProvider;

  public PayPwdSetActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PayPwdSetPresenter> presenterProvider) {
    // Plain Java asserts: skipped unless assertions are enabled, in which case a null provider
    // fails here instead of during injection.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayPwdSetActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PayPwdSetPresenter> presenterProvider) {
    return new PayPwdSetActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayPwdSetActivity instance) {
    // Rejecting null first means no provider is invoked for an invalid target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require these activity fields to be at least package-visible; a new call
    // repeats every provider lookup.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.payPwdSetPresenter = presenterProvider.get();
  }
}
