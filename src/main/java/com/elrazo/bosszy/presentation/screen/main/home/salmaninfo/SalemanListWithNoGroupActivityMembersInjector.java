/*
 * Fills the injectable fields of a SalemanListWithNoGroupActivity with a LayoutInflater,
 * AppPreferences and a SalemanWithNoGroupPresenter. The three providers arrive once, through the
 * constructor or create, and are kept in final fields. Each injectMembers call asks every provider
 * for a value and assigns it straight to the activity's matching field.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SalemanListWithNoGroupActivityMembersInjector
    implements MembersInjector<SalemanListWithNoGroupActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<SalemanWithNoGroupPresenter> presenterProvider;

  public SalemanListWithNoGroupActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<SalemanWithNoGroupPresenter> presenterProvider) {
    // These asserts check nothing when assertions are disabled. In that case a null provider is
    // stored and fails with a NullPointerException at the first injectMembers call.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SalemanListWithNoGroupActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<SalemanWithNoGroupPresenter> presenterProvider) {
    return new SalemanListWithNoGroupActivityMembersInjector(
        layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SalemanListWithNoGroupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in sequence, so a provider that throws leaves earlier fields set and later
    // ones unchanged. The presenter lands in salemanListWithNoGroupPresenter, which must stay
    // non-private and non-final, as must the other two fields.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.salemanListWithNoGroupPresenter = presenterProvider.get();
  }
}
