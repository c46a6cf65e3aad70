/*
 * Injects a VIPCenterActivity's MembershipPresenter and its horizontal and vertical package
 * adapters. The three providers are stored at construction. Each injectMembers call asks every
 * provider once and writes the results in a fixed order. The presenter goes through the base MVP
 * activity's own setter, and the two adapters go through the static setters here.
 */
package com.elvivan.module.common.mine.activity;

import com.elvivan.module.common.mine.adapter.MemberPackageHorizontalAdapter;
import com.elvivan.module.common.mine.adapter.MemberPackageVerticalAdapter;
import com.elvivan.module.common.mine.presenter.MembershipPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.activity.BaseMvpActivity_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class VIPCenterActivity_MembersInjector implements MembersInjector<VIPCenterActivity> {
  private final Provider<MembershipPresenter> presenterProvider;

  private final Provider<MemberPackageHorizontalAdapter> horizontalAdapterProvider;

  private final Provider<MemberPackageVerticalAdapter> verticalAdapterProvider;

  public VIPCenterActivity_MembersInjector(Provider<MembershipPresenter> presenterProvider,
      Provider<MemberPackageHorizontalAdapter> horizontalAdapterProvider,
      Provider<MemberPackageVerticalAdapter> verticalAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.horizontalAdapterProvider = horizontalAdapterProvider;
    this.verticalAdapterProvider = verticalAdapterProvider;
  }

  @Override
  public void injectMembers(VIPCenterActivity instance) {
    // The presenter is set by BaseMvpActivity_MembersInjector, so it lands in a field of the base
    // activity rather than one declared on VIPCenterActivity. It is written before the adapters,
    // though neither setter reads what the other writes.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMMemberPackageHorizontalAdapter(instance, horizontalAdapterProvider.get());
    injectMMemberPackageVerticalAdapter(instance, verticalAdapterProvider.get());
  }

  /**
   * Same as calling the constructor; each call returns a new injector holding the three providers
   * exactly as given.
   */
  public static MembersInjector<VIPCenterActivity> create(
      Provider<MembershipPresenter> presenterProvider,
      Provider<MemberPackageHorizontalAdapter> horizontalAdapterProvider,
      Provider<MemberPackageVerticalAdapter> verticalAdapterProvider) {
    return new VIPCenterActivity_MembersInjector(presenterProvider, horizontalAdapterProvider, verticalAdapterProvider);
  }

  @InjectedFieldSignature("com.elvivan.module.common.mine.activity.VIPCenterActivity.mMemberPackageHorizontalAdapter")
  public static void injectMMemberPackageHorizontalAdapter(VIPCenterActivity instance,
      MemberPackageHorizontalAdapter mMemberPackageHorizontalAdapter) {
    // Direct assignment with no null check, so a null from the provider is stored unchanged. The
    // assignment works only while the activity field is not private and can be reached from this
    // package.
    instance.memberPackageHorizontalAdapter = mMemberPackageHorizontalAdapter;
  }

  @InjectedFieldSignature("com.elvivan.module.common.mine.activity.VIPCenterActivity.mMemberPackageVerticalAdapter")
  public static void injectMMemberPackageVerticalAdapter(VIPCenterActivity instance,
      MemberPackageVerticalAdapter mMemberPackageVerticalAdapter) {
    // Same rule as the horizontal setter: no check, and the field must stay visible to this
    // package.
    instance.memberPackageVerticalAdapter = mMemberPackageVerticalAdapter;
  }
}
