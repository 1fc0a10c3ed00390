/*
 * Gives a LoginActivity its layoutInflater, preferences and loginPresenter, each read from a
 * Provider kept in a final field. Build it with the three providers or through create. Then call
 * injectMembers on an existing activity before the activity uses any of these fields.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<LoginPresenter> presenterProvider) {  
    // These checks vanish when assertions are disabled, which lets a null provider through to
    // injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<LoginPresenter> presenterProvider) {  
      return new LoginActivityInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // Null is refused up front, so no provider is called for a missing target.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.loginPresenter = presenterProvider.get();
  }
}
