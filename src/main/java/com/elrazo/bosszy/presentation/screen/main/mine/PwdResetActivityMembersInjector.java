/*
 * Assigns a LayoutInflater, the AppPreferences and a PwdResetPresenter to a PwdResetActivity that
 * was created elsewhere. The presenter lands in the activity's resetPresenter field. All three
 * values are fetched from providers on every injectMembers call; only the providers themselves are
 * kept.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PwdResetActivityMembersInjector implements MembersInjector<PwdResetActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<PwdResetPresenter> presenterProvider;

  public PwdResetActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PwdResetPresenter> presenterProvider) {
    // These checks only run with Java assertions enabled; otherwise a null provider goes unnoticed
    // until injection.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PwdResetActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<PwdResetPresenter> presenterProvider) {
    return new PwdResetActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PwdResetActivity instance) {
    // Null is rejected before any provider is called, so no partial injection happens for a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment means these fields cannot be private in the activity.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.resetPresenter = presenterProvider.get();
  }
}
