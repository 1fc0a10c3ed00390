package com.elrazo.bosszy.presentation.base

import com.elrazo.arch.BaseMVPPresenter

/**
 * description : 基础Presenter
 */
abstract class BasePresenter<V> : BaseMVPPresenter<V>()
