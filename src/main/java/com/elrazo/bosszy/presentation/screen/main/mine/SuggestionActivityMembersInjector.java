/*
 * Populates a SuggestionActivity that already exists with a LayoutInflater, the AppPreferences and
 * a SuggestionPresenter. Each value is fetched from the provider passed to the constructor.
 * injectMembers validates the target first, then performs three direct field writes in a fixed
 * order.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuggestionActivityMembersInjector implements MembersInjector<SuggestionActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<SuggestionPresenter> presenterProvider;

  public SuggestionActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<SuggestionPresenter> presenterProvider) {
    // Plain Java asserts, inactive unless assertions are enabled, so a null provider can get past
    // this point.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuggestionActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<SuggestionPresenter> presenterProvider) {
    return new SuggestionActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    // The null check comes before any provider call, so a missing target causes no lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct writes require these fields to be non-private; repeating injectMembers fetches new
    // values from every provider.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.suggestionPresenter = presenterProvider.get();
  }
}
