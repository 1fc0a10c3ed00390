/*
 * Declares the view that RealAuthPresenter reports to and an empty presenter interface, so the
 * request methods are reached only through the concrete class.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.data.response.ConvertGpsToCodeResponse
import com.elrazo.bosszy.data.response.LiveNessResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 *@description 实名认证
 */
interface RealAuthContract {
    interface RealAuthView: MvpContracts.ContractView{
        fun showBaseResult(response: BaseResponse)
        fun showBusinessMcc(response: BusinessMccResponse)
        fun showGpsCode(response: ConvertGpsToCodeResponse)
        fun showLiveness(response: LiveNessResponse)
        fun showUploadResult(response: UploadResponse?)
        /**
         * RealAuthPresenter sends merchant name checks here and ID card checks to showBaseResult,
         * though both carry a BaseResponse.
         */
        fun showBusinessNameResult(response: BaseResponse)
        /**
         * RealAuthPresenter calls this only when GPS conversion fails.
         */
        fun onExit()
    }
    interface RealAuthPresenterContract: MvpContracts.ContractPresenter<RealAuthView>
}
