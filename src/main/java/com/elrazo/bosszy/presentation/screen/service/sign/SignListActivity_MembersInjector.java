/*
 * Supplies SignListActivity's injected fields through Dagger's MembersInjector. The constructor
 * keeps three providers. injectMembers rejects a null activity, then assigns the layout inflater,
 * the preferences and signListPresenter from those providers, in that order.
 */
package com.elrazo.bosszy.presentation.screen.service.sign;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignListActivity_MembersInjector implements MembersInjector<SignListActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<SignListPresenter> presenterProvider;

  public SignListActivity_MembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<SignListPresenter> presenterProvider) {  
    // These null checks take effect only when Java assertions are enabled.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignListActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<SignListPresenter> presenterProvider) {  
      return new SignListActivity_MembersInjector(layoutInflaterProvider, dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignListActivity instance) {  
    // The null check comes before any get call, so no provider is asked for a value when there is
    // nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataProvider.get();
    // The SignListPresenter from the provider is stored in signListPresenter.
    instance.signListPresenter = presenterProvider.get();
  }
}
