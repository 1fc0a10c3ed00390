/*
 * Injects an IdCardBackActivity with a LayoutInflater, an AppPreferences and an IdCardPresenter
 * taken from three providers. injectMembers assigns them directly to layoutInflater, preferences
 * and idcardPresenter on the given activity. The activity is built elsewhere, so this step has to
 * precede any use of those fields.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IdCardBackActivityMembersInjector implements MembersInjector<IdCardBackActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<IdCardPresenter> presenterProvider;

  public IdCardBackActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<IdCardPresenter> presenterProvider) {
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdCardBackActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<IdCardPresenter> presenterProvider) {
    return new IdCardBackActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IdCardBackActivity instance) {
    // The null check comes before any provider call, so a null target leaves the providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in declaration order. An exception from a later provider leaves the
    // earlier fields already set.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.idcardPresenter = presenterProvider.get();
  }
}
