/*
 * Dagger members injector for MineFragment. It keeps providers for the presenter and the work
 * adapter, and injectMembers takes one instance from each and writes it into the fragment. The
 * presenter goes through the base fragment's injector, while the adapter is assigned directly to
 * mMyWorkAdapter.
 */
package com.elvivan.aipaint.mine;

import com.elvivan.aipaint.mine.adapter.MyWorkAdapter;
import com.elvivan.aipaint.mine.presenter.MinePresenter;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.charity.core.base.fragment.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  private final Provider<MyWorkAdapter> myWorkAdapterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider,
      Provider<MyWorkAdapter> myWorkAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.myWorkAdapterProvider = myWorkAdapterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> presenterProvider,
      Provider<MyWorkAdapter> myWorkAdapterProvider) {
    return new MineFragment_MembersInjector(presenterProvider, myWorkAdapterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The presenter is injected first, then the adapter. Each call asks the providers again, so
    // whether instances are shared depends on the providers.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMyWorkAdapter(instance, myWorkAdapterProvider.get());
  }

  /**
   * The signature names the exact field written below, and that field cannot be private for the
   * direct assignment to compile from this class.
   */
  @InjectedFieldSignature("com.elvivan.aipaint.mine.MineFragment.mMyWorkAdapter")
  public static void injectMyWorkAdapter(MineFragment instance, MyWorkAdapter myWorkAdapter) {
    instance.mMyWorkAdapter = myWorkAdapter;
  }
}
