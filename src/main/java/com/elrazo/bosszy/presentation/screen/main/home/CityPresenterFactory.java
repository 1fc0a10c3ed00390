/*
 * Produces a CityPresenter on each get() call. It constructs the presenter with an
 * encrypted-request use case, preferences and a CompositeDisposable, each pulled from its own
 * provider, and then runs a members injector over it. create() simply forwards to the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CityPresenterFactory implements Factory<CityPresenter> {
  /**
   * Runs after the constructor on every presenter this factory builds.
   */
  private final MembersInjector<CityPresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public CityPresenterFactory(MembersInjector<CityPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // Assertions guard against null arguments only when enabled; with them off, a null provider
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CityPresenter get() {
    // Each call yields a new presenter; providers are invoked left to right, and an exception from
    // any of them stops construction before injection.
    return  MembersInjectors.injectMembers(membersInjector, new CityPresenter(useCaseProvider.get(), dataSourceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<CityPresenter> create(MembersInjector<CityPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
      return new CityPresenterFactory(membersInjector, useCaseProvider, dataSourceProvider, schedulerProvider);
  }
}
