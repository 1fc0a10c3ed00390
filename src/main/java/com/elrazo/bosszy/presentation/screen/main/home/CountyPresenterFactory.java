/*
 * Makes a fresh CountyPresenter for every get() call. The constructor receives an
 * encrypted-request use case, preferences and a CompositeDisposable from three providers. A
 * members injector then runs on the result before it is returned. create() is a static shorthand
 * for the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CountyPresenterFactory implements Factory<CountyPresenter> {
  /**
   * Runs on each newly built presenter once its constructor has finished.
   */
  private final MembersInjector<CountyPresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  /**
   * These asserts reject null providers only when assertions are switched on; otherwise a null
   * surfaces as a NullPointerException in get().
   */
  public CountyPresenterFactory(MembersInjector<CountyPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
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
  public CountyPresenter get() {
    // Providers are queried in argument order; any exception aborts the call with no presenter
    // created and no injection performed.
    return  MembersInjectors.injectMembers(membersInjector, new CountyPresenter(useCaseProvider.get(), dataSourceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<CountyPresenter> create(MembersInjector<CountyPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
      return new CountyPresenterFactory(membersInjector, useCaseProvider, dataSourceProvider, schedulerProvider);
  }
}
