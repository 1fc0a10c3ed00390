/*
 * Turns a failed call's throwable into a message on an MVP view. It prints the stack trace, hides
 * the view's loading state, then picks the text by exception type.
 */
package com.elrazo.bosszy.presentation.utils

import android.text.TextUtils
import com.elrazo.bosszy.App
import com.elrazo.bosszy.R
import com.elrazo.bosszy.domain.exception.ApiException
import com.elrazo.bosszy.domain.exception.NoNetworkException
import com.elrazo.bosszy.domain.exception.RetrofitException
import com.elrazo.bosszy.presentation.base.MvpContracts

object ErrorHandler {

    fun showError(
        it: Throwable,
        view: MvpContracts.ContractView
    ) {
        it.printStackTrace()
        // Loading is hidden on every path, before the message is chosen.
        view.hideLoading()
        // A missing network gets a string resource read through the application instance. An
        // ApiException with a null or empty message falls back to a fixed text. Any other
        // throwable is converted by RetrofitException.retrofitException, and that message is
        // shown.
        if (it is NoNetworkException) {
            view.showError(App.instance.resources.getString(R.string.emptyview_error_connection_not_found))
        } else if (it is ApiException) view.showError(if (!TextUtils.isEmpty(it.message)) it.message else "APP未知错误")
        else view.showError(RetrofitException.retrofitException(it).message)
    }

}
