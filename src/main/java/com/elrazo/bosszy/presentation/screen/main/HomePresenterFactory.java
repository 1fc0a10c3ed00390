/*
 * Builds HomePresenter objects for dependency injection. get() forwards to createPresenter, which
 * fetches an AuthUseCase, an EncryptedRequestUseCase, AppPreferences and a CompositeDisposable
 * from its providers. It passes them to the presenter constructor in that order and then runs the
 * members injector on the result. Unlike the login presenter factories, it also carries the
 * encrypted-request use case. The static create method only forwards to the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<AuthUseCase> authUseCaseProvider;

  /**
   * Holds the EncryptedRequestUseCase provider; its value is the second constructor argument of
   * HomePresenter.
   */
  private final Provider<EncryptedRequestUseCase> userUseCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  /**
   * Yields a CompositeDisposable, the last constructor argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<EncryptedRequestUseCase> userUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
    // Checked only with assertions on. Otherwise a null shows up as a NullPointerException in
    // createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert authUseCaseProvider != null;
    this.authUseCaseProvider = authUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public HomePresenter get() {
    return createPresenter();
  }

    public HomePresenter createPresenter() {
    // Java evaluates arguments left to right, so the providers are called in the order listed.
    // Injection then runs on the finished object, which is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            authUseCaseProvider.get(),
            userUseCaseProvider.get(),
            dataSourceProvider.get(),
            mainSchedulerProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<EncryptedRequestUseCase> userUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
      return new HomePresenterFactory(
        membersInjector,
        authUseCaseProvider,
        userUseCaseProvider,
        dataSourceProvider,
        mainSchedulerProvider);
  }
}
