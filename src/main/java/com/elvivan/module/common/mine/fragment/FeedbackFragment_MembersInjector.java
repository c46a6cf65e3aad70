/*
 * Injects a FeedbackFragment's FeedbackPresenter and ScreenshotAdapter from two providers held
 * since construction. injectMembers asks each provider once. It passes the presenter to the base
 * MVP fragment's setter and the adapter to the static setter here, which can also be called on its
 * own.
 */
package com.elvivan.module.common.mine.fragment;

import com.elvivan.module.common.mine.adapter.ScreenshotAdapter;
import com.elvivan.module.common.mine.presenter.FeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  /**
   * Its result goes to BaseMvpFragment_MembersInjector, so the presenter lands in a field of the
   * base fragment.
   */
  private final Provider<FeedbackPresenter> presenterProvider;

  private final Provider<ScreenshotAdapter> screenshotAdapterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> presenterProvider,
      Provider<ScreenshotAdapter> screenshotAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.screenshotAdapterProvider = screenshotAdapterProvider;
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMScreenshotAdapter(instance, screenshotAdapterProvider.get());
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> presenterProvider,
      Provider<ScreenshotAdapter> screenshotAdapterProvider) {
    return new FeedbackFragment_MembersInjector(presenterProvider, screenshotAdapterProvider);
  }

  @InjectedFieldSignature("com.elvivan.module.common.mine.fragment.FeedbackFragment.mScreenshotAdapter")
  public static void injectMScreenshotAdapter(FeedbackFragment instance,
      ScreenshotAdapter mScreenshotAdapter) {
    // Direct field write with no null check; a null adapter from the provider is stored unchanged.
    instance.mScreenshotAdapter = mScreenshotAdapter;
  }
}
