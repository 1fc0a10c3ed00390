package com.elrazo.bosszy.presentation.screen.main

import com.elrazo.bosszy.data.response.BalanceResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * The view receives the balance and the result of a head-picture upload.
 */
interface ProfileContract {
    interface ProfileView : MvpContracts.ContractView {
        fun showBalance(balanceResponse: BalanceResponse)
        fun showHeadPicUpload(imageResponse: UploadHeadPicResponse)
    }

    /**
     * Adds nothing beyond the base presenter contract.
     */
    interface ProfileActions : MvpContracts.ContractPresenter<ProfileView>
}
