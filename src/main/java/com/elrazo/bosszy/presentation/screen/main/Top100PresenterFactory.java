/*
 * Builds a new Top100Presenter on each get() call. It passes a query use case, preferences and a
 * CompositeDisposable from three providers to the constructor, then runs a members injector on the
 * new object before returning it. The static create method only forwards to the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.QueryUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class Top100PresenterFactory implements Factory<Top100Presenter> {
  /**
   * Applied to each freshly constructed presenter, after the constructor has already received its
   * three dependencies.
   */
  private final MembersInjector<Top100Presenter> membersInjector;

  private final Provider<QueryUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public Top100PresenterFactory(MembersInjector<Top100Presenter> membersInjector, Provider<QueryUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Top100Presenter get() {
    // Providers are called in argument order, use case first; if one throws, no presenter is built
    // and the members injector never runs.
    return  MembersInjectors.injectMembers(membersInjector, new Top100Presenter(useCaseProvider.get(), dataSourceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<Top100Presenter> create(MembersInjector<Top100Presenter> membersInjector, Provider<QueryUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
      return new Top100PresenterFactory(membersInjector, useCaseProvider, dataSourceProvider, schedulerProvider);
  }
}
