/*
 * Sets the injectable fields of a PayPwdForgetStep2Activity from three providers: a
 * LayoutInflater, the AppPreferences and a PayPwdForgetStep2Presenter. The activity is created
 * elsewhere and passed in, so injectMembers must run before the activity reads these fields.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayPwdForgetStep2ActivityMembersInjector
    implements MembersInjector<PayPwdForgetStep2Activity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<PayPwdForgetStep2Presenter> presenterProvider;

  public PayPwdForgetStep2ActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<PayPwdForgetStep2Presenter> presenterProvider) {
    // These null checks depend on assertions being enabled. With assertions off, a null provider
    // surfaces as a NullPointerException inside injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayPwdForgetStep2Activity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<PayPwdForgetStep2Presenter> presenterProvider) {
    return new PayPwdForgetStep2ActivityMembersInjector(
        layoutInflaterProvider, dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayPwdForgetStep2Activity instance) {
    // A null activity is rejected up front, so the failure names its cause instead of surfacing on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must be non-private in the activity. They are assigned
    // in the order inflater, preferences, presenter, each taking a value from its provider at
    // injection time.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
    instance.payPwdForgetStep2Presenter = presenterProvider.get();
  }
}
