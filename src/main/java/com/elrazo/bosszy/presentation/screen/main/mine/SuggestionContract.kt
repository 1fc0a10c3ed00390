/*
 * Declares the success callback SuggestionPresenter uses once feedback is accepted; the presenter
 * side adds no methods, since submitFeedback is defined on the concrete class.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.FeedbackResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface SuggestionContract {

    interface Presenter : ContractPresenter<View> {
    }

    interface View : ContractView {
        fun onFeedbackSubmitted(feedbackResponse: FeedbackResponse)
    }
}
