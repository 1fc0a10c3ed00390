/*
 * Builds ProblemAndAnswerPresenter instances for Dagger. Each get call takes an OrderUseCase, the
 * preferences and a CompositeDisposable from their providers and passes them to the presenter's
 * constructor. It then runs the members injector on the new object. create is a static shortcut
 * for the constructor.
 */
package com.elrazo.bosszy.presentation.screen.service.help.problem;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.OrderUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

public final class ProblemAndAnswerPresenter_Factory implements Factory<ProblemAndAnswerPresenter> {
  private final MembersInjector<ProblemAndAnswerPresenter> membersInjector;

  private final Provider<OrderUseCase> useCaseProvider;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ProblemAndAnswerPresenter_Factory(MembersInjector<ProblemAndAnswerPresenter> membersInjector, Provider<OrderUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
    // These asserts run only with Java assertions enabled. Otherwise a null argument shows up on
    // the first get call.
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
  public ProblemAndAnswerPresenter get() {  
    // The constructor arguments are resolved first and field injection second. The object returned
    // is the one the injector was applied to.
    return MembersInjectors.injectMembers(membersInjector, new ProblemAndAnswerPresenter(useCaseProvider.get(), dataProvider.get(), disposableProvider.get()));
  }

      /**
       * Takes the same four arguments in the same order as the constructor.
       */
      public static Factory<ProblemAndAnswerPresenter> create(MembersInjector<ProblemAndAnswerPresenter> membersInjector, Provider<OrderUseCase> useCaseProvider, Provider<AppPreferences> dataProvider, Provider<CompositeDisposable> disposableProvider) {  
      return new ProblemAndAnswerPresenter_Factory(membersInjector, useCaseProvider, dataProvider, disposableProvider);
  }
}
