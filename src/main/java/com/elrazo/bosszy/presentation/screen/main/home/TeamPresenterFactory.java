/*
 * Creates a new TeamPresenter on every get() call. A query use case, preferences and a
 * CompositeDisposable come from three providers and go to the constructor, then a members injector
 * completes the object before it is returned. create() forwards straight to the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.QueryUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TeamPresenterFactory implements Factory<TeamPresenter> {
  /**
   * Applied to each freshly built presenter after its constructor returns.
   */
  private final MembersInjector<TeamPresenter> membersInjector;

  private final Provider<QueryUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public TeamPresenterFactory(MembersInjector<TeamPresenter> membersInjector, Provider<QueryUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // These checks work only with assertions enabled; otherwise a null provider fails later inside
    // get().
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
  public TeamPresenter get() {
    // Providers are read left to right; if any throws, construction stops and the members injector
    // never sees an instance.
    return  MembersInjectors.injectMembers(membersInjector, new TeamPresenter(useCaseProvider.get(), dataSourceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<TeamPresenter> create(MembersInjector<TeamPresenter> membersInjector, Provider<QueryUseCase> useCaseProvider, Provider<AppPreferences> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
      return new TeamPresenterFactory(membersInjector, useCaseProvider, dataSourceProvider, schedulerProvider);
  }
}
