/*
 * Injects three fields into a PayPwdResetActivity that already exists: the LayoutInflater, the
 * AppPreferences and the PayPwdResetPresenter. Each value is read from its own provider at the
 * moment injectMembers runs. Nothing is cached; the injector keeps only the providers it received.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayPwdResetActivityMembersInjector implements MembersInjector<PayPwdResetActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<PayPwdResetPresenter> presenterProvider;

  public PayPwdResetActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PayPwdResetPresenter> presenterProvider) {
    // These guards are plain Java asserts, so they do nothing unless assertions are turned on.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayPwdResetActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PayPwdResetPresenter> presenterProvider) {
    return new PayPwdResetActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayPwdResetActivity instance) {
    // A null target fails here, before any provider is called, rather than partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly in provider order, which is why they cannot be private in
    // the activity.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.payPwdResetPresenter = presenterProvider.get();
  }
}
