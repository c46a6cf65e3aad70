/*
 * Copies the intent extras into MakeArtActivity fields: "data" becomes the serializable
 * HomeRecycleViewBean and "isShowGuide" the guide flag.
 */
package com.elvivan.module.common.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

public class MakeArtActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MakeArtActivity substitute = (MakeArtActivity)target;
    substitute.mSourceData = (HomeRecycleViewBean) substitute.getIntent().getSerializableExtra("data");
    // The field's current value is the default, so a missing extra keeps the guide flag as it was.
    substitute.isShowGuide = substitute.getIntent().getBooleanExtra("isShowGuide", substitute.isShowGuide);
  }
}
