/*
 * Produces a fresh PwdManagePresenter on each get(). The AuthUseCase from its single provider goes
 * to the constructor. The stored members injector then fills the new presenter's injectable fields
 * before it is returned.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Unlike the other presenter factories here, this one passes only the use case. PwdManagePresenter
 * gets no preferences or CompositeDisposable value.
 */
public final class PwdManagePresenterFactory implements Factory<PwdManagePresenter> {
  private final MembersInjector<PwdManagePresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  public PwdManagePresenterFactory(
      MembersInjector<PwdManagePresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider) {
    // Java asserts are off unless enabled, so a null argument can slip through and fail later in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PwdManagePresenter get() {
    // The use case provider is asked once per call; whether presenters share a use case depends on
    // that provider's scope.
    return MembersInjectors.injectMembers(membersInjector, new PwdManagePresenter(useCaseProvider.get()));
  }

  public static Factory<PwdManagePresenter> create(
      MembersInjector<PwdManagePresenter> membersInjector,
      Provider<AuthUseCase> useCaseProvider) {
    return new PwdManagePresenterFactory(membersInjector, useCaseProvider);
  }
}
