/*
 * Injects dependencies into an already created BindCardActivity. The constructor, or create, keeps
 * three providers. injectMembers reads each provider once per call and writes the results into the
 * activity's layoutInflater, preferences and bindCardPresenter fields. Because nothing else fills
 * those fields, the activity must be passed through injectMembers before it uses them.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * One provider per target field. dataManager feeds the preferences field and presenter feeds
 * bindCardPresenter.
 */
public final class BindCardActivityMembersInjector implements MembersInjector<BindCardActivity>{
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<BindCardPresenter> presenter;

    public BindCardActivityMembersInjector(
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
     * Convenience factory with the same argument order as the constructor.
     */
    public static MembersInjector<BindCardActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<BindCardPresenter> presenter) {
        return new BindCardActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(BindCardActivity instance) {
        // Rejects a null activity up front, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        // The presenter comes from the BindCardPresenter provider. Whether each activity gets its
        // own instance depends on how that provider is bound.
        instance.bindCardPresenter = presenter.get();
    }
}
