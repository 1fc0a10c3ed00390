/*
 * Builds AddTerminalPresenter instances for Dagger. It passes a MerchantUseCase, AppPreferences
 * and an RxJava CompositeDisposable from its providers to the constructor, then runs the
 * MembersInjector on the new object, so field injection happens after construction. get forwards
 * to createPresenter, so every lookup yields a fresh presenter, and create only wraps the
 * constructor. The class implements the raw Factory type, which is why get returns Object while
 * create declares Factory<AddTerminalPresenter>.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddTerminalPresenterFactory implements Factory {
    private final MembersInjector<AddTerminalPresenter> membersInjector;

    private final Provider<MerchantUseCase> useCaseProvider;

    private final Provider<AppPreferences> dataManagerProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public AddTerminalPresenterFactory(MembersInjector<AddTerminalPresenter> membersInjector,
                                       Provider<MerchantUseCase> useCaseProvider,
                                       Provider<AppPreferences> dataManagerProvider,
                                       Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // A null argument is only caught here when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public AddTerminalPresenter createPresenter() {
        // The arguments must follow the constructor's parameter order: use case, preferences,
        // disposable container. Injected fields are therefore still unset while the constructor
        // runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AddTerminalPresenter(
                        useCaseProvider.get(),
                        dataManagerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    public static Factory<AddTerminalPresenter> create(
            MembersInjector<AddTerminalPresenter> membersInjector,
            Provider<MerchantUseCase> useCaseProvider,
            Provider<AppPreferences> dataManagerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new AddTerminalPresenterFactory(
                membersInjector, useCaseProvider, dataManagerProvider, compositeDisposableProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
