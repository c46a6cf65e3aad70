/*
 * Injects a MyTeamListFragment's TeamPresenter and MyTeamListAdapter from two providers stored at
 * construction. Each injectMembers call pulls one value from each provider. The presenter goes to
 * the base MVP fragment's injector and the adapter goes to the static setter below.
 */
package com.elvivan.module.common.mine.fragment;

import com.elvivan.module.common.mine.adapter.MyTeamListAdapter;
import com.elvivan.module.common.mine.presenter.TeamPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class MyTeamListFragment_MembersInjector implements MembersInjector<MyTeamListFragment> {
  private final Provider<TeamPresenter> presenterProvider;

  private final Provider<MyTeamListAdapter> adapterProvider;

  public MyTeamListFragment_MembersInjector(Provider<TeamPresenter> presenterProvider,
      Provider<MyTeamListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(MyTeamListFragment instance) {
    // BaseMvpFragment_MembersInjector writes the presenter, so it ends up in a field of the base
    // fragment, not one on MyTeamListFragment.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMMyTeamListAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<MyTeamListFragment> create(
      Provider<TeamPresenter> presenterProvider, Provider<MyTeamListAdapter> adapterProvider) {
    return new MyTeamListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.elvivan.module.common.mine.fragment.MyTeamListFragment.mMyTeamListAdapter")
  public static void injectMMyTeamListAdapter(MyTeamListFragment instance,
      MyTeamListAdapter mMyTeamListAdapter) {
    // Plain assignment without a null check. It needs the field to be non-private and reachable
    // from this package.
    instance.mMyTeamListAdapter = mMyTeamListAdapter;
  }
}
