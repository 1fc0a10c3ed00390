/*
 * Injects a LayoutInflater, the AppPreferences and a SalemanAuthPresenter into an already created
 * SalemanAuthActivity. injectMembers first refuses a null target, then fetches each value from its
 * provider and writes it straight into the activity's field. No injected value is cached between
 * calls.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SalemanAuthActivityMembersInjector
    implements MembersInjector<SalemanAuthActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<SalemanAuthPresenter> presenterProvider;

  public SalemanAuthActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<SalemanAuthPresenter> presenterProvider) {
    // Asserts only apply when Java assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SalemanAuthActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<SalemanAuthPresenter> presenterProvider) {
    return new SalemanAuthActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SalemanAuthActivity instance) {
    // Checking here means no provider is called when there is nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must not be private. A second call replaces them
    // with whatever the providers return then.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.salemanAuthPresenter = presenterProvider.get();
  }
}
