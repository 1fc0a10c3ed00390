/*
 * Produces SignPresenter objects for Dagger. On each get it obtains an EncryptedRequestUseCase,
 * the preferences and a CompositeDisposable from the stored providers and passes them to the
 * SignPresenter constructor. It then runs the members injector over the result and returns that
 * same instance.
 */
package com.elrazo.bosszy.presentation.screen.service.sign;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final MembersInjector<SignPresenter> membersInjector;

  private final Provider<EncryptedRequestUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SignPresenter_Factory(MembersInjector<SignPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
    // These asserts are skipped unless Java assertions are enabled, so a null provider may pass
    // construction unnoticed.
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
  public SignPresenter get() {  
    // The constructor receives its arguments in this order: use case, preferences, disposable
    // container. Member injection follows, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new SignPresenter(useCaseProvider.get(), dataProvider.get(), disposableProvider.get()));
  }

      public static Factory<SignPresenter> create(MembersInjector<SignPresenter> membersInjector, Provider<EncryptedRequestUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
      return new SignPresenter_Factory(membersInjector, useCaseProvider, dataProvider, disposableProvider);
  }
}
