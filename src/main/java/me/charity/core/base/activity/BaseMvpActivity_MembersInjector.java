/*
 * One static assignment puts a presenter into the activity's mPresenter field; nothing is checked,
 * so null is stored as given and a later call overwrites it.
 */
package me.charity.core.base.activity;

import mvp.presenter.BasePresenter;
import mvp.presenter.BaseView;

/**
 * Sets the presenter of an MVP activity; the component table hands each screen its presenter through
 * this (also called MvpActivityInjector).
 */
public class BaseMvpActivity_MembersInjector {
    public static <V extends BaseView, P extends BasePresenter<V>> void injectPresenter(BaseMvpActivity<?, V, P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
