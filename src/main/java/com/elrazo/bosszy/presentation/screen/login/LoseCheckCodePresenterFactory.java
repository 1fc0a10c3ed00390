/*
 * Builds LoseCheckCodePresenter instances for Dagger. Each get() pulls an AuthUseCase,
 * AppPreferences and a CompositeDisposable from the stored providers and passes them to the
 * presenter constructor. It then runs the members injector on the new object before returning it.
 * The static create method wires the four collaborators, and the factory keeps no state beyond
 * those references.
 */
package com.elrazo.bosszy.presentation.screen.login;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoseCheckCodePresenterFactory implements Factory<LoseCheckCodePresenter> {
  /**
   * Fills the presenter's injectable members after construction, so they are set before the caller
   * receives the object.
   */
  private final MembersInjector<LoseCheckCodePresenter> membersInjector;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  /**
   * Despite its name, this supplies a CompositeDisposable, which is passed as the presenter's
   * third constructor argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider;

  public LoseCheckCodePresenterFactory(
      MembersInjector<LoseCheckCodePresenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert authUseCaseProvider != null;
    this.authUseCaseProvider = authUseCaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LoseCheckCodePresenter get() {
    return createPresenter();
  }

    /**
     * Each call asks every provider once, in argument order (use case, preferences, disposable),
     * and returns a new presenter. Whether the collaborators are shared depends on how the
     * providers are bound.
     */
    public LoseCheckCodePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoseCheckCodePresenter(
            authUseCaseProvider.get(),
            dataSourceProvider.get(),
            mainSchedulerProvider.get()));
  }

  public static Factory<LoseCheckCodePresenter> create(
      MembersInjector<LoseCheckCodePresenter> membersInjector,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
      return new LoseCheckCodePresenterFactory(
        membersInjector, authUseCaseProvider, dataSourceProvider, mainSchedulerProvider);
  }
}
