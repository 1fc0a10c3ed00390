package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.presentation.base.MvpContracts;

/**
 * Groups the View and Presenter types. View implementations must provide load().
 */
public interface MerchantAddContract {

    /**
     * Asks which settlement account types the given merchant type supports.
     */
    void loadSupportAccountType(String accountType);

    interface Presenter extends MvpContracts.ContractPresenter<MerchantAddContract.View> {

    }

    interface View extends MvpContracts.ContractView {

        void load();

    }
}
