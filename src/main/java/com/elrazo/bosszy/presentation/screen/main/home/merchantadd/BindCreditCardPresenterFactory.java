/*
 * Builds BindCreditCardPresenter objects on request. get() takes a MerchantUseCase, an
 * AppPreferences and a CompositeDisposable from the held providers and passes them to the
 * presenter's constructor. It then hands the new presenter to the held MembersInjector, so member
 * injection runs before the presenter is returned. The factory keeps no state besides these four
 * sources.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class BindCreditCardPresenterFactory implements Factory<BindCreditCardPresenter> {
  private final MembersInjector<BindCreditCardPresenter> presenterProvider;

  private final Provider<MerchantUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public BindCreditCardPresenterFactory(
      MembersInjector<BindCreditCardPresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These checks run only when the JVM has assertions enabled. Without them, a null argument is
    // stored as is and first throws a NullPointerException inside get().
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
  public BindCreditCardPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in constructor order,
    // and member injection comes after construction. Each call builds a new presenter.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new BindCreditCardPresenter(
            useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<BindCreditCardPresenter> create(
      MembersInjector<BindCreditCardPresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new BindCreditCardPresenterFactory(
        presenterProvider, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
