package com.elrazo.bosszy.presentation.event

/**
 * Posted on RxBus when the pay password has been set or changed; MineFragment listens for it.
 */
interface UpdatePayPwdStatusEvent
