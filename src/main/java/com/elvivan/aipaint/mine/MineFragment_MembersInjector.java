package com.elvivan.aipaint.mine;

import com.elvivan.aipaint.mine.adapter.MyWorkAdapter;
import com.elvivan.aipaint.mine.presenter.MinePresenter;

import dagger.internal.j_2;
import dagger.internal.r_2;

import me.charity.core.base.fragment.BaseMvpFragment_MembersInjector;

import o4.g_2;

import s5.c_2;

@dagger.internal.e_2
@r_2
public final class MineFragment_MembersInjector implements g_2<MineFragment> {
  private final c_2<MinePresenter> presenterProvider;

  private final c_2<MyWorkAdapter> myWorkAdapterProvider;

  public MineFragment_MembersInjector(c_2<MinePresenter> presenterProvider,
      c_2<MyWorkAdapter> myWorkAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.myWorkAdapterProvider = myWorkAdapterProvider;
  }

  public static g_2<MineFragment> create(
      c_2<MinePresenter> presenterProvider,
      c_2<MyWorkAdapter> myWorkAdapterProvider) {
    return new MineFragment_MembersInjector(presenterProvider, myWorkAdapterProvider);
  }

  @Override
  public void a(MineFragment instance) {
    // The presenter is set through the base fragment's injector first, then the adapter. Each
    // injection asks the providers again.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMyWorkAdapter(instance, myWorkAdapterProvider.get());
  }

  /**
   * Writes the field directly, so mMyWorkAdapter must stay visible within this package.
   */
  @j_2("com.elvivan.aipaint.mine.MineFragment.mMyWorkAdapter")
  public static void injectMyWorkAdapter(MineFragment instance, MyWorkAdapter myWorkAdapter) {
    instance.mMyWorkAdapter = myWorkAdapter;
  }
}
