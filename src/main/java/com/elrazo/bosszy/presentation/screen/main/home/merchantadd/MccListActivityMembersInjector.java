/*
 * Fills the injectable fields of an MccListActivity from three providers: a LayoutInflater, the
 * AppPreferences store and an MccListPresenter. create builds the injector, and injectMembers then
 * copies one get() from each provider into the matching field each time it is called.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MccListActivityMembersInjector implements MembersInjector<MccListActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<MccListPresenter> presenterProvider;
  
  /**
   * These asserts only run when Java assertions are enabled. Otherwise a null provider is kept and
   * fails at the first injectMembers call.
   */
  public MccListActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<MccListPresenter> presenterProvider) {  
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MccListActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<MccListPresenter> presenterProvider) {
      return new MccListActivityMembersInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MccListActivity instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    // The presenter comes from presenterProvider on every call, so its sharing follows that
    // provider's scoping.
    instance.presenter = presenterProvider.get();
  }
}
