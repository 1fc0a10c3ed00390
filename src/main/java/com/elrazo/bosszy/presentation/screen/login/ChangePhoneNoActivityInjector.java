/*
 * Fills a ChangePhoneNoActivity's layoutInflater, preferences and changePhoneNoPresenter fields
 * from three providers held since construction. Callers get an instance through create or the
 * constructor, then call injectMembers once the activity object exists. The fields are assigned
 * directly, so the activity cannot declare them private.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneNoActivityInjector implements MembersInjector<ChangePhoneNoActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<ChangePhoneNoPresenter> presenterProvider;

  public ChangePhoneNoActivityInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<ChangePhoneNoPresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // later fails with a NullPointerException inside injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePhoneNoActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<ChangePhoneNoPresenter> presenterProvider) {  
      return new ChangePhoneNoActivityInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNoActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Providers are read in field order, inflater first and presenter last, with one get() each
    // per call.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.changePhoneNoPresenter = presenterProvider.get();
  }
}
