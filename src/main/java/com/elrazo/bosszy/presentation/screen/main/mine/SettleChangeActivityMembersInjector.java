/*
 * Fills the injectable fields of an existing SettleChangeActivity from Dagger providers. A caller
 * gets the injector through create, passing the layout inflater, preferences and presenter
 * providers. Later it calls injectMembers on the activity, which pulls one value from each
 * provider and writes it into the activity's fields.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleChangeActivityMembersInjector
    implements MembersInjector<SettleChangeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<SettleChangePresenter> presenterProvider;

  public SettleChangeActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<SettleChangePresenter> presenterProvider) {
    // These asserts only check when Java assertions are enabled; with them off, a null provider is
    // stored and fails only at the first injectMembers call.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettleChangeActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<SettleChangePresenter> presenterProvider) {
    return new SettleChangeActivityMembersInjector(
        layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettleChangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must be visible from this package; whether each
    // get() hands back a new or a shared object is up to the provider.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.settleChangePresenter = presenterProvider.get();
  }
}
