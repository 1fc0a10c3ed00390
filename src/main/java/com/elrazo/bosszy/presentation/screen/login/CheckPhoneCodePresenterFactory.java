/*
 * Supplies CheckPhoneCodePresenter objects from AuthUseCase, AppPreferences and
 * CompositeDisposable providers, plus a MembersInjector for fields set after construction. Since
 * Factory is a Provider, it can serve as the provider that CheckPhoneCodeActivityInjector reads
 * for checkPhoneCodePresenter.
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
 * Creates a new CheckPhoneCodePresenter per get() from the use case, preferences and an CompositeDisposable value.
 * Members injection runs on it afterwards, so the constructor cannot rely on injected fields.
 */
public final class CheckPhoneCodePresenterFactory implements Factory<CheckPhoneCodePresenter> {
  private final MembersInjector<CheckPhoneCodePresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CheckPhoneCodePresenterFactory(MembersInjector<CheckPhoneCodePresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // These checks apply only with assertions enabled. With assertions disabled, a null is stored
    // and fails on first use.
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
  public CheckPhoneCodePresenter get() {  
    // Nothing is cached, so presenters from two calls are distinct objects. They may still share
    // the use case, preferences or CompositeDisposable if those providers return a single
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new CheckPhoneCodePresenter(useCaseProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static Factory<CheckPhoneCodePresenter> create(MembersInjector<CheckPhoneCodePresenter> membersInjector, Provider<AuthUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // Static convenience method that only forwards to the constructor.
    return new CheckPhoneCodePresenterFactory(membersInjector, useCaseProvider, dataManagerProvider, compositeDisposableProvider);
  }
}
