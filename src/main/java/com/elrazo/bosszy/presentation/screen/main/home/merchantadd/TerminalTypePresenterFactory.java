/*
 * Builds TerminalTypePresenter objects for Dagger. createPresenter draws one value from each
 * stored provider: a MerchantUseCase, an AppPreferences and a CompositeDisposable. It passes them
 * to the constructor in that order, then applies presenterInjector to the new presenter and
 * returns it. get() only calls createPresenter, so every call yields a new presenter and nothing
 * is kept between calls.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Raw Factory, so get() returns Object. create returns the same object typed as
 * Factory<TerminalTypePresenter>.
 */
public final class TerminalTypePresenterFactory implements Factory {

    private final MembersInjector<TerminalTypePresenter>
            presenterInjector;

    private final javax.inject.Provider<MerchantUseCase> useCase;

    private final javax.inject.Provider<AppPreferences> dataManager;

    /**
     * The field named scheduler supplies the CompositeDisposable handed to the constructor third.
     */
    private final javax.inject.Provider<CompositeDisposable> scheduler;


    @Override
    public Object get() {
        return createPresenter();
    }

    public TerminalTypePresenterFactory(
            MembersInjector<TerminalTypePresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        // Checks that apply only with assertions enabled. A null provider stored here fails later
        // at the first createPresenter.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert useCase != null;
        this.useCase = useCase;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert scheduler != null;
        this.scheduler = scheduler;
    }

    public TerminalTypePresenter createPresenter() {
        // The constructor runs first, then presenterInjector fills member fields, and the same
        // reference is returned.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new TerminalTypePresenter(useCase.get(), dataManager.get(), scheduler.get()));
    }

    /**
     * Static entry point. Its argument order must line up with the constructor's, and no provider
     * is called yet.
     */
    public static Factory<TerminalTypePresenter>
    create(
            MembersInjector<TerminalTypePresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        return new TerminalTypePresenterFactory(
                presenterInjector, useCase, dataManager, scheduler);
    }
}
