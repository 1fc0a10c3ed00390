/*
 * Builds BankListPresenter objects for Dagger. createPresenter asks each stored provider once for
 * a MerchantUseCase, an AppPreferences and a CompositeDisposable, and calls the constructor with
 * them in that order. It then applies the members injector to the new presenter and returns it.
 * get() forwards to createPresenter, so each call yields a separate presenter, with no caching in
 * this class.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Uses the raw Factory interface, so get() returns Object. create exposes the same object as
 * Factory<BankListPresenter> for typed callers.
 */
public final class BankListPresenterFactory implements Factory{
    private final MembersInjector<BankListPresenter>
            presenterInjector;

    private final javax.inject.Provider<MerchantUseCase> useCase;

    private final javax.inject.Provider<AppPreferences> dataManager;

    /**
     * The field named scheduler supplies the CompositeDisposable passed as the constructor's third
     * argument.
     */
    private final javax.inject.Provider<CompositeDisposable> scheduler;


    @Override
    public Object get() {
        return createPresenter();
    }

    public BankListPresenterFactory(
            MembersInjector<BankListPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        // These asserts are active only when assertions are enabled. Otherwise a null provider
        // slips through and fails at the first createPresenter call.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert useCase != null;
        this.useCase = useCase;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert scheduler != null;
        this.scheduler = scheduler;
    }

    public BankListPresenter createPresenter() {
        // The presenter is fully constructed before presenterInjector writes its member fields.
        // The returned reference is the same object that was injected.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new BankListPresenter(useCase.get(), dataManager.get(), scheduler.get()));
    }

    /**
     * Wraps the providers without calling them. Argument order here must match the constructor:
     * injector, use case, preferences, disposable.
     */
    public static Factory<BankListPresenter>
    create(
            MembersInjector<BankListPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        return new BankListPresenterFactory(
                presenterInjector, useCase, dataManager, scheduler);
    }
}
