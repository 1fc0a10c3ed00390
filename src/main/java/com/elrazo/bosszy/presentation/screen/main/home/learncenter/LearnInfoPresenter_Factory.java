/*
 * Produces a LearnInfoPresenter on every get call. It pulls an EncryptedRequestUseCase, a
 * SecureDataUseCase, the preferences store and a CompositeDisposable from their providers and
 * constructs the presenter with them. The MembersInjector then sets the presenter's injectable
 * fields. Nothing is cached, so each call yields a new presenter object.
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

public final class LearnInfoPresenter_Factory implements Factory<LearnInfoPresenter> {
    private final MembersInjector<LearnInfoPresenter> membersInjector;

    /**
     * Here the info use case is stored and passed first, the reverse of the learn-center factory.
     * The constructor, create and get all keep this same order.
     */
    private final Provider<EncryptedRequestUseCase> getInfoUseCase;

    private final Provider<SecureDataUseCase> getListUseCase;

    private final Provider<AppPreferences> dataStore;

    private final Provider<CompositeDisposable> disposables;

    public LearnInfoPresenter_Factory(
            MembersInjector<LearnInfoPresenter> membersInjector,
            Provider<EncryptedRequestUseCase> getInfoUseCase,
            Provider<SecureDataUseCase> getListUseCase,
            Provider<AppPreferences> dataStore,
            Provider<CompositeDisposable> disposables) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert getInfoUseCase != null;
        this.getInfoUseCase = getInfoUseCase;
        assert getListUseCase != null;
        this.getListUseCase = getListUseCase;
        assert dataStore != null;
        this.dataStore = dataStore;
        assert disposables != null;
        this.disposables = disposables;
    }

    @Override
    public LearnInfoPresenter get() {
        // MembersInjectors.injectMembers runs field injection on the freshly built instance and
        // returns that same instance to the caller.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LearnInfoPresenter(
                        getInfoUseCase.get(), getListUseCase.get(), dataStore.get(), disposables.get()));
    }

    public static Factory<LearnInfoPresenter> create(
            MembersInjector<LearnInfoPresenter> membersInjector,
            Provider<EncryptedRequestUseCase> getInfoUseCase,
            Provider<SecureDataUseCase> getListUseCase,
            Provider<AppPreferences> dataStore,
            Provider<CompositeDisposable> disposables) {
        return new LearnInfoPresenter_Factory(
                membersInjector, getInfoUseCase, getListUseCase, dataStore, disposables);
    }
}
