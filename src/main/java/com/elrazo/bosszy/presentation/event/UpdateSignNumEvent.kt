package com.elrazo.bosszy.presentation.event

/**
 * Posted on RxBus after a successful sign-in (SignActivity posts a Markers); ServiceFragment counts it.
 */
interface UpdateSignNumEvent
