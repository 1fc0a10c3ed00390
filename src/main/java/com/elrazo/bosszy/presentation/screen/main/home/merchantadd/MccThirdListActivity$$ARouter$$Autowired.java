/*
 * Fills MccThirdListActivity's fields from the intent that started it. The "businessScope" string
 * extra is parsed into a BusinessScopeResponse through ARouter's SerializationService. "scopename"
 * and "isPersonnel" are copied across as strings. initViews reads businessScope and scopeName, so
 * both must be set before it runs.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.elrazo.bosszy.data.response.BusinessScopeResponse;

public class MccThirdListActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    MccThirdListActivity substitute = (MccThirdListActivity) target;
    
      // Without a serialization service the parse is skipped and only an error is logged, but the
      // two string fields below are still copied.
      if (null != serializationService) {
          substitute.businessScope = (BusinessScopeResponse)serializationService.parseObject(substitute.getIntent().getStringExtra("businessScope"), new com.alibaba.android.arouter.facade.model.TypeWrapper<BusinessScopeResponse>() {}.getType());
      } else {
            Log.e("ARouter::", "You want automatic inject the field 'businessScopeResponse' in class 'MccThirdListActivity' , then you should implement 'SerializationService' to support object auto inject!");
      }
    substitute.scopeName = substitute.getIntent().getStringExtra("scopename");
    // getStringExtra returns null for a missing key, so an absent flag arrives as null.
    substitute.isPersonnel = substitute.getIntent().getStringExtra("isPersonnel");
  }
}
