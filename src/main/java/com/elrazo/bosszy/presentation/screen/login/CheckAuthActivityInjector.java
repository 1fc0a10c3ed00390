/*
 * Supplies a CheckAuthActivity with its layoutInflater, preferences and checkAuthPresenter, each
 * taken from a Provider given at construction. create is a static shortcut for the constructor.
 * injectMembers writes the fields directly, so the activity must keep them non-private and the
 * call must happen before any code that reads them.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAuthActivityInjector implements MembersInjector<CheckAuthActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<CheckAuthPresenter> presenterProvider;

  public CheckAuthActivityInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<CheckAuthPresenter> presenterProvider) {  
    // With assertions off, a null provider passes these checks and fails only when injectMembers
    // calls get() on it.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckAuthActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<CheckAuthPresenter> presenterProvider) {  
      return new CheckAuthActivityInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckAuthActivity instance) {  
    if (instance == null) {  
      // A null activity is rejected before any provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.checkAuthPresenter = presenterProvider.get();
  }
}
