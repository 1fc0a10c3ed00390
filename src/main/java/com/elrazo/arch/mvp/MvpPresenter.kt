package com.elrazo.arch.mvp

/**
 * Another name of MvpContract2.BasePresenter2, which implements it.
 */
interface MvpPresenter
