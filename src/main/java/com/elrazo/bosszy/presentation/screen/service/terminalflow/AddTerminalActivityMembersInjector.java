/*
 * Fills the three injectable fields of an AddTerminalActivity from Dagger providers: a layout
 * inflater, the shared AppPreferences and an AddTerminalPresenter. The providers are fixed once,
 * through the constructor or the static create wrapper. Each injectMembers call asks every
 * provider again, so whether the activity gets a new or a shared object depends on how each
 * provider was bound.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddTerminalActivityMembersInjector implements MembersInjector<AddTerminalActivity> {
    private final Provider<LayoutInflater> layoutInflaterProvider;

    private final Provider<AppPreferences> dataManagerProvider;

    private final Provider<AddTerminalPresenter> presenterProvider;

    public AddTerminalActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider,
                                              Provider<AppPreferences> dataManagerProvider,
                                              Provider<AddTerminalPresenter> presenterProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null provider is stored
        // here and fails later, when injectMembers calls get on it.
        assert layoutInflaterProvider != null;
        this.layoutInflaterProvider = layoutInflaterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddTerminalActivity> create(
            Provider<LayoutInflater> layoutInflaterProvider,
            Provider<AppPreferences> dataManagerProvider,
            Provider<AddTerminalPresenter> presenterProvider) {
        return new AddTerminalActivityMembersInjector(
                layoutInflaterProvider, dataManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AddTerminalActivity instance) {
        // A null activity gets an explicit NullPointerException with a message before any provider
        // is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflaterProvider.get();
        instance.preferences = dataManagerProvider.get();
        instance.addTerminalPresenter = presenterProvider.get();
    }
}
