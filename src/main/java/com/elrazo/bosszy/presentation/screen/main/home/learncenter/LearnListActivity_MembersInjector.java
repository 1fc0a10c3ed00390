/*
 * Sets a LearnListActivity's layout inflater, preferences store and list presenter from three
 * providers kept since construction. The create method and the constructor only store the
 * providers. Each injectMembers call reads all three again, in field order, and writes them
 * straight into the activity's fields, so those fields must stay visible to this package.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearnListActivity_MembersInjector implements MembersInjector<LearnListActivity> {
    private final Provider<LayoutInflater> layoutInflater;

    private final Provider<AppPreferences> dataStore;

    private final Provider<LearnListPresenter> presenter;

    public LearnListActivity_MembersInjector(
            Provider<LayoutInflater> layoutInflater,
            Provider<AppPreferences> dataStore,
            Provider<LearnListPresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataStore != null;
        this.dataStore = dataStore;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<LearnListActivity> create(
            Provider<LayoutInflater> layoutInflater,
            Provider<AppPreferences> dataStore,
            Provider<LearnListPresenter> presenter) {
        return new LearnListActivity_MembersInjector(layoutInflater, dataStore, presenter);
    }

    @Override
    public void injectMembers(LearnListActivity instance) {
        // Null is refused before any provider is read, so a failed call leaves no partly created
        // dependencies.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataStore.get();
        instance.learnListPresenter = presenter.get();
    }
}
