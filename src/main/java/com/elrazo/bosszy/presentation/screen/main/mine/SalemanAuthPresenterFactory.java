/*
 * Produces a SalemanAuthPresenter for each get() call. It passes an EncryptedRequestUseCase, the
 * AppPreferences and a CompositeDisposable, taken from its providers, to the three-argument
 * constructor. It then lets the stored members injector complete the new object before returning
 * it. The factory itself holds only the providers fixed at construction.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SalemanAuthPresenterFactory implements Factory<SalemanAuthPresenter> {
  private final MembersInjector<SalemanAuthPresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> useCaseProvider;

  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Supplies the CompositeDisposable given to the presenter as its last constructor argument.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public SalemanAuthPresenterFactory(
      MembersInjector<SalemanAuthPresenter> membersInjector,
      Provider<EncryptedRequestUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These asserts run only with assertions enabled; a null provider is otherwise kept and breaks
    // the first get().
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
  public SalemanAuthPresenter get() {
    // A new presenter is built on every call, and field injection happens only after its
    // constructor has finished.
    return MembersInjectors.injectMembers(membersInjector, new SalemanAuthPresenter(
        useCaseProvider.get(), repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<SalemanAuthPresenter> create(
      MembersInjector<SalemanAuthPresenter> membersInjector,
      Provider<EncryptedRequestUseCase> useCaseProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new SalemanAuthPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, schedulerProvider);
  }
}
