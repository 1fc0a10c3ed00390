/*
 * Builds a PayPwdSetPresenter per get() call. It reads an AuthUseCase, the AppPreferences and a
 * CompositeDisposable from its providers, in that order, and passes them to the constructor. It
 * then lets the stored members injector fill the presenter's fields. The same object is returned,
 * and the factory itself keeps nothing but the providers.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PayPwdSetPresenterFactory implements Factory<PayPwdSetPresenter> {
  private final MembersInjector<PayPwdSetPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Yields the CompositeDisposable used as the third constructor argument.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public PayPwdSetPresenterFactory(
      MembersInjector<PayPwdSetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // Assertions are normally off at run time, so these lines may not check anything; a null then
    // surfaces at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PayPwdSetPresenter get() {
    // Each call creates a separate presenter; provider scoping decides whether the use case,
    // preferences or CompositeDisposable are shared.
    return MembersInjectors.injectMembers(membersInjector, new PayPwdSetPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<PayPwdSetPresenter> create(
      MembersInjector<PayPwdSetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new PayPwdSetPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
