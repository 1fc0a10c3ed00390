/*
 * Injects a layout inflater and preferences into an existing DistrictActivity, each taken from its
 * provider at injection time; it fills no presenter field.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DistrictActivityMembersInjector implements MembersInjector<DistrictActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  public DistrictActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider) {
    // Only enforced when assertions are enabled.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<DistrictActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider) {
      return new DistrictActivityMembersInjector(layoutInflaterProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(DistrictActivity instance) {
    // A null activity fails here before either provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // layoutInflater is written first; if the preferences provider then throws, the activity keeps
    // the inflater but its preferences field is left unchanged.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
  }
}
