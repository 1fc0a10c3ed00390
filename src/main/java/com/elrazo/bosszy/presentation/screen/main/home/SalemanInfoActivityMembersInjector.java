/*
 * Writes a layout inflater, preferences and a SalemanInfoPresenter into the fields of an already
 * created SalemanInfoActivity, requesting each value from its own provider.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SalemanInfoActivityMembersInjector implements MembersInjector<SalemanInfoActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<SalemanInfoPresenter> presenterProvider;

  public SalemanInfoActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider, Provider<SalemanInfoPresenter> presenterProvider) {
    // Null providers are rejected here only when assertions are enabled.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SalemanInfoActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider, Provider<SalemanInfoPresenter> presenterProvider) {
      return new SalemanInfoActivityMembersInjector(layoutInflaterProvider, dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SalemanInfoActivity instance) {
    // Throws for a null activity before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows this order; if a later provider throws, earlier fields are already
    // written and later ones keep their old values.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
    instance.salemanInfoPresenter = presenterProvider.get();
  }
}
