/*
 * Builds ChangePhoneNoPresenter objects from an AuthUseCase, AppPreferences and
 * CompositeDisposable, then lets a MembersInjector fill any remaining fields. As a Factory it is
 * also a Provider, so it can be handed to ChangePhoneNoActivityInjector as its presenterProvider.
 * Each injection of the activity then receives whatever this get() returns.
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
 * Returns a new ChangePhoneNoPresenter per get(), built from the use case, preferences and an CompositeDisposable
 * value, with members injection applied afterwards. Arguments are evaluated left to right, so
 * providers are called in that order.
 */
public final class ChangePhoneNoPresenterFactory implements Factory<ChangePhoneNoPresenter> {
  private final MembersInjector<ChangePhoneNoPresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChangePhoneNoPresenterFactory(MembersInjector<ChangePhoneNoPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // The asserts guard only when assertions are enabled. Otherwise a null stored here first
    // surfaces at the first get().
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
  public ChangePhoneNoPresenter get() {  
    // No instance is cached, so two calls yield two presenters. Whether those presenters share
    // preferences or a CompositeDisposable depends on how those providers are bound.
    return MembersInjectors.injectMembers(membersInjector, new ChangePhoneNoPresenter(useCaseProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static Factory<ChangePhoneNoPresenter> create(MembersInjector<ChangePhoneNoPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new ChangePhoneNoPresenterFactory(membersInjector, useCaseProvider, dataManagerProvider, compositeDisposableProvider);
  }
}
