/*
 * Injects an existing UploadAttachActivity with a LayoutInflater, an AppPreferences and an
 * UploadAttachPresenter. The constructor, or create, stores the three providers. injectMembers
 * reads each provider once and assigns the results to the activity's layoutInflater, preferences
 * and presenter fields, so the activity must pass through it before using those fields.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Only sets fields on the activity; it never creates one.
 */
public final class UploadAttachActivityMembersInjector implements MembersInjector<UploadAttachActivity> {
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<UploadAttachPresenter> presenter;

    /**
     * Keeps the providers. The asserts are skipped unless assertions are enabled.
     */
    public UploadAttachActivityMembersInjector(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<UploadAttachPresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert presenter != null;
        this.presenter = presenter;
    }

    /**
     * Static factory that forwards the providers in constructor order.
     */
    public static MembersInjector<UploadAttachActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<UploadAttachPresenter> presenter) {
        return new UploadAttachActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(UploadAttachActivity instance) {
        // Throws on a null activity before any get() call, so no dependency is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        // Final assignment. A failure here leaves layoutInflater and preferences already written.
        instance.presenter = presenter.get();
    }
}
