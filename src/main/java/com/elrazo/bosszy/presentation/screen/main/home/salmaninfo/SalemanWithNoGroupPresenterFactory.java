/*
 * Creates SalemanWithNoGroupPresenter objects when asked. Each get call draws a QueryUseCase,
 * AppPreferences and CompositeDisposable from the stored providers and uses them to construct the
 * presenter. The MembersInjector then fills the rest of the presenter, which is returned. Because
 * nothing is cached, every get call yields a new presenter, while whether its arguments are shared
 * is decided by the providers.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.QueryUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SalemanWithNoGroupPresenterFactory implements Factory<SalemanWithNoGroupPresenter> {
  private final MembersInjector<SalemanWithNoGroupPresenter> membersInjector;

  private final Provider<QueryUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  /**
   * Supplies the CompositeDisposable used as the presenter constructor's third argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public SalemanWithNoGroupPresenterFactory(
      MembersInjector<SalemanWithNoGroupPresenter> membersInjector,
      Provider<QueryUseCase> useCaseProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // When assertions are disabled these lines only store the values, so a null provider goes
    // unnoticed until get calls it and a NullPointerException is thrown.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Provider calls are made left to right. An exception from any of them aborts construction
   * before member injection starts.
   */
  @Override
  public SalemanWithNoGroupPresenter get() {
    // The constructor gets the use case, preferences and CompositeDisposable values first. membersInjector then
    // fills the remaining members of that same instance, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SalemanWithNoGroupPresenter(
            useCaseProvider.get(), dataManagerProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, with no added validation or caching.
   */
  public static Factory<SalemanWithNoGroupPresenter> create(
      MembersInjector<SalemanWithNoGroupPresenter> membersInjector,
      Provider<QueryUseCase> useCaseProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new SalemanWithNoGroupPresenterFactory(
        membersInjector, useCaseProvider, dataManagerProvider, schedulerProvider);
  }
}
