/*
 * Creates a LearnListPresenter on each get call from a SecureDataUseCase, the preferences store
 * and a CompositeDisposable, each taken from its provider. It then applies the stored
 * MembersInjector to the new presenter before returning it. Unlike the center and info factories,
 * it needs no EncryptedRequestUseCase.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.SecureDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class LearnListPresenter_Factory implements Factory<LearnListPresenter> {
    private final MembersInjector<LearnListPresenter> membersInjector;

    private final Provider<SecureDataUseCase> getListUseCase;

    private final Provider<AppPreferences> dataStore;

    private final Provider<CompositeDisposable> disposables;

    public LearnListPresenter_Factory(
            MembersInjector<LearnListPresenter> membersInjector,
            Provider<SecureDataUseCase> getListUseCase,
            Provider<AppPreferences> dataStore,
            Provider<CompositeDisposable> disposables) {
        // The asserts run only when assertions are enabled. Without them a null provider is kept
        // and fails only when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert getListUseCase != null;
        this.getListUseCase = getListUseCase;
        assert dataStore != null;
        this.dataStore = dataStore;
        assert disposables != null;
        this.disposables = disposables;
    }

    @Override
    public LearnListPresenter get() {
        // The constructor runs before field injection, so any @Inject fields of the presenter are
        // still unset while it constructs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LearnListPresenter(getListUseCase.get(), dataStore.get(), disposables.get()));
    }

    public static Factory<LearnListPresenter> create(
            MembersInjector<LearnListPresenter> membersInjector,
            Provider<SecureDataUseCase> getListUseCase,
            Provider<AppPreferences> dataStore,
            Provider<CompositeDisposable> disposables) {
        return new LearnListPresenter_Factory(membersInjector, getListUseCase, dataStore, disposables);
    }
}
