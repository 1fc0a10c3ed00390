/*
 * Fills the injectable fields of an existing UploadQualifyActivity. Its presenter comes from an
 * IdCardPresenter provider rather than a presenter type named after this activity. injectMembers
 * calls each of the three stored providers once and writes the results to layoutInflater,
 * preferences and presenter on the activity. Injection must therefore run before the activity
 * reads them.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Field injection only; construction of the activity happens elsewhere.
 */
public final class UploadQualifyActivityMembersInjector implements MembersInjector<UploadQualifyActivity> {
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    /**
     * Supplies an IdCardPresenter, which injectMembers stores in the activity's presenter field.
     */
    private final javax.inject.Provider<IdCardPresenter> presenter;

    public UploadQualifyActivityMembersInjector(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<IdCardPresenter> presenter) {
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
    public static MembersInjector<UploadQualifyActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<IdCardPresenter> presenter) {
        return new UploadQualifyActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(UploadQualifyActivity instance) {
        // A null activity is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        // Written last, so a failing presenter provider leaves the inflater and preferences fields
        // already set.
        instance.presenter = presenter.get();
    }
}
