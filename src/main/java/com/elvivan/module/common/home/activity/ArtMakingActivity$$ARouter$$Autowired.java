/*
 * Copies the "data" intent extra into the mSourceData field of the ArtMakingActivity passed to
 * inject. A missing extra leaves the field null, and that activity's onCreate then closes the
 * screen.
 */
package com.elvivan.module.common.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

public class ArtMakingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArtMakingActivity substitute = (ArtMakingActivity)target;
    substitute.mSourceData = (com.elvivan.module.common.bean.HomeRecycleViewBean) substitute.getIntent().getSerializableExtra("data");
  }
}
