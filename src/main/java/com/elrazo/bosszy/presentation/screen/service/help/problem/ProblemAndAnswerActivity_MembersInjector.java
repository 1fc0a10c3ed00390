/*
 * Fills ProblemAndAnswerActivity's injected fields using Dagger's MembersInjector. The three
 * providers are stored once at construction. Each injectMembers call takes a value from each
 * provider and assigns the layout inflater, the preferences and the presenter, in that order.
 */
package com.elrazo.bosszy.presentation.screen.service.help.problem;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProblemAndAnswerActivity_MembersInjector implements MembersInjector<ProblemAndAnswerActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<ProblemAndAnswerPresenter> presenterProvider;

  public ProblemAndAnswerActivity_MembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<ProblemAndAnswerPresenter> presenterProvider) {  
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // first noticed when injectMembers calls get on it.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProblemAndAnswerActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<ProblemAndAnswerPresenter> presenterProvider) {  
      return new ProblemAndAnswerActivity_MembersInjector(layoutInflaterProvider, dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProblemAndAnswerActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataProvider.get();
    // This is the presenter instance that the activity's createPresenter later returns.
    instance.presenter = presenterProvider.get();
  }
}
