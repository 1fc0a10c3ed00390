package com.elrazo.bosszy.presentation.event

/**
 * What PayPwdSetActivity posts once the pay password is saved.
 */
class PayPwdChangedEvent : UpdatePayPwdStatusEvent
