/*
 * Builds a new SecureDataUseCase on each get() call from an ApiService and an AppPreferences taken
 * from the two stored providers, in that order. It implements Dagger's Factory so a component can
 * obtain use cases through it.
 */
package com.elrazo.bosszy.domain.interactor;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.repository.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecureDataUseCaseFactory implements Factory<SecureDataUseCase> {
    private final Provider<ApiService> useCaseProvider;

    private final Provider<AppPreferences> repositoryProvider;

    /**
     * 构造
     */
    public SecureDataUseCaseFactory(Provider<ApiService> useCaseProvider, Provider<AppPreferences> repositoryProvider) {
        // The assert checks run only when assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException on the first get().
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SecureDataUseCase get() {
        return new SecureDataUseCase(this.useCaseProvider.get(), this.repositoryProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor, typed as the Factory interface.
     */
    public static Factory<SecureDataUseCase> create(Provider<ApiService> useCaseProvider, Provider<AppPreferences> repositoryProvider) {

        return new SecureDataUseCaseFactory(useCaseProvider, repositoryProvider);
    }
}
