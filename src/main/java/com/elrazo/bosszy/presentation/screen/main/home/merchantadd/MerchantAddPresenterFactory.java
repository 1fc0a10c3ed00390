/*
 * Builds MerchantAddPresenter objects for Dagger from only two dependencies, a MerchantUseCase and
 * an AppPreferences. Unlike the other presenter factories here, it takes no CompositeDisposable.
 * createPresenter calls each provider once, constructs the presenter with those two values, then
 * runs presenterInjector on it and returns it. get() delegates to createPresenter, so each call
 * produces a new presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Raw Factory implementation, so get() returns Object. create returns it as
 * Factory<MerchantAddPresenter> for typed use.
 */
public final class MerchantAddPresenterFactory implements Factory {

    private final MembersInjector<MerchantAddPresenter>
            presenterInjector;

    private final javax.inject.Provider<MerchantUseCase> useCase;

    private final javax.inject.Provider<AppPreferences> dataManager;


    @Override
    public Object get() {
        return createPresenter();
    }

    public MerchantAddPresenterFactory(
            MembersInjector<MerchantAddPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager) {
        // Null checks that apply only when assertions are enabled. A null provider otherwise fails
        // at the first createPresenter call.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert useCase != null;
        this.useCase = useCase;
        assert dataManager != null;
        this.dataManager = dataManager;
    }

    public MerchantAddPresenter createPresenter() {
        // The constructor receives the use case first and preferences second. Members are injected
        // afterwards into that same object, which is then returned.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new MerchantAddPresenter(useCase.get(), dataManager.get()));
    }

    /**
     * Takes the injector and two providers in constructor order and calls none of them yet.
     */
    public static Factory<MerchantAddPresenter>
    create(
            MembersInjector<MerchantAddPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager) {
        return new MerchantAddPresenterFactory(
                presenterInjector, useCase, dataManager);
    }
}
