/*
 * Assigns dependencies to a TerminalTypeActivity that already exists. The constructor, or create,
 * keeps three providers. injectMembers calls each provider once and writes a LayoutInflater to
 * layoutInflater, an AppPreferences to preferences and a TerminalTypePresenter to
 * terminalTypePresenter. Those fields are filled only here, so the activity must be injected
 * before it uses them.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Maps provider names to target fields: dataManager to preferences and presenter to
 * terminalTypePresenter.
 */
public final class TerminalTypeActivityMembersInjector implements MembersInjector<TerminalTypeActivity>{
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<TerminalTypePresenter> presenter;

    /**
     * Stores each provider. The preceding asserts run only when assertions are enabled.
     */
    public TerminalTypeActivityMembersInjector(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<TerminalTypePresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert presenter != null;
        this.presenter = presenter;
    }

    /**
     * Static factory whose argument order matches the constructor.
     */
    public static MembersInjector<TerminalTypeActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<TerminalTypePresenter> presenter) {
        return new TerminalTypeActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(TerminalTypeActivity instance) {
        // Guards against a null target before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        // Assigned last. If this provider throws, the inflater and preferences are already set.
        instance.terminalTypePresenter = presenter.get();
    }
}
