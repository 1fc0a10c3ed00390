/*
 * Creates a PayPwdForgetPresenter on each get() call. It pulls an AuthUseCase, the AppPreferences
 * and a CompositeDisposable from its providers and calls the three-argument constructor. It then
 * hands the result to the members injector, which fills field-level dependencies before the
 * presenter is returned. create is a static shortcut for the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PayPwdForgetPresenterFactory implements Factory<PayPwdForgetPresenter> {
  private final MembersInjector<PayPwdForgetPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Provides the presenter's third constructor argument, a CompositeDisposable.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public PayPwdForgetPresenterFactory(
      MembersInjector<PayPwdForgetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // With assertions disabled these checks are skipped, so a null provider is only noticed when
    // get() dereferences it.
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
  public PayPwdForgetPresenter get() {
    // The presenter is fully constructed before members injection runs, so its constructor cannot
    // rely on any field-injected value.
    return MembersInjectors.injectMembers(membersInjector, new PayPwdForgetPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<PayPwdForgetPresenter> create(
      MembersInjector<PayPwdForgetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new PayPwdForgetPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
