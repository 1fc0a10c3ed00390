/*
 * Sets the layout inflater, AppPreferences and TerminalFlowPresenter fields of a
 * TerminalFlowActivity from the providers given to the constructor or to create. Each
 * injectMembers call asks every provider again, so the activity receives whatever instance each
 * binding supplies, new or shared.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TerminalFlowActivityMembersInjector implements MembersInjector<TerminalFlowActivity> {
    private final Provider<LayoutInflater> layoutInflaterProvider;

    private final Provider<AppPreferences> dataManagerProvider;

    private final Provider<TerminalFlowPresenter> presenterProvider;

    public TerminalFlowActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider,
                                               Provider<AppPreferences> dataManagerProvider, Provider<TerminalFlowPresenter> presenterProvider) {
        // These checks guard against null providers only when assertions are enabled; otherwise a
        // null surfaces as a NullPointerException inside injectMembers.
        assert layoutInflaterProvider != null;
        this.layoutInflaterProvider = layoutInflaterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TerminalFlowActivity> create(
            Provider<LayoutInflater> layoutInflaterProvider,
            Provider<AppPreferences> dataManagerProvider, Provider<TerminalFlowPresenter> presenterProvider) {
        return new TerminalFlowActivityMembersInjector(
                layoutInflaterProvider, dataManagerProvider,  presenterProvider);
    }

    @Override
    public void injectMembers(TerminalFlowActivity instance) {
        // A null activity is rejected with a message before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflaterProvider.get();
        instance.preferences = dataManagerProvider.get();
        instance.terminalFlowPresenter = presenterProvider.get();
    }
}
