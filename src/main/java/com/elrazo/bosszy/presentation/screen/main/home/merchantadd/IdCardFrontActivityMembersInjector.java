/*
 * Populates an IdCardFrontActivity's layoutInflater, preferences and idCardPresenter fields from
 * three providers of a LayoutInflater, an AppPreferences and an IdCardPresenter. injectMembers
 * does the writing, one provider call per field. Because the activity is constructed elsewhere, it
 * sees these fields unset until this method has run on it.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IdCardFrontActivityMembersInjector
    implements MembersInjector<IdCardFrontActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<IdCardPresenter> presenterProvider;

  public IdCardFrontActivityMembersInjector(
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

  public static MembersInjector<IdCardFrontActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<IdCardPresenter> presenterProvider) {
    return new IdCardFrontActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IdCardFrontActivity instance) {
    // A null reference fails fast with NullPointerException and no field work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling this again on the same activity asks every provider anew and overwrites the previous
    // values.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.idCardPresenter = presenterProvider.get();
  }
}
