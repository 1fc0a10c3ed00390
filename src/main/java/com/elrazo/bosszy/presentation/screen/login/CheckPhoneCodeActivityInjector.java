/*
 * Populates a CheckPhoneCodeActivity's layoutInflater, preferences and checkPhoneCodePresenter
 * from providers captured in the constructor. injectMembers only assigns fields to an activity
 * that already exists. Anything the activity does with these fields must therefore run after this
 * call.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPhoneCodeActivityInjector implements MembersInjector<CheckPhoneCodeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<CheckPhoneCodePresenter> presenterProvider;

  public CheckPhoneCodeActivityInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<CheckPhoneCodePresenter> presenterProvider) {  
    // The asserts take effect only with assertions on. Otherwise a null provider slips through to
    // injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckPhoneCodeActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<CheckPhoneCodePresenter> presenterProvider) {  
      return new CheckPhoneCodeActivityInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckPhoneCodeActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each field gets one get() per call, in the order inflater, preferences, presenter. If a
    // provider throws, the fields after it stay unset.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.checkPhoneCodePresenter = presenterProvider.get();
  }
}
