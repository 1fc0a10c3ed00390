/*
 * Turns three providers and a MembersInjector into CheckAuthPresenter objects on demand. Because
 * Factory extends Provider, an instance fits the presenterProvider slot of
 * CheckAuthActivityInjector. Each activity injection through it would then yield a fresh
 * presenter.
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
 * Each get() makes a new CheckAuthPresenter from the use case, preferences and an CompositeDisposable value, then
 * applies members injection. Those injected fields are therefore not yet set while the constructor
 * runs.
 */
public final class CheckAuthPresenterFactory implements Factory<CheckAuthPresenter> {
  private final MembersInjector<CheckAuthPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CheckAuthPresenterFactory(MembersInjector<CheckAuthPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // These asserts do nothing unless assertions are enabled. Without them, a null surfaces as a
    // NullPointerException on the first get().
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
  public CheckAuthPresenter get() {  
    // Argument order fixes provider order: use case, then preferences, then CompositeDisposable.
    // If any provider throws, the presenter is never constructed and members injection is skipped.
    return MembersInjectors.injectMembers(membersInjector, new CheckAuthPresenter(useCaseProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static Factory<CheckAuthPresenter> create(MembersInjector<CheckAuthPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // create only forwards to the constructor and keeps no registry, so each call gives a separate
    // factory.
    return new CheckAuthPresenterFactory(membersInjector, useCaseProvider, dataManagerProvider, compositeDisposableProvider);
  }
}
