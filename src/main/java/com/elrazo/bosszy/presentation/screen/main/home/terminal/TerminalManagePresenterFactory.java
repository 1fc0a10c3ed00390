/*
 * Makes a new TerminalManagePresenter for each get() call. createPresenter takes one
 * AccountUseCase, one AppPreferences and one CompositeDisposable from the stored providers and
 * passes them to the constructor. MembersInjectors.injectMembers then fills any injectable fields
 * before the presenter is returned. The raw Factory interface is why get() returns Object, and the
 * static create method only wraps the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AccountUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TerminalManagePresenterFactory implements Factory {
  private final MembersInjector<TerminalManagePresenter> membersInjector;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  /**
   * The constructor takes the use case before the preferences, unlike the field order. Positional
   * callers must follow the parameter list, not the field list.
   */
  public TerminalManagePresenterFactory(
      MembersInjector<TerminalManagePresenter> membersInjector,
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
    return createPresenter();
  }

  public TerminalManagePresenter createPresenter() {
    // The three providers are each asked once per presenter. A provider that hands out new objects
    // gives every presenter its own use case, preferences and disposables container.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TerminalManagePresenter(
            useCaseProvider.get(), dataRepositoryProvider.get(), disposablesProvider.get()));
  }

  /**
   * Parameters are in constructor order: injector, use case, preferences, CompositeDisposable provider.
   */
  public static Factory<TerminalManagePresenter> create(
      MembersInjector<TerminalManagePresenter> membersInjector,
      Provider<AccountUseCase> useCaseProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new TerminalManagePresenterFactory(
        membersInjector, useCaseProvider, dataRepositoryProvider, disposablesProvider);
  }
}
