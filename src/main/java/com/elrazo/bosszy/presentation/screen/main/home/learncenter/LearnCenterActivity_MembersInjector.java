/*
 * Fills the three injectable fields of a LearnCenterActivity, the layout inflater, the preferences
 * store and the learn-center presenter, from providers it keeps from construction. The create
 * method and the constructor only store those providers. Nothing is resolved until injectMembers
 * runs, and each call asks every provider again.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearnCenterActivity_MembersInjector implements MembersInjector<LearnCenterActivity> {
    private final Provider<LayoutInflater> layoutInflater;

    private final Provider<AppPreferences> dataStore;

    private final Provider<LearnCenterPresenter> presenter;

    public LearnCenterActivity_MembersInjector(
            Provider<LayoutInflater> layoutInflater,
            Provider<AppPreferences> dataStore,
            Provider<LearnCenterPresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataStore != null;
        this.dataStore = dataStore;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<LearnCenterActivity> create(
            Provider<LayoutInflater> layoutInflater,
            Provider<AppPreferences> dataStore,
            Provider<LearnCenterPresenter> presenter) {
        return new LearnCenterActivity_MembersInjector(layoutInflater, dataStore, presenter);
    }

    @Override
    public void injectMembers(LearnCenterActivity instance) {
        // A null activity is rejected before any provider is asked, so a failed call creates no
        // dependencies.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are set in declaration order and the presenter provider is asked last. If
        // that provider fails, the inflater and preferences are already set.
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataStore.get();
        instance.learnCenterPresenter = presenter.get();
    }
}
