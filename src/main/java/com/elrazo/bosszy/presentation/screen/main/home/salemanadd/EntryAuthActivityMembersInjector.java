/*
 * Fills the injectable fields of an EntryAuthActivity with a LayoutInflater, AppPreferences and an
 * EntryAuthPresenter. The three providers come in once, through the constructor or create, and
 * stay in final fields. Each injectMembers call then takes a value from every provider and writes
 * it straight into the activity.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EntryAuthActivityMembersInjector
    implements MembersInjector<EntryAuthActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<EntryAuthPresenter> presenterProvider;

  public EntryAuthActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<EntryAuthPresenter> presenterProvider) {
    // Assert statements run only when assertions are enabled. Otherwise a null provider is stored
    // anyway and fails with a NullPointerException at the first injectMembers call.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntryAuthActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<EntryAuthPresenter> presenterProvider) {
    return new EntryAuthActivityMembersInjector(
        layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EntryAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The writes happen in this order, so if a later provider throws, the earlier fields stay set.
    // The target fields must stay non-private and non-final for these assignments to compile.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.entryAuthPresenter = presenterProvider.get();
  }
}
