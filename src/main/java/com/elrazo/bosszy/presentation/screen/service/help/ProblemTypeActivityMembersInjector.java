package com.elrazo.bosszy.presentation.screen.service.help;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a ProblemTypeActivity its inflater, preferences and problemTypePresenter by writing the
 * fields directly, which keeps them non-private.
 */
public final class ProblemTypeActivityMembersInjector implements MembersInjector<ProblemTypeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<ProblemTypePresenter> presenterProvider;

  public ProblemTypeActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<ProblemTypePresenter> presenterProvider) {
    // Evaluated only with assertions enabled; otherwise a null provider shows up as an exception
    // during injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProblemTypeActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<ProblemTypePresenter> presenterProvider) {
    return new ProblemTypeActivityMembersInjector(
        layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProblemTypeActivity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.problemTypePresenter = presenterProvider.get();
  }
}
