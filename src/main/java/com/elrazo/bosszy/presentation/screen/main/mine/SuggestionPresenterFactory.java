/*
 * Builds a SuggestionPresenter on each get() call from a ReportUseCase, the AppPreferences and a
 * CompositeDisposable, each supplied by a stored provider. After construction, the stored members
 * injector fills the presenter's fields, and the same object is returned. The factory keeps no
 * other state and can be called repeatedly.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.ReportUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SuggestionPresenterFactory implements Factory<SuggestionPresenter> {
  private final MembersInjector<SuggestionPresenter> membersInjector;

  private final Provider<ReportUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Supplies the CompositeDisposable used as the presenter's third constructor argument.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public SuggestionPresenterFactory(
      MembersInjector<SuggestionPresenter> membersInjector,
      Provider<ReportUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // Effective only when Java assertions are enabled; without them a null provider is stored and
    // the first get() fails with a NullPointerException.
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
  public SuggestionPresenter get() {
    // Providers are called in constructor order: use case, preferences, then the CompositeDisposable value.
    // Members are injected afterwards.
    return MembersInjectors.injectMembers(membersInjector, new SuggestionPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static equivalent of the constructor; each call makes a new factory without caching.
   */
  public static Factory<SuggestionPresenter> create(
      MembersInjector<SuggestionPresenter> membersInjector,
      Provider<ReportUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new SuggestionPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
