/*
 * Builds a SalemanInfoPresenter on each get() call. It passes a query use case, preferences and a
 * CompositeDisposable, each taken from its provider, into the constructor. A members injector then
 * runs over the new presenter, and the same instance is returned. create() just calls the
 * constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.QueryUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SalemanInfoPresenterFactory implements Factory<SalemanInfoPresenter> {
  /**
   * Runs over each newly constructed presenter after the constructor.
   */
  private final MembersInjector<SalemanInfoPresenter> membersInjector;

  private final Provider<QueryUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public SalemanInfoPresenterFactory(MembersInjector<SalemanInfoPresenter> membersInjector, Provider<QueryUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // Enforced only when assertions are enabled; with them off, a null provider is stored and
    // fails on the first get().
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
  public SalemanInfoPresenter get() {
    // Each call constructs a separate presenter; providers are called in argument order, and an
    // exception from any of them means no presenter and no injection.
    return  MembersInjectors.injectMembers(membersInjector, new SalemanInfoPresenter(useCaseProvider.get(), dataSourceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<SalemanInfoPresenter> create(MembersInjector<SalemanInfoPresenter> membersInjector, Provider<QueryUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
      return new SalemanInfoPresenterFactory(membersInjector, useCaseProvider, dataSourceProvider, schedulerProvider);
  }
}
