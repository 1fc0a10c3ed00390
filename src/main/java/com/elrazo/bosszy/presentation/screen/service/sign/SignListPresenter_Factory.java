/*
 * Creates SignListPresenter objects for Dagger. get takes an EncryptedRequestUseCase, the
 * preferences and a CompositeDisposable from their providers and constructs the presenter with
 * them in that order. It then applies the members injector to the new instance before returning
 * it.
 */
package com.elrazo.bosszy.presentation.screen.service.sign;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

public final class SignListPresenter_Factory implements Factory<SignListPresenter> {
  private final MembersInjector<SignListPresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SignListPresenter_Factory(MembersInjector<SignListPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
    // Each assert guards one constructor argument, but only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SignListPresenter get() {  
    // Field injection runs after construction, so the constructor sees its three arguments but
    // none of the fields the injector sets.
    return MembersInjectors.injectMembers(membersInjector, new SignListPresenter(useCaseProvider.get(), dataProvider.get(), disposableProvider.get()));
  }

      public static Factory<SignListPresenter> create(MembersInjector<SignListPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
      return new SignListPresenter_Factory(membersInjector, useCaseProvider, dataProvider, disposableProvider);
  }
}
