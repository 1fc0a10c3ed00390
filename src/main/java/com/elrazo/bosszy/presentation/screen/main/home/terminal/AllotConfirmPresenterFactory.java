/*
 * Makes a new AllotConfirmPresenter each time get() is called. createPresenter takes an
 * AccountUseCase, AppPreferences and a CompositeDisposable from their providers and passes them to
 * the constructor. It then hands the new object to MembersInjectors.injectMembers, which fills any
 * field-injected members before the presenter is returned. get() only forwards to createPresenter
 * and returns Object because Factory is implemented raw.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AccountUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AllotConfirmPresenterFactory implements Factory {
  private final MembersInjector<AllotConfirmPresenter> membersInjector;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  /**
   * The parameter order differs from the order the fields are declared in. Callers must pass the
   * use case second and the preferences third, or the wrong providers are stored.
   */
  public AllotConfirmPresenterFactory(
      MembersInjector<AllotConfirmPresenter> membersInjector,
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

  public AllotConfirmPresenter createPresenter() {
    // Constructor injection comes first and member injection second. The presenter's constructor
    // therefore cannot use anything that the members injector sets afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AllotConfirmPresenter(
            useCaseProvider.get(), dataRepositoryProvider.get(), disposablesProvider.get()));
  }

  /**
   * Arguments follow the constructor order: injector, use case, preferences, then the CompositeDisposable
   * provider.
   */
  public static Factory<AllotConfirmPresenter> create(
      MembersInjector<AllotConfirmPresenter> membersInjector,
      Provider<AccountUseCase> useCaseProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new AllotConfirmPresenterFactory(
        membersInjector, useCaseProvider, dataRepositoryProvider, disposablesProvider);
  }
}
