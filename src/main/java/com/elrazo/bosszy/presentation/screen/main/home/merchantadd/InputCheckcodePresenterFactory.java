/*
 * Builds InputCheckcodePresenter objects. Unlike the three-argument presenters, this one takes
 * four constructor dependencies: a MerchantUseCase, an AuthUseCase, an AppPreferences and a
 * CompositeDisposable, each held as a provider. get() fetches all four in that order, constructs
 * the presenter, and then passes it through the held MembersInjector before returning it. Nothing
 * is cached, so every call yields a new presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class InputCheckcodePresenterFactory implements Factory<InputCheckcodePresenter> {
  private final MembersInjector<InputCheckcodePresenter> presenterProvider;

  private final Provider<MerchantUseCase> useCaseProvider;

  /**
   * Supplies the AuthUseCase, passed as the second constructor argument.
   */
  private final Provider<AuthUseCase> domainServiceProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public InputCheckcodePresenterFactory(
      MembersInjector<InputCheckcodePresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AuthUseCase> domainServiceProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These null checks only take effect with assertions enabled. A null provider otherwise first
    // throws inside get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert domainServiceProvider != null;
    this.domainServiceProvider = domainServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InputCheckcodePresenter get() {
    // The argument order here must match the constructor's parameter order: merchant use case,
    // auth use case, preferences, then disposable. Providers are called in that sequence before
    // member injection.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new InputCheckcodePresenter(
            useCaseProvider.get(),
            domainServiceProvider.get(),
            repositoryProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Returns a new factory, typed as Factory<InputCheckcodePresenter>, with the same five inputs
   * the constructor takes.
   */
  public static Factory<InputCheckcodePresenter> create(
      MembersInjector<InputCheckcodePresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AuthUseCase> domainServiceProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new InputCheckcodePresenterFactory(
        presenterProvider, useCaseProvider, domainServiceProvider, repositoryProvider, schedulerProvider);
  }
}
