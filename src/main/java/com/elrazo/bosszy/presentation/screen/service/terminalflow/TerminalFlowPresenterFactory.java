/*
 * Creates TerminalFlowPresenter objects by passing an AuthUseCase from its provider to the
 * constructor and then running the members injector on the result. get forwards to
 * createPresenter, so each lookup builds a new presenter, and create only wraps the constructor.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow;

import com.elrazo.bosszy.domain.interactor.AuthUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TerminalFlowPresenterFactory implements Factory {
    private final MembersInjector<TerminalFlowPresenter> membersInjector;

    private final Provider<AuthUseCase> useCaseProvider;

    public TerminalFlowPresenterFactory(MembersInjector<TerminalFlowPresenter> membersInjector, Provider<AuthUseCase> useCaseProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    public TerminalFlowPresenter createPresenter() {
        // Constructor injection comes first and field injection second, so injected fields are not
        // yet set while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new TerminalFlowPresenter(useCaseProvider.get()));
    }

    public static Factory<TerminalFlowPresenter> create(
            MembersInjector<TerminalFlowPresenter> membersInjector,
            Provider<AuthUseCase> useCaseProvider) {
        return new TerminalFlowPresenterFactory(membersInjector, useCaseProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
