/*
 * Injects an existing SMBindCardActivity with a LayoutInflater, an AppPreferences and a presenter.
 * The presenter comes from a BindCardPresenter provider, the same presenter type that
 * BindCardActivityMembersInjector uses. injectMembers reads each stored provider once and writes
 * the results to layoutInflater, preferences and presenter on the activity, so it must run before
 * the activity reads those fields.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Field injection only; the activity is constructed elsewhere.
 */
public final class SMBindCardActivityMembersInjector implements MembersInjector<SMBindCardActivity> {
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    /**
     * Provides a BindCardPresenter even though the target is SMBindCardActivity. Any change to
     * BindCardPresenter's construction affects both activities.
     */
    private final javax.inject.Provider<BindCardPresenter> presenter;

    public SMBindCardActivityMembersInjector(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<BindCardPresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert presenter != null;
        this.presenter = presenter;
    }

    /**
     * Forwards its three providers unchanged to the constructor.
     */
    public static MembersInjector<SMBindCardActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<BindCardPresenter> presenter) {
        return new SMBindCardActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(SMBindCardActivity instance) {
        // A null activity triggers NullPointerException before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        // The activity's field here is named presenter, not bindCardPresenter as in
        // BindCardActivity.
        instance.presenter = presenter.get();
    }
}
