/*
 * Builds SettleChangePresenter objects for Dagger. get asks each provider for a value and passes
 * them to the presenter constructor in this order: report use case, encrypted request use case,
 * preferences, then the CompositeDisposable held in the field named schedulerProvider. It then
 * gives the new presenter to the members injector and returns it. Nothing is cached, so every get
 * call constructs a separate presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;
import com.elrazo.bosszy.domain.interactor.ReportUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettleChangePresenterFactory implements Factory<SettleChangePresenter> {
  private final MembersInjector<SettleChangePresenter> membersInjector;

  private final Provider<ReportUseCase> useCaseProvider;

  private final Provider<EncryptedRequestUseCase> useCase2Provider;

  private final Provider<AppPreferences> dataManagerProvider;

  /**
   * Supplies the CompositeDisposable passed as the presenter's last constructor argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public SettleChangePresenterFactory(
      MembersInjector<SettleChangePresenter> membersInjector,
      Provider<ReportUseCase> useCaseProvider,
      Provider<EncryptedRequestUseCase> useCase2Provider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // A null argument is caught here only when Java assertions are enabled; otherwise it surfaces
    // later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert useCase2Provider != null;
    this.useCase2Provider = useCase2Provider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettleChangePresenter get() {
    // Constructor injection happens first and member injection second, so fields filled by the
    // injector are still unset while the presenter's constructor runs;
    // MembersInjectors.injectMembers returns the same instance it received.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettleChangePresenter(
            useCaseProvider.get(),
            useCase2Provider.get(),
            dataManagerProvider.get(),
            schedulerProvider.get()));
  }

  public static Factory<SettleChangePresenter> create(
      MembersInjector<SettleChangePresenter> membersInjector,
      Provider<ReportUseCase> useCaseProvider,
      Provider<EncryptedRequestUseCase> useCase2Provider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new SettleChangePresenterFactory(
        membersInjector, useCaseProvider, useCase2Provider, dataManagerProvider, schedulerProvider);
  }
}
