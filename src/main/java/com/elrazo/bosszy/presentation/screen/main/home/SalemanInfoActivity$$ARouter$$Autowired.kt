package com.elrazo.bosszy.presentation.screen.main.home

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter finds this class by its name and fills SalemanInfoActivity's @Autowired field from the
 * intent: "salesCode", null when the extra is absent (the screen then shows the user's own info).
 */
class `SalemanInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SalemanInfoActivity
        substitute.salesCode = substitute.intent.getStringExtra("salesCode")
    }
}
