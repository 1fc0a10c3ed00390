/*
 * Sets the two injectable fields of a FeeListActivity, layoutInflater and preferences, from a
 * LayoutInflater provider and an AppPreferences provider. No presenter is involved, so
 * injectMembers is just a null check followed by two assignments. It must run before the activity
 * uses either field.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeeListActivityMembersInjector implements MembersInjector<FeeListActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  public FeeListActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider) {
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FeeListActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider) {
    return new FeeListActivityMembersInjector(layoutInflaterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FeeListActivity instance) {
    // Rejecting null first means neither provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inflater is set before the preferences. If the inflater provider throws, preferences is
    // left untouched.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
  }
}
