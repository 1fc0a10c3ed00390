/*
 * Fills AllotSalemanActivity.selectTerminalList from the intent that launched it. If ARouter has a
 * SerializationService, it parses the "data" string extra into a list of TermListBean and keeps
 * the generic element type through a TypeWrapper. Without one, it logs an error and leaves the
 * field unchanged. The target must be an AllotSalemanActivity, or the cast throws
 * ClassCastException.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.data.response.TerminalResponse

class `AllotSalemanActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AllotSalemanActivity
        if (serializationService != null) {
            substitute.selectTerminalList = serializationService!!.parseObject(substitute.getIntent().getStringExtra("data"), object : TypeWrapper<ArrayList<TerminalResponse.TermListBean>>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'selectTerminalList' in class 'AllotSalemanActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
