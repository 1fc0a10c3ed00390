/*
 * Builds SignSalemanListPresenter instances for Dagger. get pulls an EncryptedRequestUseCase, the
 * preferences and a CompositeDisposable from its providers and hands them to the presenter
 * constructor in that order. It then passes the new object through the members injector and
 * returns that same object. create wraps the constructor with identical arguments.
 */
package com.elrazo.bosszy.presentation.screen.service.sign;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

public final class SignSalemanListPresenter_Factory implements Factory<SignSalemanListPresenter> {
  private final MembersInjector<SignSalemanListPresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SignSalemanListPresenter_Factory(MembersInjector<SignSalemanListPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
    // These asserts only run with Java assertions enabled. Without them a null provider is not
    // caught until get dereferences it.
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
  public SignSalemanListPresenter get() {  
    // Construction comes before field injection, so the constructor can rely only on its three
    // arguments, not on any fields the injector fills.
    return MembersInjectors.injectMembers(membersInjector, new SignSalemanListPresenter(useCaseProvider.get(), dataProvider.get(), disposableProvider.get()));
  }

      public static Factory<SignSalemanListPresenter> create(MembersInjector<SignSalemanListPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
      return new SignSalemanListPresenter_Factory(membersInjector, useCaseProvider, dataProvider, disposableProvider);
  }
}
