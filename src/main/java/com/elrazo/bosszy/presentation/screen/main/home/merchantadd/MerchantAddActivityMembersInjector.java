/*
 * Populates the injectable fields of a MerchantAddActivity after it has been created. The
 * constructor, or create, keeps providers for a LayoutInflater, AppPreferences and
 * MerchantAddPresenter. injectMembers asks each one once and stores the results in the activity's
 * layoutInflater, preferences and salemanPresenter fields, so it must run before the activity
 * touches them.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Injects fields only; it never constructs the activity.
 */
public final class MerchantAddActivityMembersInjector
    implements MembersInjector<MerchantAddActivity> {
  private final javax.inject.Provider<LayoutInflater> layoutInflater;

  private final javax.inject.Provider<AppPreferences> dataManager;

  /**
   * Provides the MerchantAddPresenter that injectMembers writes into the activity's
   * salemanPresenter field.
   */
  private final javax.inject.Provider<MerchantAddPresenter> presenter;

  public MerchantAddActivityMembersInjector(
      javax.inject.Provider<LayoutInflater> layoutInflater,
      javax.inject.Provider<AppPreferences> dataManager,
      javax.inject.Provider<MerchantAddPresenter> presenter) {
    assert layoutInflater != null;
    this.layoutInflater = layoutInflater;
    assert dataManager != null;
    this.dataManager = dataManager;
    assert presenter != null;
    this.presenter = presenter;
  }

  /**
   * Same three providers, in the same order as the constructor.
   */
  public static MembersInjector<MerchantAddActivity> create(
      javax.inject.Provider<LayoutInflater> layoutInflater,
      javax.inject.Provider<AppPreferences> dataManager,
      javax.inject.Provider<MerchantAddPresenter> presenter) {
    return new MerchantAddActivityMembersInjector(layoutInflater, dataManager, presenter);
  }

  @Override
  public void injectMembers(MerchantAddActivity instance) {
    // Fails fast on a null activity, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflater.get();
    instance.preferences = dataManager.get();
    // The target field is named salemanPresenter, even though its value comes from the
    // MerchantAddPresenter provider.
    instance.salemanPresenter = presenter.get();
  }
}
