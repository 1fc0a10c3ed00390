/*
 * Produces PwdForgetPresenter instances for the injection graph. Each get() goes through
 * createPresenter, which asks the three providers for an AuthUseCase, AppPreferences and a
 * CompositeDisposable. The presenter is constructed with them in that order, and the members
 * injector then completes its remaining injection. The static create method just wraps the
 * constructor.
 */
package com.elrazo.bosszy.presentation.screen.login;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PwdForgetPresenterFactory implements Factory<PwdForgetPresenter> {
  /**
   * Applied after the constructor call, so constructor arguments are always in place before any
   * injected members are set.
   */
  private final MembersInjector<PwdForgetPresenter> membersInjector;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  /**
   * Despite the field name, this provides a CompositeDisposable, not a scheduler.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider;

  public PwdForgetPresenterFactory(
      MembersInjector<PwdForgetPresenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
    // These checks exist only when assertions are on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert authUseCaseProvider != null;
    this.authUseCaseProvider = authUseCaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public PwdForgetPresenter get() {
    return createPresenter();
  }

    /**
     * A new presenter is built on every call; the factory does not cache it.
     */
    public PwdForgetPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PwdForgetPresenter(
            authUseCaseProvider.get(),
            dataSourceProvider.get(),
            mainSchedulerProvider.get()));
  }

  public static Factory<PwdForgetPresenter> create(
      MembersInjector<PwdForgetPresenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
    return new PwdForgetPresenterFactory(
        membersInjector, authUseCaseProvider, dataSourceProvider, mainSchedulerProvider);
  }
}
