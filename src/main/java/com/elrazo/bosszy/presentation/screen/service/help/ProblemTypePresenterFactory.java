/*
 * Supplies ProblemTypePresenter instances to Dagger. create builds the factory with one members
 * injector and three providers, and each later get call builds and returns a separate presenter
 * without caching.
 */
package com.elrazo.bosszy.presentation.screen.service.help;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.OrderUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Produces ProblemTypePresenter objects from an OrderUseCase, preferences and the
 * io.reactivex.disposables.CompositeDisposable value, then applies member injection.
 */
public final class ProblemTypePresenterFactory implements Factory<ProblemTypePresenter> {
  private final MembersInjector<ProblemTypePresenter> membersInjector;

  private final Provider<OrderUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public ProblemTypePresenterFactory(
      MembersInjector<ProblemTypePresenter> membersInjector,
      Provider<OrderUseCase> useCaseProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // These null checks only run with Java assertions enabled; with them off, a null argument is
    // kept and surfaces as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProblemTypePresenter get() {
    // The arguments are fetched in constructor order (use case, preferences, then the disposable
    // container), and member injection runs on the finished object, so injected fields are still
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProblemTypePresenter(
            useCaseProvider.get(), dataManagerProvider.get(), schedulerProvider.get()));
  }

  public static Factory<ProblemTypePresenter> create(
      MembersInjector<ProblemTypePresenter> membersInjector,
      Provider<OrderUseCase> useCaseProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new ProblemTypePresenterFactory(
        membersInjector, useCaseProvider, dataManagerProvider, schedulerProvider);
  }
}
