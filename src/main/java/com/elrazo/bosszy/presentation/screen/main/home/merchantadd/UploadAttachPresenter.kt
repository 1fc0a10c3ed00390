/*
 * Uploads attachments for an UploadAttachView: uploadAttachment sends the multipart map and parts
 * through uploadFiles off the main thread and gives the reply, undecrypted, to showUploadResult,
 * while failures go to ErrorHandler. clearState cancels an upload still in flight.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 *@description  附件上传
 */
class UploadAttachPresenter constructor(merchantInteractor: MerchantUseCase, private val preferences: AppPreferences, private val disposable: CompositeDisposable) : BasePresenter<UploadAttachContract.UploadAttachView>(),UploadAttachContract.UploadAttachPresenterContract {
    private val interactor = merchantInteractor

    /**
     * Not declared by UploadAttachPresenterContract, so it is callable only on the concrete class;
     * no request body is built here, and the map and parts go out as passed.
     */
    fun uploadAttachment(map: Map<String, RequestBody>, parts: MutableList<MultipartBody.Part>) {
        disposable.add(interactor.uploadFiles(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    view.showUploadResult(it)
                },{
                    ErrorHandler.showError(it, view)
                })
        )
    }

    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
