/*
 * Returns a newly built ProvincePresenter from every get() call. The presenter receives an
 * encrypted-request use case, preferences and a CompositeDisposable from three providers through
 * its constructor. A members injector is then applied before the instance is handed back. create()
 * is only a static wrapper around the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProvincePresenterFactory implements Factory<ProvincePresenter> {
  /**
   * Applied to each presenter right after it is constructed.
   */
  private final MembersInjector<ProvincePresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public ProvincePresenterFactory(MembersInjector<ProvincePresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // These asserts catch a null provider only when assertions are on; otherwise the null shows up
    // as a NullPointerException in get().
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
  public ProvincePresenter get() {
    // Arguments are resolved left to right, use case first; if any provider throws, nothing is
    // constructed and the injector is skipped.
    return  MembersInjectors.injectMembers(membersInjector, new ProvincePresenter(useCaseProvider.get(), dataSourceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<ProvincePresenter> create(MembersInjector<ProvincePresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
      return new ProvincePresenterFactory(membersInjector, useCaseProvider, dataSourceProvider, schedulerProvider);
  }
}
