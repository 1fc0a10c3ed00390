package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter finds this class by its name and fills LearnListActivity's @Autowired field from the
 * intent: the int "currentIndex", keeping the field's value when the extra is absent.
 */
class `LearnListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as LearnListActivity
        substitute.currentIndex = substitute.intent.getIntExtra("currentIndex", substitute.currentIndex ?: 0)
    }
}
