/*
 * One static assignment puts a presenter into the fragment's mPresenter field; nothing is checked,
 * so null is stored as given and a later call overwrites it.
 */
package me.charity.core.base.fragment;

import mvp.presenter.BasePresenter;
import mvp.presenter.BaseView;

/**
 * Sets the presenter of an MVP fragment; the component table hands each screen its presenter through
 * this (also called MvpFragmentInjector).
 */
public class BaseMvpFragment_MembersInjector {
    public static <V extends BaseView, P extends BasePresenter<V>> void injectPresenter(BaseMvpFragment<?, V, P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
