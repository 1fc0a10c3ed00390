/*
 * Sets the preferences store and the learn-info presenter on a LearnInfoFragment, taking each from
 * a provider stored at construction. Unlike the activity injectors it sets no layout inflater.
 * Each injectMembers call fetches fresh values from both providers, so repeated injection may
 * replace the presenter, depending on provider scope.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearnInfoFragment_MembersInjector
    implements MembersInjector<LearnInfoFragment> {
  private final Provider<AppPreferences> dataStore;

  private final Provider<LearnInfoPresenter> presenter;

  public LearnInfoFragment_MembersInjector(
      Provider<AppPreferences> dataStore, Provider<LearnInfoPresenter> presenter) {
    assert dataStore != null;
    this.dataStore = dataStore;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<LearnInfoFragment> create(
      Provider<AppPreferences> dataStore, Provider<LearnInfoPresenter> presenter) {
    return new LearnInfoFragment_MembersInjector(dataStore, presenter);
  }

  @Override
  public void injectMembers(LearnInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = dataStore.get();
    instance.learnInfoPresenter = presenter.get();
  }
}
