package com.elrazo.bosszy.presentation.screen.main.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills PwdResetActivity's fields from its intent extras; found by ARouter through its class name
class `PwdResetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as PwdResetActivity
        target.phone = target.intent.getStringExtra("phone")
    }
}
