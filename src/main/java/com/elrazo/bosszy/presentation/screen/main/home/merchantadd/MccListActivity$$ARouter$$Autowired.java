/*
 * Fills MccListActivity's route arguments from the intent that started it. The "businessScope"
 * extra is a serialized string, which ARouter's SerializationService parses into a
 * BusinessMccResponse. "isPersonnel" is copied across as a plain string. initViews reads
 * businessMccResponse, so this has to run first.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.elrazo.bosszy.data.response.BusinessMccResponse;

public class MccListActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and a null result takes the logging
    // branch below.
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    MccListActivity substitute = (MccListActivity) target;
    
      if (null != serializationService) {
          // The anonymous TypeWrapper subclass captures the generic type, so the parser knows to
          // build a BusinessMccResponse from the extra's text.
          substitute.businessMccResponse = (BusinessMccResponse)serializationService.parseObject(substitute.getIntent().getStringExtra("businessScope"), new com.alibaba.android.arouter.facade.model.TypeWrapper<BusinessMccResponse>() {}.getType());
      } else {
            Log.e("ARouter::", "You want automatic inject the field 'businessScopeResponse' in class 'MccListActivity' , then you should implement 'SerializationService' to support object auto inject!");
      }
    substitute.isPersonnel = substitute.getIntent().getStringExtra("isPersonnel");
  }
}
