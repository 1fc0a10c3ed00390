/*
 * Creates PayPwdForgetStep2Presenter objects on demand. get() delegates to createPresenter, which
 * reads an AuthUseCase, AppPreferences and a CompositeDisposable from its providers and constructs
 * the presenter with them. It then applies the members injector. create is a static shortcut
 * around the constructor for building the dependency graph, and no state is kept besides the four
 * references.
 */
package com.elrazo.bosszy.presentation.screen.login;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PayPwdForgetStep2PresenterFactory implements Factory<PayPwdForgetStep2Presenter> {
  /**
   * Runs on each new presenter after construction, so member injection finishes before the
   * presenter is handed out.
   */
  private final MembersInjector<PayPwdForgetStep2Presenter> membersInjector;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  /**
   * Despite the name, this yields a CompositeDisposable, which becomes the presenter's third
   * constructor argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider;

  public PayPwdForgetStep2PresenterFactory(
      MembersInjector<PayPwdForgetStep2Presenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
    // Only enforced with assertions enabled; without them a null is kept silently.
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
  public PayPwdForgetStep2Presenter get() {
    return createPresenter();
  }

    /**
     * MembersInjectors.injectMembers returns the same instance it injected, which is why its
     * result can be returned directly.
     */
    public PayPwdForgetStep2Presenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PayPwdForgetStep2Presenter(
            authUseCaseProvider.get(),
            dataSourceProvider.get(),
            mainSchedulerProvider.get()));
  }

  public static Factory<PayPwdForgetStep2Presenter> create(
      MembersInjector<PayPwdForgetStep2Presenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
      return new PayPwdForgetStep2PresenterFactory(
        membersInjector, authUseCaseProvider, dataSourceProvider, mainSchedulerProvider);
  }
}
