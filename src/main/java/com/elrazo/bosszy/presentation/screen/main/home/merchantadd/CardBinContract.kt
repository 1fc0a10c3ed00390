/*
 * Pairs a card view with a presenter that looks up a card number, uploads multipart images and
 * binds a card.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.MvpContracts
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * description  卡bin
 */
interface CardBinContract {
    interface CardBinView : MvpContracts.ContractView {
        fun showCardBin(response: CardBinResponse)
        /**
         * Nullable, so implementations must handle a null upload result.
         */
        fun showUploadResult(response: UploadResponse?)
        fun showBaseResult(response: BaseResponse)
    }

    interface CardBinPresenter : MvpContracts.ContractPresenter<CardBinView> {
        fun fetchCardBin(bankCardNo: String)

        fun uploadImages(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>)

        /**
         * All five parameters are Strings, so a swapped pair still compiles; callers must keep
         * this order.
         */
        fun bindCard(realName: String, phone: String, bankNumber: String, personId: String, cardType: String)
    }
}
