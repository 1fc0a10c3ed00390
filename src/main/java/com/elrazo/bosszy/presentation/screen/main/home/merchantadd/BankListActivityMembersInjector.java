/*
 * Fills the injectable fields of a BankListActivity that was constructed elsewhere, not built
 * here. The constructor, or create, stores three providers. injectMembers later calls each
 * provider once and assigns the results to the activity's layoutInflater, preferences and
 * bankListPresenter fields. Those fields stay unset until this runs, so it must happen before the
 * activity reads them.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Holds one provider per injected field. The provider names differ from the target fields:
 * dataManager feeds preferences and presenter feeds bankListPresenter.
 */
public final class BankListActivityMembersInjector implements MembersInjector<BankListActivity>{
    private final javax.inject.Provider<LayoutInflater> layoutInflater;

    private final javax.inject.Provider<AppPreferences> dataManager;

    private final javax.inject.Provider<BankListPresenter> presenter;

    public BankListActivityMembersInjector(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<BankListPresenter> presenter) {
        assert layoutInflater != null;
        this.layoutInflater = layoutInflater;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert presenter != null;
        this.presenter = presenter;
    }

    /**
     * Static factory matching the constructor's argument order: inflater, preferences, presenter.
     */
    public static MembersInjector<BankListActivity> create(
            javax.inject.Provider<LayoutInflater> layoutInflater,
            javax.inject.Provider<AppPreferences> dataManager,
            javax.inject.Provider<BankListPresenter> presenter) {
        return new BankListActivityMembersInjector(layoutInflater, dataManager, presenter);
    }


    @Override
    public void injectMembers(BankListActivity instance) {
        // A null activity is rejected before any provider is touched, so no get() call runs for a
        // null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignments run in a fixed order. If a later provider throws, the earlier fields on
        // the activity are already set.
        instance.layoutInflater = layoutInflater.get();
        instance.preferences = dataManager.get();
        instance.bankListPresenter = presenter.get();
    }
}
