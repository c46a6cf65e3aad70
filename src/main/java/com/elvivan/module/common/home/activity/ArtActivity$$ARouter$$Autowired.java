/*
 * Copies the "data" and "from" intent extras into the fields of the ArtActivity passed to inject.
 * A missing "from" extra keeps mFrom's current value, which is 0 (FROM_COMMUNITY) unless it was
 * set earlier.
 */
package com.elvivan.module.common.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

public class ArtActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an ArtActivity.
    ArtActivity substitute = (ArtActivity)target;
    substitute.mSourceData = (com.elvivan.module.common.bean.HomeRecycleViewBean) substitute.getIntent().getSerializableExtra("data");
    substitute.mFrom = substitute.getIntent().getIntExtra("from", substitute.mFrom);
  }
}
