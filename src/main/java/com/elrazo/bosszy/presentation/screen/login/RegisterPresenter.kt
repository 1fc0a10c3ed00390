/*
 * Presenter with view type Any that adds no members and holds an AuthUseCase; RegisterActivity
 * receives it by injection.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter

class RegisterPresenter constructor(private val loginInteractor: AuthUseCase):BasePresenter<Any>(), RegisterPresenterContract.Presenter {

}
