/*
 * Builds MccListPresenter instances on demand. Each get() call passes a fresh MerchantUseCase,
 * AppPreferences and CompositeDisposable from the providers into the constructor. It then runs the
 * supplied members injector on the new object before returning it, so constructor dependencies
 * come first and field injection second.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MccListPresenterFactory implements Factory<MccListPresenter> {
  private final MembersInjector<MccListPresenter> membersInjector;
  private final Provider<MerchantUseCase> useCaseProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<CompositeDisposable> disposablesProvider;
  
  public MccListPresenterFactory(MembersInjector<MccListPresenter> membersInjector, Provider<MerchantUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> disposablesProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise null arguments are stored
    // and fail on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;  
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public MccListPresenter get() {  
    // Every call builds a new presenter, so each caller gets its own CompositeDisposable as the
    // provider supplies it. MembersInjectors.injectMembers runs field injection on that presenter
    // and returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, new MccListPresenter(useCaseProvider.get(), dataManagerProvider.get(), disposablesProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor and hands back the factory as a Factory.
   */
  public static Factory<MccListPresenter> create(MembersInjector<MccListPresenter> membersInjector, Provider<MerchantUseCase> useCaseProvider, Provider<AppPreferences> dataManagerProvider, Provider<CompositeDisposable> disposablesProvider) {
      return new MccListPresenterFactory(membersInjector, useCaseProvider, dataManagerProvider, disposablesProvider);
  }

}
