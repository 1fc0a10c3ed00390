/*
 * Sets the injectable fields of a BindCreditCardActivity that already exists. The three stored
 * providers are read once each, per injectMembers call, and the results go to layoutInflater,
 * preferences and bindCreditCardPresenter on the given activity. The activity does not build these
 * itself, so this call has to happen before any of the three fields is used.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Field-to-target mapping: layoutInflater feeds layoutInflater, dataManager feeds preferences, and
 * presenter feeds bindCreditCardPresenter.
 */
public final class BindCreditCardActivityMembersInjector implements MembersInjector<BindCreditCardActivity> {
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<BindCreditCardPresenter> presenter;

    /**
     * Stores the providers as given. The asserts that check them are skipped unless assertions are
     * enabled.
     */
    public BindCreditCardActivityMembersInjector(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<BindCreditCardPresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert presenter != null;
        this.presenter = presenter;
    }

    /**
     * Static factory that forwards its three providers unchanged to the constructor.
     */
    public static MembersInjector<BindCreditCardActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<BindCreditCardPresenter> presenter) {
        return new BindCreditCardActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(BindCreditCardActivity instance) {
        // A null target raises NullPointerException with a fixed message, and no provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        // The last assignment. If presenter.get() throws, the inflater and preferences fields have
        // already been written.
        instance.bindCreditCardPresenter = presenter.get();
    }
}
