/*
 * Supplies SignSalemanListActivity's injected fields via Dagger's MembersInjector. Three providers
 * are kept from construction. Each injectMembers call throws on a null activity, then assigns the
 * layout inflater, the preferences and signSalemanListPresenter from them, in that order.
 */
package com.elrazo.bosszy.presentation.screen.service.sign;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignSalemanListActivity_MembersInjector implements MembersInjector<SignSalemanListActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<SignSalemanListPresenter> presenterProvider;

  public SignSalemanListActivity_MembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<SignSalemanListPresenter> presenterProvider) {  
    // These checks apply only when Java assertions are enabled. Otherwise a null provider fails
    // later, during injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignSalemanListActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataProvider, Provider<SignSalemanListPresenter> presenterProvider) {  
      return new SignSalemanListActivity_MembersInjector(layoutInflaterProvider, dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignSalemanListActivity instance) {  
    // Rejecting null first means no provider is asked for a value when there is no activity to
    // fill.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataProvider.get();
    // The presenter is stored in signSalemanListPresenter, the field name this activity uses.
    instance.signSalemanListPresenter = presenterProvider.get();
  }
}
