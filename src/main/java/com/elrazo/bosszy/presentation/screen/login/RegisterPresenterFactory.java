/*
 * Makes RegisterPresenter objects on demand: each get() fetches an AuthUseCase, constructs the
 * presenter with it, and passes it through the MembersInjector before returning it. Like
 * FillInfoPresenterFactory, it depends on the use case alone, with no preferences or
 * CompositeDisposable.
 */
package com.elrazo.bosszy.presentation.screen.login;

import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RegisterPresenter get() {  
    // Injected fields are still unset while the constructor runs, because injection follows
    // construction.
    return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter(useCaseProvider.get()));
  }

  public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider) {  
    return new RegisterPresenterFactory(membersInjector, useCaseProvider);
  }
}
