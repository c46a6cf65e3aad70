package com.elvivan.aipaint.mine.adapter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class MyWorkAdapter_Factory implements h_2<MyWorkAdapter> {
  @Override
  public MyWorkAdapter get() {
    return newInstance();
  }

  public static MyWorkAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyWorkAdapter newInstance() {
    return new MyWorkAdapter();
  }

  private static final class InstanceHolder {
    private static final MyWorkAdapter_Factory INSTANCE = new MyWorkAdapter_Factory();
  }
}
