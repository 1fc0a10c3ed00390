/*
 * Declares the MVP contract for the home screen. A HomeActions presenter is bound to a HomeView:
 * loadKey and login perform the silent re-login, loadHomePage and loadBanner fetch content, and
 * each result comes back through the matching show method, with failures reported through
 * showError.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.elrazo.bosszy.data.response.BannerResponse
import com.elrazo.bosszy.data.response.HomePageResponse
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface HomeContract {
    interface HomeView : MvpContracts.ContractView {
        fun showHomePage(homePageResponse: HomePageResponse)
        fun showKey(keyResponse: KeyResponse)
        fun showLogin(loginResponse: LoginResponse)
        /**
         * The banner callback carries an id string as well as the response, while loadBanner takes
         * only a type string.
         */
        fun showBanner(id: String, bannerResponse: BannerResponse)
        fun showError(error: Throwable)
    }

    /**
     * The silent re-login (key, then login) and the page and banner loads.
     */
    interface HomeActions : MvpContracts.ContractPresenter<HomeView> {
        fun login(phone: String, password: String)
        fun loadKey()
        fun loadHomePage()
        fun loadBanner(type: String)
    }
}
