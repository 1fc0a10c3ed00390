/*
 * Fills SettleChangeActivity's settleName and idCardNo from the launching intent's "settlename"
 * and "idcardno" string extras when ARouter calls inject with the activity, and keeps the fetched
 * serialization service in a field.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the intent extras into SettleChangeActivity. */
class `SettleChangeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as SettleChangeActivity
    target.settleName = target.intent.getStringExtra("settlename")
    target.idCardNo = target.intent.getStringExtra("idcardno")
  }
}
