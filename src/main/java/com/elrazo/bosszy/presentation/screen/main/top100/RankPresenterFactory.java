/*
 * Creates RankPresenter objects on demand. Each get call fetches a QueryUseCase, the preferences
 * and the CompositeDisposable from the field named schedulerProvider, builds a new presenter from
 * them in that order, and runs the members injector on it before returning. The factory keeps no
 * instance, so callers get a fresh presenter per call.
 */
package com.elrazo.bosszy.presentation.screen.main.top100;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.QueryUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankPresenterFactory implements Factory<RankPresenter> {
  private final MembersInjector<RankPresenter> membersInjector;

  private final Provider<QueryUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  /**
   * Supplies the CompositeDisposable given as the presenter's third constructor argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public RankPresenterFactory(
      MembersInjector<RankPresenter> membersInjector,
      Provider<QueryUseCase> useCaseProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // With assertions disabled, these checks do nothing and a null provider only fails when get
    // dereferences it.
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
  public RankPresenter get() {
    // The injector runs after construction, so any injected fields of RankPresenter are not yet
    // set inside its constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RankPresenter(
            useCaseProvider.get(), dataManagerProvider.get(), schedulerProvider.get()));
  }

  public static Factory<RankPresenter> create(
      MembersInjector<RankPresenter> membersInjector,
      Provider<QueryUseCase> useCaseProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new RankPresenterFactory(
        membersInjector, useCaseProvider, dataManagerProvider, schedulerProvider);
  }
}
