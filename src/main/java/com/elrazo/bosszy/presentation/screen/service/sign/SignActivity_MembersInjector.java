/*
 * Supplies SignActivity's injected fields from three providers stored at construction. Each
 * injectMembers call rejects a null activity, then assigns the layout inflater, the preferences
 * and signPresenter from their providers, in that order.
 */
package com.elrazo.bosszy.presentation.screen.service.sign;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<SignPresenter> presenterProvider;

  public SignActivity_MembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<SignPresenter> presenterProvider) {  
    // Checked only when Java assertions are enabled. Without them a null provider is only noticed
    // when injectMembers calls get on it.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<SignPresenter> presenterProvider) {  
      return new SignActivity_MembersInjector(layoutInflaterProvider, dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataProvider.get();
    // On this activity the presenter goes into a field named signPresenter, not presenter.
    instance.signPresenter = presenterProvider.get();
  }
}
