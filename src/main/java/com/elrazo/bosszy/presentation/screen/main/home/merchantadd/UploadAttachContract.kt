/*
 * Pairs a view whose upload callback takes a non-null UploadResponse, unlike the nullable one in
 * UploadContract, with a presenter interface adding no members.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface UploadAttachContract {
    interface UploadAttachView: MvpContracts.ContractView{
        fun showUploadResult(response: UploadResponse)
    }
    interface UploadAttachPresenterContract: MvpContracts.ContractPresenter<UploadAttachView>
}
