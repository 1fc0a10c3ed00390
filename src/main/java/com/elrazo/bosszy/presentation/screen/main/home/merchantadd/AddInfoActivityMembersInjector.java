/*
 * Fills the injectable fields of an AddInfoActivity from three providers: a LayoutInflater, the
 * AppPreferences store and an AddInfoPresenter. create builds the injector once, and injectMembers
 * then copies one fresh get() from each provider into the activity's fields each time it is
 * called.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddInfoActivityMembersInjector implements MembersInjector<AddInfoActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<AddInfoPresenter> presenterProvider;
  
  /**
   * These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
   * as is and fails later, at injectMembers.
   */
  public AddInfoActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<AddInfoPresenter> presenterProvider) {  
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddInfoActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<AddInfoPresenter> presenterProvider) {
      return new AddInfoActivityMembersInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddInfoActivity instance) {
    // Rejects a null target up front, so no provider is called for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether two activities share a presenter or
    // preferences object depends on how the providers are scoped.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.addInfoPresenter = presenterProvider.get();
  }
}
