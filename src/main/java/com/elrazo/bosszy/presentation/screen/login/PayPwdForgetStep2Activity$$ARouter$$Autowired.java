package com.elrazo.bosszy.presentation.screen.login;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills PayPwdForgetStep2Activity's @Autowired phone from its intent; ARouter finds it by its name. */
public class PayPwdForgetStep2Activity$$ARouter$$Autowired implements ISyringe {
  @Override public void inject(Object target) {
    PayPwdForgetStep2Activity substitute = (PayPwdForgetStep2Activity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
