/*
 * Makes a fresh AllotSalemanPresenter for every get() call. createPresenter asks the use case,
 * preferences and disposables providers for one object each, calls the three-argument constructor,
 * and then runs MembersInjectors.injectMembers on the result so any field-injected members are
 * set. get() returns Object because the Factory interface is implemented raw, and create is just a
 * static form of the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AccountUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AllotSalemanPresenterFactory implements Factory {
  private final MembersInjector<AllotSalemanPresenter> membersInjector;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  /**
   * The arguments are not in field-declaration order: the use case comes second and the
   * preferences third. Swapping them would store the wrong provider under each name.
   */
  public AllotSalemanPresenterFactory(
      MembersInjector<AllotSalemanPresenter> membersInjector,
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

  public AllotSalemanPresenter createPresenter() {
    // Member injection runs only after the constructor returns. The constructor must not rely on
    // fields that the injector fills in.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AllotSalemanPresenter(
            useCaseProvider.get(), dataRepositoryProvider.get(), disposablesProvider.get()));
  }

  /**
   * Same parameter order as the constructor: injector, use case, preferences, CompositeDisposable provider.
   */
  public static Factory<AllotSalemanPresenter> create(
      MembersInjector<AllotSalemanPresenter> membersInjector,
      Provider<AccountUseCase> useCaseProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new AllotSalemanPresenterFactory(
        membersInjector, useCaseProvider, dataRepositoryProvider, disposablesProvider);
  }
}
