/*
 * Injects a PwdForgetActivity that has already been created. It pulls a LayoutInflater,
 * AppPreferences and PwdForgetPresenter from its providers and stores them in the activity's
 * fields. Those fields stay null until injectMembers has been called.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PwdForgetActivityMembersInjector implements MembersInjector<PwdForgetActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<PwdForgetPresenter> presenterProvider;

  public PwdForgetActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<PwdForgetPresenter> presenterProvider) {
    // These assert-based checks are skipped unless assertions are enabled at runtime.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PwdForgetActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<PwdForgetPresenter> presenterProvider) {
    return new PwdForgetActivityMembersInjector(
        layoutInflaterProvider, dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PwdForgetActivity instance) {
    // Fails fast with a clear message when no activity is given.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require the activity's fields to be visible from this package. A
    // provider that returns null leaves the matching field null.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
    instance.pwdForgetPresenter = presenterProvider.get();
  }
}
