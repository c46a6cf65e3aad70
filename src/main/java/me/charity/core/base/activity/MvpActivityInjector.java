package me.charity.core.base.activity;

/** BaseMvpActivity_MembersInjector under the name the component table uses. */
public final class MvpActivityInjector extends BaseMvpActivity_MembersInjector {
}
