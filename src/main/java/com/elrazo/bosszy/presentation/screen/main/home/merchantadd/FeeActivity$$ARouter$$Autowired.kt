/*
 * Copies the launching intent's "settleWay" and "source" string extras into FeeActivity's matching
 * fields whenever ARouter calls inject with that activity.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than a FeeActivity.
        val substitute = target as FeeActivity
        substitute.settleWay = substitute.intent.getStringExtra("settleWay")
        substitute.source = substitute.intent.getStringExtra("source")
    }
}
