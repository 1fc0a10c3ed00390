/*
 * Fills the layoutInflater, preferences and realAuthPresenter fields of an existing
 * RealAuthActivity. The three providers come in through the constructor or create. Each
 * injectMembers call reads every provider once and assigns the results to the given activity.
 * Until this runs those fields stay unset, so injection must precede their use in the activity.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * One provider per injected field. dataManager feeds preferences and presenter feeds
 * realAuthPresenter.
 */
public final class RealAuthActivityMembersInjector implements MembersInjector<RealAuthActivity> {
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<RealAuthPresenter> presenter;

    /**
     * Keeps the providers. The asserts take effect only with assertions enabled.
     */
    public RealAuthActivityMembersInjector(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<RealAuthPresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert presenter != null;
        this.presenter = presenter;
    }

    /**
     * Static factory with the constructor's argument order.
     */
    public static MembersInjector<RealAuthActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<RealAuthPresenter> presenter) {
        return new RealAuthActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(RealAuthActivity instance) {
        // A null target is refused before any get() call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        // Written last. A failure in presenter.get() leaves the two earlier fields already
        // assigned.
        instance.realAuthPresenter = presenter.get();
    }
}
