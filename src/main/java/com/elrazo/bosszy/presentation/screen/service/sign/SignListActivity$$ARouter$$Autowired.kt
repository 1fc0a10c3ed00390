/*
 * Implements ARouter's ISyringe for SignListActivity: it fills the activity's salesCode and title
 * fields from the launching intent's "salescode" and "title" string extras.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SignListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given any object other than a SignListActivity; a missing
        // extra leaves the field null.
        val substitute = target as SignListActivity
        substitute.salesCode = substitute.intent.getStringExtra("salescode")
        substitute.title = substitute.intent.getStringExtra("title")
    }
}
