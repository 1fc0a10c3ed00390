/*
 * Creates a new ZhanyePresenter on every get() from an auth use case provider, then hands it to a
 * members injector and returns that same injected instance.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ZhanyePresenterFactory implements Factory<ZhanyePresenter> {
  private final MembersInjector<ZhanyePresenter> membersInjector;

  private final Provider<AuthUseCase> useCaseProvider;

  public ZhanyePresenterFactory(MembersInjector<ZhanyePresenter> membersInjector, Provider<AuthUseCase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ZhanyePresenter get() {
    // The use case is fetched and the constructor runs before the members injector, so injected
    // fields land on a fully constructed presenter.
    return  MembersInjectors.injectMembers(membersInjector, new ZhanyePresenter(useCaseProvider.get()));
  }

  public static Factory<ZhanyePresenter> create(MembersInjector<ZhanyePresenter> membersInjector, Provider<AuthUseCase> useCaseProvider) {
      return new ZhanyePresenterFactory(membersInjector, useCaseProvider);
  }
}
