package com.elrazo.arch

/**
 * Another name of MvpContract2.BasePresenter2, which implements it.
 */
interface BasePresenter2
