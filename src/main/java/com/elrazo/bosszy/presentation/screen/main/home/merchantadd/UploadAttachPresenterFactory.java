/*
 * Builds UploadAttachPresenter objects for Dagger. createPresenter pulls one MerchantUseCase, one
 * AppPreferences and one CompositeDisposable from the providers stored at construction, and calls
 * the presenter constructor with them in that order. It then runs presenterInjector on the object
 * and returns it. get() delegates to createPresenter, so each call builds a fresh presenter with
 * no caching here.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the untyped Factory, so get() is declared to return Object rather than
 * UploadAttachPresenter.
 */
public final class UploadAttachPresenterFactory implements Factory {

    private final MembersInjector<UploadAttachPresenter>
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

    public UploadAttachPresenterFactory(
            MembersInjector<UploadAttachPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        // These asserts check the providers only when assertions are enabled. A null otherwise
        // shows up as a failure inside createPresenter.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert useCase != null;
        this.useCase = useCase;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert scheduler != null;
        this.scheduler = scheduler;
    }

    public UploadAttachPresenter createPresenter() {
        // Member injection happens after construction, on the same object that is returned.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new UploadAttachPresenter(useCase.get(), dataManager.get(), scheduler.get()));
    }

    /**
     * Returns a new factory over the given providers, in constructor order, without calling any of
     * them.
     */
    public static Factory<UploadAttachPresenter>
    create(
            MembersInjector<UploadAttachPresenter>
                    presenterInjector, javax.inject.Provider<MerchantUseCase> useCase, javax.inject.Provider<AppPreferences> dataManager, javax.inject.Provider<CompositeDisposable> scheduler) {
        return new UploadAttachPresenterFactory(
                presenterInjector, useCase, dataManager, scheduler);
    }

}
