/*
 * Fills the injectable fields of an existing PayPwdForgetActivity. injectMembers checks the target
 * for null, then writes a LayoutInflater, the AppPreferences and a PayPwdForgetPresenter taken
 * from the three providers given at construction. The activity is created elsewhere; this class
 * only sets its fields.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayPwdForgetActivityMembersInjector
    implements MembersInjector<PayPwdForgetActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<PayPwdForgetPresenter> presenterProvider;

  public PayPwdForgetActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PayPwdForgetPresenter> presenterProvider) {
    // Asserts fire only with Java assertions enabled; otherwise a null provider shows up as a
    // NullPointerException inside injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayPwdForgetActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PayPwdForgetPresenter> presenterProvider) {
    return new PayPwdForgetActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayPwdForgetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must not be private. Each call asks every provider
    // again, so injecting twice stores whatever instances the providers return at that moment.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.payPwdForgetPresenter = presenterProvider.get();
  }
}
