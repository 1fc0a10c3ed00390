/*
 * Creates SettleInfoPresenter instances on demand. get() takes a ReportUseCase, the AppPreferences
 * and a CompositeDisposable from the stored providers and calls the constructor with them. It then
 * runs the members injector on the result and returns that same object. Nothing is cached, so
 * every call yields a separate presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.ReportUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SettleInfoPresenterFactory implements Factory<SettleInfoPresenter> {
  private final MembersInjector<SettleInfoPresenter> membersInjector;

  private final Provider<ReportUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Provider of the CompositeDisposable handed to the presenter's constructor.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public SettleInfoPresenterFactory(
      MembersInjector<SettleInfoPresenter> membersInjector,
      Provider<ReportUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // Only enforced when Java assertions are on; otherwise a null provider reaches get() and
    // throws a NullPointerException there.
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
  public SettleInfoPresenter get() {
    // Constructor arguments are fetched once per call; whether they are shared between presenters
    // depends on each provider's scope.
    return MembersInjectors.injectMembers(membersInjector, new SettleInfoPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<SettleInfoPresenter> create(
      MembersInjector<SettleInfoPresenter> membersInjector,
      Provider<ReportUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new SettleInfoPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
