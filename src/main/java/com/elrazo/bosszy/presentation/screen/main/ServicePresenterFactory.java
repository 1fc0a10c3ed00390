/*
 * Creates ServicePresenter objects. On each get() it asks four providers for an
 * EncryptedRequestUseCase, AppPreferences, a SecureDataUseCase and a CompositeDisposable. It
 * constructs the presenter with them in that order, then applies the members injector. create is
 * the static wrapper that builds the factory.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;
import com.elrazo.bosszy.domain.interactor.SecureDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> userUseCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  /**
   * Its value is passed third to the presenter, between the preferences and the
   * CompositeDisposable.
   */
  private final Provider<SecureDataUseCase> serviceUseCaseProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider;

  public ServicePresenterFactory(
      MembersInjector<ServicePresenter> membersInjector,
      Provider<EncryptedRequestUseCase> userUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<SecureDataUseCase> serviceUseCaseProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
    // These are assert checks only, skipped when assertions are disabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert serviceUseCaseProvider != null;
    this.serviceUseCaseProvider = serviceUseCaseProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ServicePresenter get() {
    return createPresenter();
  }

    public ServicePresenter createPresenter() {
    // The argument order here must match ServicePresenter's constructor. The providers are called
    // left to right, then the members injector runs on the new instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ServicePresenter(
            userUseCaseProvider.get(),
            dataSourceProvider.get(),
            serviceUseCaseProvider.get(),
            mainSchedulerProvider.get()));
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> membersInjector,
      Provider<EncryptedRequestUseCase> userUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<SecureDataUseCase> serviceUseCaseProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
      // Parameters pass through in the constructor's order, with the SecureDataUseCase provider
      // fourth and the CompositeDisposable provider last.
      return new ServicePresenterFactory(
        membersInjector, userUseCaseProvider, dataSourceProvider, serviceUseCaseProvider, mainSchedulerProvider);
  }
}
