/*
 * Constructs IdCardPresenter objects on demand. The factory keeps providers for a MerchantUseCase,
 * an AppPreferences and a CompositeDisposable, plus a MembersInjector for the presenter. get()
 * builds the presenter from the three provided values, then applies the injector to the new object
 * and returns it. Every call produces a new instance.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class IdCardPresenterFactory implements Factory<IdCardPresenter> {
  private final MembersInjector<IdCardPresenter> presenterProvider;

  private final Provider<MerchantUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public IdCardPresenterFactory(
      MembersInjector<IdCardPresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // The asserts apply only when assertions are switched on; otherwise arguments are stored
    // without checking.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IdCardPresenter get() {
    // Left-to-right evaluation means the use case is requested first and the disposable last, all
    // before injection runs.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new IdCardPresenter(
            useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<IdCardPresenter> create(
      MembersInjector<IdCardPresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new IdCardPresenterFactory(
        presenterProvider, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
