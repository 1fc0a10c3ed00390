/*
 * Supplies new PayPwdResetPresenter instances. get() gathers an AuthUseCase, the AppPreferences
 * and a CompositeDisposable from three providers and builds the presenter with them. It then
 * passes the presenter through the stored members injector before returning it. Only the four
 * providers are kept, each fixed at construction, so the factory can be called any number of
 * times.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PayPwdResetPresenterFactory implements Factory<PayPwdResetPresenter> {
  private final MembersInjector<PayPwdResetPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Source of the CompositeDisposable handed to the presenter constructor.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public PayPwdResetPresenterFactory(
      MembersInjector<PayPwdResetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // Only checked when Java assertions are enabled; without them a null provider is kept and
    // get() later throws a NullPointerException.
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
  public PayPwdResetPresenter get() {
    // Arguments are taken in the order use case, preferences, CompositeDisposable value. Member injection follows
    // construction.
    return MembersInjectors.injectMembers(membersInjector, new PayPwdResetPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching, so each call yields a
   * separate factory.
   */
  public static Factory<PayPwdResetPresenter> create(
      MembersInjector<PayPwdResetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new PayPwdResetPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
