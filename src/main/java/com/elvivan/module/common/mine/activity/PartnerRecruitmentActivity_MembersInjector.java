/*
 * Fills a PartnerRecruitmentActivity's adapter field from a provider. injectMembers pulls one
 * adapter from the held provider and passes it to the static setter, which other injection code
 * can also call directly.
 */
package com.elvivan.module.common.mine.activity;

import com.elvivan.module.common.mine.adapter.PartnerRecruitmentAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PartnerRecruitmentActivity_MembersInjector implements MembersInjector<PartnerRecruitmentActivity> {
  /**
   * Asked once per injectMembers call; whether that yields a new adapter each time depends on the
   * provider handed in.
   */
  private final Provider<PartnerRecruitmentAdapter> adapterProvider;

  public PartnerRecruitmentActivity_MembersInjector(
      Provider<PartnerRecruitmentAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PartnerRecruitmentActivity> create(
      Provider<PartnerRecruitmentAdapter> adapterProvider) {
    return new PartnerRecruitmentActivity_MembersInjector(adapterProvider);
  }

  @InjectedFieldSignature("com.elvivan.module.common.mine.activity.PartnerRecruitmentActivity.mPartnerRecruitmentAdapter")
  public static void injectPartnerRecruitmentAdapter(PartnerRecruitmentActivity instance,
      PartnerRecruitmentAdapter partnerRecruitmentAdapter) {
    // Plain field write with no null check, so a null from the provider is stored as it is.
    instance.partnerRecruitmentAdapter = partnerRecruitmentAdapter;
  }

  @Override
  public void injectMembers(PartnerRecruitmentActivity instance) {
    injectPartnerRecruitmentAdapter(instance, adapterProvider.get());
  }
}
