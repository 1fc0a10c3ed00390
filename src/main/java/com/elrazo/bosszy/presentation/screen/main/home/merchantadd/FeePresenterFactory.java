/*
 * Produces FeePresenter objects. get() fetches a MerchantUseCase, an AppPreferences and a
 * CompositeDisposable, calls the FeePresenter constructor with them, and runs the held
 * MembersInjector on the result before returning it. No instance is reused, so each request yields
 * a separate presenter with its own calls to the three providers.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class FeePresenterFactory implements Factory<FeePresenter> {
  private final MembersInjector<FeePresenter> presenterProvider;

  private final Provider<MerchantUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public FeePresenterFactory(
      MembersInjector<FeePresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These asserts guard against null providers only when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeePresenter get() {
    // The constructor's arguments are resolved left to right. Member injection then operates on
    // the fully constructed object.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new FeePresenter(useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  /**
   * Returns the same object the constructor would build, typed as Factory<FeePresenter>.
   */
  public static Factory<FeePresenter> create(
      MembersInjector<FeePresenter> presenterProvider,
      Provider<MerchantUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new FeePresenterFactory(
        presenterProvider, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
