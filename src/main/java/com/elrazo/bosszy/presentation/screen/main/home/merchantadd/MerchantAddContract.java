package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.elrazo.bosszy.presentation.base.MvpContracts;

/**
 * Groups the View and Presenter types. Presenter implementations must provide load().
 */
public interface MerchantAddContract {

    /**
     * Asks which settlement account types the given merchant type supports.
     */
    void loadSupportAccountType(String accountType);

    interface View extends MvpContracts.ContractPresenter<MerchantAddContract.Presenter> {

    }

    interface Presenter extends MvpContracts.ContractView {

        void load();

    }
}
