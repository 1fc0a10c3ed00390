/*
 * Fills the injectable fields of an existing BusinessFeeActivity. The injector holds providers for
 * a LayoutInflater, an AppPreferences and a BusinessFeePresenter, and injectMembers writes one
 * value from each straight into the activity's fields. The activity is created elsewhere, so this
 * has to run on it before code there reads those fields.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BusinessFeeActivityMembersInjector
    implements MembersInjector<BusinessFeeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<BusinessFeePresenter> presenterProvider;

  public BusinessFeeActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<BusinessFeePresenter> presenterProvider) {
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessFeeActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<BusinessFeePresenter> presenterProvider) {
    return new BusinessFeeActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BusinessFeeActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one after another. If a provider throws partway, the fields already set
    // keep their new values and the rest are left unchanged.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.businessFeePresenter = presenterProvider.get();
  }
}
