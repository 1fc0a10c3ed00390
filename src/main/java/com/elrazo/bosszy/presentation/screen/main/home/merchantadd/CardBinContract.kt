package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * description  卡bin
 */
interface CardBinContract {
    /**
     * A card bin lookup, a file upload and a plain result each have their own callback, so one
     * view can handle all three requests.
     */
    interface CardBinView : MvpContracts.ContractView {
        fun showCardBin(response: CardBinResponse)
        fun showUploadResult(response: UploadResponse)
        fun showBaseResult(response: BaseResponse)
    }

    interface CardBinPresenter : MvpContracts.ContractPresenter<CardBinView>
}
