/*
 * Copies the launch intent's "showFlag" string extra onto a RankActivity. inject must receive that
 * activity, since any other target fails the cast with ClassCastException, and a missing extra
 * leaves showFlag null.
 */
package com.elrazo.bosszy.presentation.screen.main.top100

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 将 Intent 中的 showFlag 参数注入到 RankActivity
 */
class `RankActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RankActivity
        substitute.showFlag = substitute.intent.getStringExtra("showFlag")
    }
}
