/*
 * Injects a TrialRefundFragment's RefundFeedbackPresenter and ScreenshotAdapter from two providers
 * kept since construction. injectMembers asks each provider once. The presenter is routed through
 * the base MVP fragment's setter and the adapter through the static setter here, which other code
 * may call on its own.
 */
package com.elvivan.module.common.mine.fragment;

import com.elvivan.module.common.mine.adapter.ScreenshotAdapter;
import com.elvivan.module.common.mine.presenter.RefundFeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TrialRefundFragment_MembersInjector implements MembersInjector<TrialRefundFragment> {
  /**
   * Its value is handed to BaseMvpFragment_MembersInjector, so the presenter is stored in a field
   * of the base fragment.
   */
  private final Provider<RefundFeedbackPresenter> presenterProvider;

  private final Provider<ScreenshotAdapter> screenshotAdapterProvider;

  public TrialRefundFragment_MembersInjector(
      Provider<RefundFeedbackPresenter> presenterProvider,
      Provider<ScreenshotAdapter> screenshotAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.screenshotAdapterProvider = screenshotAdapterProvider;
  }

  @Override
  public void injectMembers(TrialRefundFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMScreenshotAdapter(instance, screenshotAdapterProvider.get());
  }

  public static MembersInjector<TrialRefundFragment> create(
      Provider<RefundFeedbackPresenter> presenterProvider,
      Provider<ScreenshotAdapter> screenshotAdapterProvider) {
    return new TrialRefundFragment_MembersInjector(presenterProvider, screenshotAdapterProvider);
  }

  @InjectedFieldSignature("com.elvivan.module.common.mine.fragment.TrialRefundFragment.mScreenshotAdapter")
  public static void injectMScreenshotAdapter(TrialRefundFragment instance,
      ScreenshotAdapter mScreenshotAdapter) {
    // Stores whatever adapter it is given, null included. This works only while the field is not
    // private and is visible from this package.
    instance.mScreenshotAdapter = mScreenshotAdapter;
  }
}
