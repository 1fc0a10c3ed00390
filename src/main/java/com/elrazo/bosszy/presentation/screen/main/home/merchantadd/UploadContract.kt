/*
 * Pairs an upload view, which takes a nullable UploadResponse and a BaseResponse, with a presenter
 * that uploads images and submits merchant info.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.MvpContracts
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * description  上传
 */
interface UploadContract {
    interface UploadView : MvpContracts.ContractView {
        fun showUploadResult(response: UploadResponse?)
        fun showBaseResult(response: BaseResponse)
    }

    interface UploadPresenter : MvpContracts.ContractPresenter<UploadView> {
        fun uploadImages(map: Map<String, RequestBody>, parts: MutableList<MultipartBody.Part>)

        /**
         * Takes no arguments, so whatever it submits is not supplied by the caller of this method.
         */
        fun submitMerchantInfo()
    }
}
