/*
 * Builds BindCardPresenter objects for Dagger. It differs from the other presenter factories here
 * in taking two use cases. createPresenter fetches an EncryptedRequestUseCase, a MerchantUseCase,
 * an AppPreferences and a CompositeDisposable from their providers, one get() each, and passes
 * them to the constructor in that order. It then runs presenterInjector on the new object and
 * returns it. get() forwards to createPresenter, so each request builds a fresh presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements Factory without a type argument, so get() is declared to return Object rather than
 * BindCardPresenter.
 */
public final class BindCardPresenterFactory implements Factory {
    private final MembersInjector<BindCardPresenter>
            presenterInjector;

    /**
     * Supplies the first constructor argument. It is distinct from useCase, which supplies the
     * second.
     */
    private final javax.inject.Provider<EncryptedRequestUseCase> cardUseCase;

    private final javax.inject.Provider<MerchantUseCase> useCase;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<CompositeDisposable> scheduler;


    @Override
    public Object get() {
        return createPresenter();
    }

    public BindCardPresenterFactory(
            MembersInjector<BindCardPresenter>
                    presenterInjector, javax.inject.Provider<EncryptedRequestUseCase> cardUseCase, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        // The asserts guard each of the five providers only when assertions are enabled. A null
        // that gets past them surfaces later as a NullPointerException inside createPresenter.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert cardUseCase != null;
        this.cardUseCase = cardUseCase;
        assert useCase != null;
        this.useCase = useCase;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert scheduler != null;
        this.scheduler = scheduler;
    }

    public BindCardPresenter createPresenter() {
        // The provider calls run in argument order: cardUseCase, then useCase, dataManager and
        // scheduler. Member injection runs only after the constructor returns, and injectMembers
        // hands back the same instance.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new BindCardPresenter(
                        cardUseCase.get(),
                        useCase.get(),
                        dataManager.get(),
                        scheduler.get()));
    }

    /**
     * Static entry point taking five providers in the constructor's order. The two use-case
     * providers have different types, so swapping them fails to compile rather than silently
     * mixing them up.
     */
    public static Factory<BindCardPresenter>
    create(
            MembersInjector<BindCardPresenter>
                    presenterInjector, javax.inject.Provider<EncryptedRequestUseCase> cardUseCase, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        return new BindCardPresenterFactory(
                presenterInjector, cardUseCase, useCase, dataManager, scheduler);
    }
}
