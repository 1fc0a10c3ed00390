package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter finds this class by its name and fills TeamInfoActivity's @Autowired field from the
 * intent: "groupHeader", null when the extra is absent (the screen then shows the user's own team).
 */
class `TeamInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as TeamInfoActivity
        substitute.groupHeader = substitute.intent.getStringExtra("groupHeader")
    }
}
