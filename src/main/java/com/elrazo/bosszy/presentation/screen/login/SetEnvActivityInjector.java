/*
 * Fills a SetEnvActivity's layoutInflater and preferences fields from two providers. Unlike the
 * other login activity injectors shown, it injects no presenter, which matches
 * SetEnvActivity.createPresenter returning null.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetEnvActivityInjector implements MembersInjector<SetEnvActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  public SetEnvActivityInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider) {  
    // These null checks hold only with assertions enabled.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SetEnvActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider) {  
      return new SetEnvActivityInjector(layoutInflaterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SetEnvActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.layoutInflater = layoutInflaterProvider.get();
    // preferences must be set by this call before SetEnvActivity.initViews reads the stored env
    // type.
    instance.preferences = dataManagerProvider.get();
  }
}
