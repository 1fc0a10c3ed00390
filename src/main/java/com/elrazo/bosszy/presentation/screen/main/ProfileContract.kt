/*
 * Declares the MVP contract for the profile screen. The presenter uploads a head picture as a
 * multipart request and loads the balance. Results come back through showHeadPicUpload and
 * showBalance on the bound view.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.elrazo.bosszy.data.response.BalanceResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.presentation.base.MvpContracts
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ProfileContract {
    interface ProfileView : MvpContracts.ContractView {
        fun showBalance(balanceResponse: BalanceResponse)
        /**
         * The upload response is nullable, so implementations must handle a null result.
         */
        fun showHeadPicUpload(imageResponse: UploadHeadPicResponse?)
    }

    /**
     * Uploads the head picture and loads the balance.
     */
    interface ProfileActions : MvpContracts.ContractPresenter<ProfileView> {
        /**
         * The map supplies named OkHttp RequestBody form fields and the list supplies file parts
         * for the same multipart request.
         */
        fun uploadHeadPic(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>)
        fun loadBalance()
    }
}
