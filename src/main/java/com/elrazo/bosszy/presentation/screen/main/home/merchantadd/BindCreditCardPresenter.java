/*
 * Sends a credit card binding request for the merchant being added and reports the outcome to the
 * view. submitBindCard packs the four values into a Gson JsonObject, runs validateCreditCard on
 * the io scheduler and observes on the Android main thread, adding the subscription to the
 * injected CompositeDisposable. On success the view hides its loading indicator and load is
 * called. On failure the indicator is hidden, and a message is shown only when the error is an
 * ApiException.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import com.google.gson.JsonObject;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.domain.exception.ApiException;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;
import com.elrazo.bosszy.presentation.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BindCreditCardPresenter extends BasePresenter<MerchantAddContract.View> implements MerchantAddContract.Presenter{
    MerchantUseCase bindCardUseCase;
    AppPreferences dataStore;
    CompositeDisposable disposables;

    public BindCreditCardPresenter(MerchantUseCase bindCardUseCase, AppPreferences dataStore, CompositeDisposable disposables) {
        this.disposables = disposables;
        this.dataStore = dataStore;
        this.bindCardUseCase = bindCardUseCase;
    }

    public void submitBindCard(String personId, String phoneNum, String realName, String cardNum) {
        JsonObject json = new JsonObject();
        json.addProperty("personIdCard",personId);
        json.addProperty("phoneNum",phoneNum);
        json.addProperty("realName",realName);
        // The card number is sent under settleNum and the ID number under personIdCard, so the
        // order of arguments to submitBindCard decides which value lands under which property.
        json.addProperty("settleNum",cardNum);


        // Adding the subscription to disposables lets whoever clears that CompositeDisposable
        // cancel a pending request.
        disposables.add(bindCardUseCase.validateCreditCard(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    /**
     * The response string is not read; any successful emission counts as a completed bind.
     */
    private void onBindSuccess(String bindingRes) throws Exception {
        getView().hideLoading();
        getView().load();
    }

    private void onBindError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getView().hideLoading();
        if(throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            getView().showError(exception.getMessage());
        }
    }
}
