/*
 * When ARouter injects a DistrictActivity, this copies the launching intent's "netin" string extra
 * into its netIn field; a missing extra leaves the field null.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DistrictActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a DistrictActivity.
    DistrictActivity substitute = (DistrictActivity)target;
    substitute.netIn = substitute.getIntent().getStringExtra("netin");

  }
}
