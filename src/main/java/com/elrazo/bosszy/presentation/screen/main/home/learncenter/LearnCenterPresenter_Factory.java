/*
 * Builds a new LearnCenterPresenter on every get call. It fetches the list and info use cases, the
 * preferences store and a CompositeDisposable from their providers and passes them to the
 * constructor. The stored MembersInjector then fills any injectable fields of the new presenter
 * before it is returned. Nothing is cached here, so whether callers share a presenter depends only
 * on how the providers are scoped.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;
import com.elrazo.bosszy.domain.interactor.SecureDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class LearnCenterPresenter_Factory implements Factory<LearnCenterPresenter> {
    private final MembersInjector<LearnCenterPresenter> membersInjector;

    private final Provider<SecureDataUseCase> getListUseCase;

    private final Provider<EncryptedRequestUseCase> getInfoUseCase;

    private final Provider<AppPreferences> dataStore;

    private final Provider<CompositeDisposable> disposables;

    public LearnCenterPresenter_Factory(
            MembersInjector<LearnCenterPresenter> membersInjector,
            Provider<SecureDataUseCase> getListUseCase,
            Provider<EncryptedRequestUseCase> getInfoUseCase,
            Provider<AppPreferences> dataStore,
            Provider<CompositeDisposable> disposables) {
        // These asserts check the providers only when the JVM runs with assertions enabled.
        // Otherwise a null provider is stored and fails later, when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert getListUseCase != null;
        this.getListUseCase = getListUseCase;
        assert getInfoUseCase != null;
        this.getInfoUseCase = getInfoUseCase;
        assert dataStore != null;
        this.dataStore = dataStore;
        assert disposables != null;
        this.disposables = disposables;
    }

    @Override
    public LearnCenterPresenter get() {
        // Constructor injection comes first and field injection second, so the presenter's
        // constructor cannot rely on its injected fields.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LearnCenterPresenter(
                        getListUseCase.get(), getInfoUseCase.get(), dataStore.get(), disposables.get()));
    }

    public static Factory<LearnCenterPresenter> create(
            MembersInjector<LearnCenterPresenter> membersInjector,
            Provider<SecureDataUseCase> getListUseCase,
            Provider<EncryptedRequestUseCase> getInfoUseCase,
            Provider<AppPreferences> dataStore,
            Provider<CompositeDisposable> disposables) {
        return new LearnCenterPresenter_Factory(
                membersInjector, getListUseCase, getInfoUseCase, dataStore, disposables);
    }
}
