/*
 * Produces FillInfoPresenter objects: each get() constructs one from a single AuthUseCase, runs
 * members injection on it, and returns that same object. It takes no preferences or
 * CompositeDisposable, unlike the ChangePhoneNo, CheckAuth, CheckPhoneCode and Login presenter
 * factories.
 */
package com.elrazo.bosszy.presentation.screen.login;

import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FillInfoPresenterFactory implements Factory<FillInfoPresenter> {
  private final MembersInjector<FillInfoPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  public FillInfoPresenterFactory(MembersInjector<FillInfoPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FillInfoPresenter get() {  
    // The use case is fetched before construction, so a failing provider leaves no partly built
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new FillInfoPresenter(useCaseProvider.get()));
  }

  public static Factory<FillInfoPresenter> create(MembersInjector<FillInfoPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider) {  
    return new FillInfoPresenterFactory(membersInjector, useCaseProvider);
  }
}
