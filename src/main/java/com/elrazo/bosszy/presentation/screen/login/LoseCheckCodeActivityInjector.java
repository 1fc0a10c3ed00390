/*
 * Injects a LoseCheckCodeActivity's layoutInflater, preferences and loseCheckCodePresenter from
 * three providers held since construction. This class calls get() once per provider per injection.
 * Whether presenterProvider returns one shared presenter or a new one each time depends on how it
 * is bound.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoseCheckCodeActivityInjector implements MembersInjector<LoseCheckCodeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<LoseCheckCodePresenter> presenterProvider;

  public LoseCheckCodeActivityInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<LoseCheckCodePresenter> presenterProvider) {  
    // Checked only when assertions are enabled. Otherwise a null fails at injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoseCheckCodeActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<LoseCheckCodePresenter> presenterProvider) {  
      return new LoseCheckCodeActivityInjector(layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoseCheckCodeActivity instance) {  
    if (instance == null) {  
      // The exception is thrown before any provider runs, so a null target triggers no provider
      // side effects.
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.loseCheckCodePresenter = presenterProvider.get();
  }
}
