/*
 * Fills FeeListActivity.feeResponse from the intent's fee string extra. It looks up ARouter's
 * SerializationService and asks it to parse that string as a FeeResponse, with a TypeWrapper
 * carrying the full type. If no SerializationService is registered, the field is left as it was
 * and only an error is logged.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeeListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeeListActivity substitute = (FeeListActivity)target;
    if (null != serializationService) {
      substitute.feeResponse = (com.elrazo.bosszy.data.response.FeeResponse)serializationService.parseObject(substitute.getIntent().getStringExtra("fee"), new TypeWrapper<com.elrazo.bosszy.data.response.FeeResponse>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'feeResponse' in class 'FeeListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
