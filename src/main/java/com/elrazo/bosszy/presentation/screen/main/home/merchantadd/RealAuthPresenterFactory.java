/*
 * Builds RealAuthPresenter objects for Dagger. createPresenter gets one MerchantUseCase, one
 * AppPreferences and one CompositeDisposable from the stored providers, and constructs the
 * presenter with them in that order. It then runs presenterInjector on the result and returns the
 * same object. get() calls createPresenter each time, so no presenter is reused by this factory.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the untyped Factory, so get() is declared as Object. create gives a
 * Factory<RealAuthPresenter> view.
 */
public final class RealAuthPresenterFactory implements Factory {

    private final MembersInjector<RealAuthPresenter>
            presenterInjector;

    private final javax.inject.Provider<MerchantUseCase> useCase;

    private final javax.inject.Provider<AppPreferences> dataManager;

    /**
     * The field named scheduler supplies the CompositeDisposable used as the third constructor
     * argument.
     */
    private final javax.inject.Provider<CompositeDisposable> scheduler;


    @Override
    public Object get() {
        return createPresenter();
    }

    public RealAuthPresenterFactory(
            MembersInjector<RealAuthPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        // These asserts run only with assertions enabled. A null provider otherwise surfaces
        // inside createPresenter.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert useCase != null;
        this.useCase = useCase;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert scheduler != null;
        this.scheduler = scheduler;
    }

    public RealAuthPresenter createPresenter() {
        // Construction precedes member injection, and the injected object itself is what gets
        // returned.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new RealAuthPresenter(useCase.get(), dataManager.get(), scheduler.get()));
    }

    /**
     * Wraps four providers in constructor order without calling them.
     */
    public static Factory<RealAuthPresenter>
    create(
            MembersInjector<RealAuthPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        return new RealAuthPresenterFactory(
                presenterInjector, useCase, dataManager, scheduler);
    }
}
