/*
 * Completes an existing PwdManageActivity by assigning a LayoutInflater, the AppPreferences and a
 * PwdManagePresenter. Each value comes from the provider stored for it at construction.
 * injectMembers rejects a null target before touching any provider, then writes the fields one by
 * one.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PwdManageActivityMembersInjector implements MembersInjector<PwdManageActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<PwdManagePresenter> presenterProvider;

  public PwdManageActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PwdManagePresenter> presenterProvider) {
    // Java asserts are inactive unless enabled, so a null provider may be stored and only fail
    // once injectMembers calls it.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PwdManageActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PwdManagePresenter> presenterProvider) {
    return new PwdManageActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PwdManageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set by direct assignment, so they must stay non-private. Calling
    // injectMembers again asks each provider anew.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.pwdManagePresenter = presenterProvider.get();
  }
}
