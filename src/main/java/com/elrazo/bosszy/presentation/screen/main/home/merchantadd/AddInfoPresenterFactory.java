/*
 * Builds AddInfoPresenter objects for Dagger. createPresenter asks each stored provider once for a
 * MerchantUseCase, an AppPreferences and a CompositeDisposable, and passes them to the constructor
 * in that order. It then runs the members injector on the new presenter and returns that same
 * instance. get() only delegates to createPresenter, so every call produces a new presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the raw Factory type, so get() is typed as Object. Callers that need a typed
 * AddInfoPresenter use createPresenter directly or the Factory<AddInfoPresenter> returned by
 * create.
 */
public final class AddInfoPresenterFactory implements Factory{
    private final MembersInjector<AddInfoPresenter>
            presenterInjector;

    private final javax.inject.Provider<MerchantUseCase> useCase;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<CompositeDisposable> scheduler;


    /**
     * Lets the injection graph treat this class as a plain provider; nothing is cached, so two
     * calls give two presenters.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public AddInfoPresenterFactory(
            MembersInjector<AddInfoPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        // The assert checks run only when the JVM has assertions enabled. With assertions off, a
        // null provider is stored and fails only when createPresenter calls get() on it.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert useCase != null;
        this.useCase = useCase;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert scheduler != null;
        this.scheduler = scheduler;
    }

    public AddInfoPresenter createPresenter() {
        // Constructor injection comes first and member injection second, so fields set through
        // presenterInjector are written after the constructor has already run.
        // MembersInjectors.injectMembers returns the object it was given.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new AddInfoPresenter(useCase.get(), dataManager.get(), scheduler.get()));
    }

    /**
     * Static entry point that wraps the four providers in a new factory. No provider is called
     * until get() or createPresenter runs.
     */
    public static Factory<AddInfoPresenter>
    create(
            MembersInjector<AddInfoPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        return new AddInfoPresenterFactory(
                presenterInjector, useCase, dataManager, scheduler);
    }
}
