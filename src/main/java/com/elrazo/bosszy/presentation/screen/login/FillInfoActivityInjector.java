/*
 * Assigns a FillInfoActivity's layoutInflater, preferences and fillInfoPresenter from three
 * providers. The presenter provider may itself be a FillInfoPresenterFactory, whose get() would
 * then build a new presenter for each injection. The fields are assigned directly, so they must be
 * visible within the package.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillInfoActivityInjector implements MembersInjector<FillInfoActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<FillInfoPresenter> presenterProvider;

  public FillInfoActivityInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<FillInfoPresenter> presenterProvider) {  
    // The asserts run only with assertions enabled. Otherwise a null provider fails inside
    // injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FillInfoActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<FillInfoPresenter> presenterProvider) {  
      return new FillInfoActivityInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FillInfoActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // One get() per provider per call, in field order. Injecting the same activity a second time
    // overwrites all three fields.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.fillInfoPresenter = presenterProvider.get();
  }
}
