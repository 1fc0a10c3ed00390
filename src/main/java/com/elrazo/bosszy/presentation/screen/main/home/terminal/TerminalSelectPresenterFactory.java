/*
 * Builds TerminalSelectPresenters in two fixed steps per call: construct with three provider
 * values, then apply the members injector. The instance keeps no presenter between calls, so two
 * get() calls give two distinct presenters. The static create method only returns a new factory
 * holding the same four arguments.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AccountUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() yields a new TerminalSelectPresenter. It is built from the use case, preferences and
 * CompositeDisposable provider, then field-injected. Factory is raw, hence the Object return.
 */
public final class TerminalSelectPresenterFactory implements Factory {
  private final MembersInjector<TerminalSelectPresenter> membersInjector;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  /**
   * The use case parameter comes before the preferences, which is not the order the fields are
   * declared in. Positional callers must match this signature.
   */
  public TerminalSelectPresenterFactory(
      MembersInjector<TerminalSelectPresenter> membersInjector,
      Provider<AccountUseCase> useCaseProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object get() {
    // This forwards to createPresenter, whose typed result callers can use directly without the
    // cast that this Object return needs.
    return createPresenter();
  }

  public TerminalSelectPresenter createPresenter() {
    // If the members injector throws, the half-built presenter is not returned, because nothing
    // else keeps a reference to it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TerminalSelectPresenter(
            useCaseProvider.get(), dataRepositoryProvider.get(), disposablesProvider.get()));
  }

  /**
   * Argument order matches the constructor: injector, use case, preferences, CompositeDisposable provider.
   */
  public static Factory<TerminalSelectPresenter> create(
      MembersInjector<TerminalSelectPresenter> membersInjector,
      Provider<AccountUseCase> useCaseProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new TerminalSelectPresenterFactory(
        membersInjector, useCaseProvider, dataRepositoryProvider, disposablesProvider);
  }
}
