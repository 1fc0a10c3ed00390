package com.elrazo.bosszy.presentation.screen.login;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills FillInfoActivity's @Autowired fields from its intent; ARouter finds it by its name. */
public class FillInfoActivity$$ARouter$$Autowired implements ISyringe {
  @Override public void inject(Object target) {
    FillInfoActivity substitute = (FillInfoActivity)target;
    substitute.realName = substitute.getIntent().getStringExtra("realname");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.idCardNo = substitute.getIntent().getStringExtra("idcardno");
  }
}
