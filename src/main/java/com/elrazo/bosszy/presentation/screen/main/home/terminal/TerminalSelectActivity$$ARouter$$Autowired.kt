/*
 * Copies the "terminalStart" and "terminalEnd" string extras from a TerminalSelectActivity's
 * intent into that activity's fields of the same names when inject is called.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name and fills the activity's extras through it.
class `TerminalSelectActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject gets any object other than a
    // TerminalSelectActivity.
    val substitute = target as TerminalSelectActivity
    // An extra missing from the intent leaves the field null, and the activity's later !! on it
    // then throws.
    substitute.terminalStart = substitute.intent.getStringExtra("terminalStart")
    substitute.terminalEnd = substitute.intent.getStringExtra("terminalEnd")
  }
}
