/*
 * Injects an existing SettleInfoActivity's inflater, preferences and presenter fields from three
 * Dagger providers. create wraps the providers once. Each injectMembers call then draws one value
 * from every provider and stores it straight into the matching activity field, so the activity
 * must already exist before injection.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleInfoActivityMembersInjector
    implements MembersInjector<SettleInfoActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<SettleInfoPresenter> presenterProvider;

  public SettleInfoActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<SettleInfoPresenter> presenterProvider) {
    // The asserts guard against null providers only when assertions are switched on; otherwise the
    // null is kept until injectMembers dereferences it.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettleInfoActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<SettleInfoPresenter> presenterProvider) {
    return new SettleInfoActivityMembersInjector(
        layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettleInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned last, after the inflater and preferences, and each get() result
    // depends on how that provider is scoped.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.settleInfoPresenter = presenterProvider.get();
  }
}
