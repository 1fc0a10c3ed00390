/*
 * Builds HelpPresenter objects on request. Each get() takes an OrderUseCase, the AppPreferences
 * and a CompositeDisposable from the stored providers and passes them to the HelpPresenter
 * constructor. It then runs the stored members injector on the new object and returns that same
 * object. The factory holds no state beyond the four providers fixed at construction.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.OrderUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class HelpPresenterFactory implements Factory<HelpPresenter> {
  private final MembersInjector<HelpPresenter> membersInjector;

  private final Provider<OrderUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Supplies the CompositeDisposable passed as the presenter's third constructor argument.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public HelpPresenterFactory(
      MembersInjector<HelpPresenter> membersInjector,
      Provider<OrderUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These are plain Java asserts and only run when assertions are enabled; otherwise a null
    // provider is stored and fails with a NullPointerException at the first get().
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
  public HelpPresenter get() {
    // Every call constructs a new HelpPresenter; whether its arguments are shared between calls
    // depends on how each provider is scoped.
    return MembersInjectors.injectMembers(membersInjector, new HelpPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<HelpPresenter> create(
      MembersInjector<HelpPresenter> membersInjector,
      Provider<OrderUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new HelpPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
