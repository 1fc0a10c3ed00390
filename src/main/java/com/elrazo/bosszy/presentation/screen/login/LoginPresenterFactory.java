/*
 * Creates LoginPresenter objects by combining an AuthUseCase, AppPreferences and
 * CompositeDisposable from providers, then applying a MembersInjector. It satisfies
 * Provider<LoginPresenter>, so it fits the presenterProvider slot of LoginActivityInjector.
 */
package com.elrazo.bosszy.presentation.screen.login;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginPresenter from the use case, preferences and an CompositeDisposable value, then
 * applies members injection. The providers are called left to right, and injected fields are still
 * unset inside the constructor.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // With assertions disabled these lines only store the arguments, so a null provider fails
    // later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoginPresenter get() {  
    // If a provider throws, no presenter is built and the injector does not run. Otherwise the
    // object the injector receives is the one returned.
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(useCaseProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // Forwards to the constructor, so each call yields an independent factory with its own
    // provider references.
    return new LoginPresenterFactory(membersInjector, useCaseProvider, dataManagerProvider, compositeDisposableProvider);
  }
}
