/*
 * Creates BusinessFeePresenter instances. Each get() call draws a MerchantUseCase, an
 * AppPreferences and a CompositeDisposable from its providers, constructs the presenter with them,
 * and then passes the result through the held MembersInjector before returning it. create is a
 * static shortcut to the constructor, and nothing is cached between calls.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class BusinessFeePresenterFactory implements Factory<BusinessFeePresenter> {
  private final MembersInjector<BusinessFeePresenter> presenterProvider;

  private final Provider<MerchantUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public BusinessFeePresenterFactory(
      MembersInjector<BusinessFeePresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These null checks are active only with assertions enabled. Otherwise a null provider is kept
    // and fails only when get() dereferences it.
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
  public BusinessFeePresenter get() {
    // Construction happens first, with the providers queried in argument order, and member
    // injection second. A fresh presenter is produced every call.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new BusinessFeePresenter(
            useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<BusinessFeePresenter> create(
      MembersInjector<BusinessFeePresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new BusinessFeePresenterFactory(
        presenterProvider, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
