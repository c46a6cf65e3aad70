package me.charity.core.base.fragment;

/** BaseMvpFragment_MembersInjector under the name the component table uses. */
public final class MvpFragmentInjector extends BaseMvpFragment_MembersInjector {
}
