/*
 * Builds a new QueryUseCase on each get() call, asking the ApiService provider and then the
 * AppPreferences provider for the two constructor arguments. It implements Dagger's Factory so a
 * component can obtain use cases through it.
 */
package com.elrazo.bosszy.domain.interactor;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.repository.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QueryUseCaseFactory implements Factory<QueryUseCase> {
    private final Provider<ApiService> useCaseProvider;

    private final Provider<AppPreferences> repositoryProvider;

    /**
     * 构造
     */
    public QueryUseCaseFactory(Provider<ApiService> useCaseProvider, Provider<AppPreferences> repositoryProvider) {
        // These asserts run only with assertions enabled; a null provider that slips past surfaces
        // as a NullPointerException in get().
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public QueryUseCase get() {
        return new QueryUseCase(this.useCaseProvider.get(), this.repositoryProvider.get());
    }

    /**
     * Same effect as calling the constructor, with the result typed as Factory.
     */
    public static Factory<QueryUseCase> create(Provider<ApiService> useCaseProvider, Provider<AppPreferences> repositoryProvider) {

        return new QueryUseCaseFactory(useCaseProvider, repositoryProvider);
    }
}
