/*
 * Presenter that holds an AuthUseCase but adds no behaviour beyond BasePresenter.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter

class FillInfoPresenter constructor(private val loginInteractor: AuthUseCase) : BasePresenter<Any>(), EmptyContract.Presenter{

}
