/*
 * Supplies MinePresenter instances. get() calls createPresenter, which takes an
 * EncryptedRequestUseCase, AppPreferences and a CompositeDisposable from the providers, constructs
 * the presenter with them, and then lets the members injector finish it. It has no AuthUseCase,
 * unlike the home and login presenter factories. create is a static wrapper for the constructor.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  /**
   * Its value is the first constructor argument of MinePresenter.
   */
  private final Provider<EncryptedRequestUseCase> userUseCaseProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider;

  public MinePresenterFactory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<EncryptedRequestUseCase> userUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
    // These checks run under assertions only. With assertions disabled, a null provider gets
    // through and fails later in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public MinePresenter get() {
    return createPresenter();
  }

    public MinePresenter createPresenter() {
    // Builds a fresh presenter per call, which is injected in place and returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MinePresenter(
            userUseCaseProvider.get(), dataSourceProvider.get(), mainSchedulerProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<EncryptedRequestUseCase> userUseCaseProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> mainSchedulerProvider) {
      return new MinePresenterFactory(
        membersInjector, userUseCaseProvider, dataSourceProvider, mainSchedulerProvider);
  }
}
