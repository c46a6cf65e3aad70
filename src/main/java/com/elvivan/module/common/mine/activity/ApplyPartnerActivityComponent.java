package com.elvivan.module.common.mine.activity;

import a5.e_2;

@e_2
@dagger.hilt.e_2(q4.a_2.class)
@y4.a_2(topLevelClass = ApplyPartnerActivity.class)
public interface ApplyPartnerActivityComponent {
  void inject(ApplyPartnerActivity activity);
}
