/*
 * Creates PwdResetPresenter objects for injection. get() collects an AuthUseCase, the
 * AppPreferences and a CompositeDisposable from its providers, constructs the presenter and runs
 * the stored members injector on it before returning it. The factory's only state is the four
 * providers, set once and never changed.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PwdResetPresenterFactory implements Factory<PwdResetPresenter> {
  private final MembersInjector<PwdResetPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Holds the provider for the CompositeDisposable the presenter receives as its third argument.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public PwdResetPresenterFactory(
      MembersInjector<PwdResetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // Plain Java asserts; when assertions are disabled, a null provider is accepted here and
    // causes a NullPointerException on the first get().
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
  public PwdResetPresenter get() {
    // Providers are read in constructor order: use case, preferences, CompositeDisposable value. Members are
    // injected after construction.
    return MembersInjectors.injectMembers(membersInjector, new PwdResetPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  /**
   * Same as calling the constructor; every call returns a new, independent factory.
   */
  public static Factory<PwdResetPresenter> create(
      MembersInjector<PwdResetPresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new PwdResetPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
