/*
 * A static helper that turns a members injector and three providers into a lambda Factory; nothing
 * is read or built until that factory's get() is called.
 */
package com.elrazo.bosszy.presentation.screen;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new WebViewPresenter from the use case, preferences and disposable
 * providers, then applies members injection.
 */
public final class WebViewPresenterFactory {
  /**
   * Private, so only the static create is reached.
   */
  private WebViewPresenterFactory() {
  }

  public static Factory<WebViewPresenter> create(MembersInjector<WebViewPresenter> membersInjector, Provider<MerchantUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // Constructor arguments come first and members injection second, so any injected fields are
    // set on an already constructed presenter, which is then returned.
    return () -> MembersInjectors.injectMembers(membersInjector,
        new WebViewPresenter(useCaseProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get()));
  }
}
