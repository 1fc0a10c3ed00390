package com.elrazo.bosszy.presentation.base

/**
 * description : view state
 */
class ViewState {
    var text: String? = null
    /**
     * code starts at 0 rather than null, while text starts null.
     */
    var code: Int? = 0
}
