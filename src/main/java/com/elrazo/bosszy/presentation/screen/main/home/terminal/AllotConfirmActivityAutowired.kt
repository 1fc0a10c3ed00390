/*
 * Fills AllotConfirmActivity's public fields from the intent that launched it. Each inject call
 * looks up ARouter's SerializationService. If one is registered, it parses the "data" string extra
 * into a list of TermListBean, using a TypeWrapper to keep the generic element type. If none is
 * registered, it logs an error and leaves selectTerminalList unchanged. The "name", "phone" and
 * "salesCode" extras are copied as they are and are null when absent.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.data.response.TerminalResponse

class `AllotConfirmActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AllotConfirmActivity
        if (serializationService != null) {
            substitute.selectTerminalList = serializationService!!.parseObject(substitute.getIntent().getStringExtra("data"), object : TypeWrapper<ArrayList<TerminalResponse.TermListBean>>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'selectTerminalList' in class 'AllotConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        substitute.salesmanName = substitute.getIntent().getStringExtra("name")
        substitute.salesmanPhone = substitute.getIntent().getStringExtra("phone")
        substitute.salesCode = substitute.getIntent().getStringExtra("salesCode")
    }
}
