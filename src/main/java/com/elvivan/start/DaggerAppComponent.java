/*
 * Builds the app's Dagger Hilt component tree: a singleton root, an activity-retained component
 * below it, then activity, fragment, view, view-model and service components. Each builder checks
 * that its required Android object has been set before it creates the matching implementation.
 * Each child implementation keeps references to its parents and passes them on when it creates its
 * own child builders. Injection happens in the activity and fragment components, whose inject
 * overloads build a fresh presenter, and for some screens fresh adapters, on every call and hand
 * them to the target. The only cached binding is the activity-retained lifecycle, and the
 * view-model map and key set are empty.
 */
package com.elvivan.start;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import javax.inject.Provider;

import com.elvivan.aipaint.entrance.activity.BindMobileActivity;
import com.elvivan.aipaint.entrance.activity.LoginActivity;
import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.aipaint.entrance.activity.RichTextActivity;
import com.elvivan.aipaint.entrance.activity.SplashActivity;
import com.elvivan.aipaint.entrance.presenter.AgreementPresenter;
import com.elvivan.aipaint.entrance.presenter.LoginActivityPresenter;
import com.elvivan.aipaint.entrance.presenter.LoginPresenter;
import com.elvivan.aipaint.entrance.presenter.MemberPresenter;
import com.elvivan.aipaint.entrance.presenter.SplashPresenter;
import com.elvivan.aipaint.home.HomeFragment;
import com.elvivan.aipaint.mine.MineFragment;
import com.elvivan.aipaint.mine.MineFragment_MembersInjector;
import com.elvivan.aipaint.mine.adapter.MyWorkAdapter;
import com.elvivan.aipaint.mine.presenter.MinePresenter;
import com.elvivan.module.common.home.activity.ArtActivity;
import com.elvivan.module.common.home.activity.ArtMakingActivity;
import com.elvivan.module.common.home.activity.MakeArtActivity;
import com.elvivan.module.common.home.presenter.HomePresenter;
import com.elvivan.module.common.home.presenter.PaintingPresenter;
import com.elvivan.module.common.mine.activity.ApplyPartnerActivity;
import com.elvivan.module.common.mine.activity.ContactServiceActivity;
import com.elvivan.module.common.mine.activity.EquityCodeCenterActivity;
import com.elvivan.module.common.mine.activity.MyTeamActivity;
import com.elvivan.module.common.mine.activity.PartnerCenterActivity;
import com.elvivan.module.common.mine.activity.PartnerRecruitmentActivity;
import com.elvivan.module.common.mine.activity.PartnerRecruitmentActivity_MembersInjector;
import com.elvivan.module.common.mine.activity.SetUpActivity;
import com.elvivan.module.common.mine.activity.VIPCenterActivity;
import com.elvivan.module.common.mine.activity.VIPCenterActivity_MembersInjector;
import com.elvivan.module.common.mine.adapter.MemberPackageHorizontalAdapter;
import com.elvivan.module.common.mine.adapter.MemberPackageVerticalAdapter;
import com.elvivan.module.common.mine.adapter.MyTeamListAdapter;
import com.elvivan.module.common.mine.adapter.PartnerRecruitmentAdapter;
import com.elvivan.module.common.mine.adapter.ScreenshotAdapter;
import com.elvivan.module.common.mine.fragment.FeedbackFragment;
import com.elvivan.module.common.mine.fragment.FeedbackFragment_MembersInjector;
import com.elvivan.module.common.mine.fragment.MyTeamListFragment;
import com.elvivan.module.common.mine.fragment.MyTeamListFragment_MembersInjector;
import com.elvivan.module.common.mine.fragment.TrialRefundFragment;
import com.elvivan.module.common.mine.fragment.TrialRefundFragment_MembersInjector;
import com.elvivan.module.common.mine.presenter.ApplyPartnerPresenter;
import com.elvivan.module.common.mine.presenter.EquityPresenter;
import com.elvivan.module.common.mine.presenter.FeedbackPresenter;
import com.elvivan.module.common.mine.presenter.MembershipPresenter;
import com.elvivan.module.common.mine.presenter.PartnerPresenter;
import com.elvivan.module.common.mine.presenter.RefundFeedbackPresenter;
import com.elvivan.module.common.mine.presenter.SettingsPresenter;
import com.elvivan.module.common.mine.presenter.TeamPresenter;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.charity.core.base.activity.MvpActivityInjector;
import me.charity.core.base.fragment.MvpFragmentInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@DaggerGenerated
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    /**
     * Each call returns a new builder, and each build() on it creates a separate singleton
     * component, so the app must keep and reuse the instance it builds rather than call this
     * again.
     */
    public static AppBuilder builder() {
        return new AppBuilder();
    }

    /**
     * Equivalent to builder().build(); no module has to be supplied, so this is the usual entry
     * point.
     */
    public static HiltComponents.SingletonC create() {
        return new AppBuilder().build();
    }

    /**
     * Builds only the root component; its two setters exist for compatibility and do not affect
     * what build() returns.
     */
    public static final class AppBuilder {
        private AppBuilder() {
        }

        /**
         * Rejects null and returns this for chaining, but the module is not stored, so the built
         * component behaves the same whether or not this is called.
         */
        @Deprecated
        public AppBuilder applicationContextModule(final ApplicationContextModule applicationContextModule) {
            Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Same behaviour as the other deprecated setter: it fails on null, keeps nothing and
         * returns this.
         */
        @Deprecated
        public AppBuilder fragmentGetContextFixModule(final HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
            Preconditions.checkNotNull(fragmentGetContextFixModule);
            return this;
        }

        /**
         * SingletonCImpl takes no arguments, so build() can be called with or without the setters.
         */
        public HiltComponents.SingletonC build() {
            return new SingletonCImpl();
        }
    }

    /**
     * Has nothing to set, so build() can be called at once; every call makes a new retained
     * component under the same singleton.
     */
    private static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(final SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * activity(...) must be called before build(). The setter rejects null immediately, and
     * build() fails if the field was never set, so the activity component always receives a
     * non-null activity.
     */
    private static final class ActivityCBuilder implements HiltComponents.ActivityC.Builder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The parents come from the retained component that created this builder, so every
         * activity component built here shares that component's retained lifecycle.
         */
        private ActivityCBuilder(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(final Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Needs a Fragment before build(). The new fragment component shares the singleton, retained
     * and activity components of the activity component that created this builder.
     */
    private static final class FragmentCBuilder implements HiltComponents.FragmentC.Builder {
        private Fragment fragment;
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;

        private FragmentCBuilder(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(final Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Builder for a view that lives inside a fragment. It needs the View before build(), and it
     * passes all four ancestors down so the view component sits below that specific fragment.
     */
    private static final class FragmentViewCBuilder implements HiltComponents.ViewWithFragmentC.Builder {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final FragmentCImpl fragmentCImpl;
        private final SingletonCImpl singletonCImpl;
        private View view;

        private FragmentViewCBuilder(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl, final FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public FragmentViewCBuilder view(final View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new FragmentViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle must be set before build(); the order
     * of the two setter calls does not matter. If both are missing, the SavedStateHandle check
     * runs first, so the failure names that type.
     */
    private static final class ViewModelCBuilder implements HiltComponents.ViewModelC.Builder {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private final SingletonCImpl singletonCImpl;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(final SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Builder for a view attached directly to an activity, with no fragment parent. It needs the
     * View set before build().
     */
    private static final class ActivityViewCBuilder implements HiltComponents.ViewC.Builder {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;
        private View view;

        private ActivityViewCBuilder(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ActivityViewCBuilder view(final View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ActivityViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Hangs straight off the singleton: a service component has no retained or activity parent.
     * The service must be set before build().
     */
    private static final class ServiceCBuilder implements HiltComponents.ServiceC.Builder {
        private Service service;
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(final SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(final Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Root of the tree. The self-reference field lets it pass itself to child builders in the same
     * way the other implementations pass their own self-references.
     */
    private static final class SingletonCImpl extends HiltComponents.SingletonC {
        private final SingletonCImpl singletonCImpl;

        private SingletonCImpl() {
            this.singletonCImpl = this;
        }

        /**
         * Each call yields a new builder, and therefore a new retained component with its own
         * lifecycle provider.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * Nothing is injected into App: the body is empty, so the call has no effect.
         */
        @Override
        public void inject(final App arg0) {
        }

        /**
         * No module contributes a value here, so callers always get an empty set.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }
    }

    /**
     * Owns the one cached binding in this tree. Activity components created from it share its
     * lifecycle object.
     */
    private static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedC {
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCImpl(final SingletonCImpl singletonCImpl) {
            this.activityRetainedCImpl = this;
            this.singletonCImpl = singletonCImpl;
            // initialize() runs after both fields are assigned, because the SwitchingProvider it
            // creates captures them; calling it earlier would hand the provider null parents.
            initialize();
        }

        private void initialize() {
            // DoubleCheck makes get() create the lifecycle on the first call and return that same
            // object on every later call for this retained component.
            provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity built from this retained component gets a fresh builder, but all of
            // them share this component and its lifecycle.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Repeated calls return the same instance through the DoubleCheck-wrapped provider.
            return provideActivityRetainedLifecycleProvider.get();
        }

        // Id 0 is the only binding: the activity-retained lifecycle.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            SwitchingProvider(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // An unknown id fails fast, with the id as the message; for example, id 1 throws
                // AssertionError("1"). initialize() only ever passes 0.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Whether callers share one lifecycle depends on the DoubleCheck wrapper around
                // this provider, not on this call.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Has no view-model bindings; it only keeps references to the singleton and retained parents.
     */
    private static final class ViewModelCImpl extends HiltComponents.ViewModelC {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;
        private final ViewModelCImpl viewModelCImpl;

        private ViewModelCImpl(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
            this.viewModelCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * The map is empty, so no view-model key resolves to a provider from this component.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return Collections.emptyMap();
        }
    }

    /**
     * Each inject overload forwards to a private helper that builds a new presenter, and for some
     * fragments a new adapter, on every call, so no injected object is shared between fragments or
     * between calls.
     */
    private static final class FragmentCImpl extends HiltComponents.FragmentC {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final FragmentCImpl fragmentCImpl;
        private final SingletonCImpl singletonCImpl;

        private FragmentCImpl(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl, final Fragment fragment) {
            this.fragmentCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Uses the fully qualified home.presenter HomePresenter because the simple name
         * HomePresenter already refers to the imported class from the common home module, which
         * MakeArtActivity receives.
         */
        private HomeFragment injectHomeFragment(final HomeFragment instance) {
            MvpFragmentInjector.injectPresenter(instance, new com.elvivan.aipaint.home.presenter.HomePresenter());
            return instance;
        }

        /**
         * Sets the presenter first, then a new ScreenshotAdapter. TrialRefundFragment builds its
         * own separate ScreenshotAdapter, so the two screens never share an adapter.
         */
        private FeedbackFragment injectFeedbackFragment(final FeedbackFragment instance) {
            MvpFragmentInjector.injectPresenter(instance, new FeedbackPresenter());
            FeedbackFragment_MembersInjector.injectMScreenshotAdapter(instance, new ScreenshotAdapter());
            return instance;
        }

        /**
         * MineFragment receives a MinePresenter and a new MyWorkAdapter through its member
         * injector.
         */
        private MineFragment injectMineFragment(final MineFragment instance) {
            MvpFragmentInjector.injectPresenter(instance, new MinePresenter());
            MineFragment_MembersInjector.injectMyWorkAdapter(instance, new MyWorkAdapter());
            return instance;
        }

        /**
         * Team list screens get a TeamPresenter plus their own MyTeamListAdapter, both new on each
         * injection.
         */
        private MyTeamListFragment injectMyTeamListFragment(final MyTeamListFragment instance) {
            MvpFragmentInjector.injectPresenter(instance, new TeamPresenter());
            MyTeamListFragment_MembersInjector.injectMMyTeamListAdapter(instance, new MyTeamListAdapter());
            return instance;
        }

        /**
         * Uses RefundFeedbackPresenter, not FeedbackPresenter, with a fresh ScreenshotAdapter.
         */
        private TrialRefundFragment injectTrialRefundFragment(final TrialRefundFragment instance) {
            MvpFragmentInjector.injectPresenter(instance, new RefundFeedbackPresenter());
            TrialRefundFragment_MembersInjector.injectMScreenshotAdapter(instance, new ScreenshotAdapter());
            return instance;
        }

        /**
         * Delegates to the host activity component, so a fragment uses the same factory setup as
         * its activity; each call builds a new factory because the activity method does.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Passes this fragment component as the parent, so views built from it are tied to this
         * fragment and not only to the activity.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new FragmentViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * The inject overloads are selected by the static type of the argument; each one only
         * calls its matching helper.
         */
        @Override
        public void inject(final HomeFragment arg0) {
            injectHomeFragment(arg0);
        }

        @Override
        public void inject(final MineFragment arg0) {
            injectMineFragment(arg0);
        }

        @Override
        public void inject(final FeedbackFragment arg0) {
            injectFeedbackFragment(arg0);
        }

        @Override
        public void inject(final MyTeamListFragment arg0) {
            injectMyTeamListFragment(arg0);
        }

        @Override
        public void inject(final TrialRefundFragment arg0) {
            injectTrialRefundFragment(arg0);
        }
    }

    /**
     * Has no bindings or inject methods; it only keeps its three parents.
     */
    private static final class ActivityViewCImpl extends HiltComponents.ViewC {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityViewCImpl activityViewCImpl;
        private final SingletonCImpl singletonCImpl;

        private ActivityViewCImpl(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl, final View view) {
            this.activityViewCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Owns activity-level injection. Each overload builds a new presenter or adapters for the
     * given screen on every call.
     */
    private static final class ActivityCImpl extends HiltComponents.ActivityC {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;

        private ActivityCImpl(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final Activity activity) {
            this.activityCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        private RichTextActivity injectRichTextActivity(final RichTextActivity instance) {
            // RichTextActivity is paired with AgreementPresenter.
            MvpActivityInjector.injectPresenter(instance, new AgreementPresenter());
            return instance;
        }

        /**
         * BindMobileActivity uses LoginPresenter, while LoginActivity uses a different class,
         * LoginActivityPresenter.
         */
        private BindMobileActivity injectBindMobileActivity(final BindMobileActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new LoginPresenter());
            return instance;
        }

        /**
         * MainActivity receives a MemberPresenter, built new on each injection.
         */
        private MainActivity injectMainActivity(final MainActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new MemberPresenter());
            return instance;
        }

        private LoginActivity injectLoginActivity(final LoginActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new LoginActivityPresenter());
            return instance;
        }

        /**
         * The splash screen gets its own SplashPresenter instance.
         */
        private SplashActivity injectSplashActivity(final SplashActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new SplashPresenter());
            return instance;
        }

        /**
         * This HomePresenter is the imported common-module class, distinct from the one
         * HomeFragment receives.
         */
        private MakeArtActivity injectMakeArtActivity(final MakeArtActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new HomePresenter());
            return instance;
        }

        /**
         * ArtMakingActivity is paired with PaintingPresenter.
         */
        private ArtMakingActivity injectArtMakingActivity(final ArtMakingActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new PaintingPresenter());
            return instance;
        }

        /**
         * The settings screen (SetUpActivity) gets a SettingsPresenter.
         */
        private SetUpActivity injectSetUpActivity(final SetUpActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new SettingsPresenter());
            return instance;
        }

        /**
         * Injects the presenter, then two separate adapters, horizontal first and then vertical;
         * each is a new object, so the two lists never share an adapter.
         */
        private VIPCenterActivity injectVIPCenterActivity(final VIPCenterActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new MembershipPresenter());
            VIPCenterActivity_MembersInjector.injectMMemberPackageHorizontalAdapter(instance, new MemberPackageHorizontalAdapter());
            VIPCenterActivity_MembersInjector.injectMMemberPackageVerticalAdapter(instance, new MemberPackageVerticalAdapter());
            return instance;
        }

        /**
         * Partner center screens get a PartnerPresenter.
         */
        private PartnerCenterActivity injectPartnerCenterActivity(final PartnerCenterActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new PartnerPresenter());
            return instance;
        }

        /**
         * EquityCodeCenterActivity gets an EquityPresenter.
         */
        private EquityCodeCenterActivity injectEquityCodeCenterActivity(final EquityCodeCenterActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new EquityPresenter());
            return instance;
        }

        /**
         * ApplyPartnerActivity receives an ApplyPartnerPresenter.
         */
        private ApplyPartnerActivity injectApplyPartnerActivity(final ApplyPartnerActivity instance) {
            MvpActivityInjector.injectPresenter(instance, new ApplyPartnerPresenter());
            return instance;
        }

        /**
         * This helper passes only an adapter, with no presenter injected through
         * MvpActivityInjector.
         */
        private PartnerRecruitmentActivity injectPartnerRecruitmentActivity(final PartnerRecruitmentActivity instance) {
            PartnerRecruitmentActivity_MembersInjector.injectPartnerRecruitmentAdapter(instance, new PartnerRecruitmentAdapter());
            return instance;
        }

        /**
         * The new fragment builder carries this activity component, so fragments inherit this
         * activity's parents.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * No view-model keys are bound, so the key set is always empty.
         */
        @Override
        public Set<String> getViewModelKeys() {
            return Collections.emptySet();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Creates a new factory on each call, with an empty key set and a new
            // ViewModelCBuilder tied to this activity's singleton and retained parents.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Views built here hang directly under this activity, without a fragment parent.
            return new ActivityViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Returns a new builder each time; the caller must supply the SavedStateHandle and
         * ViewModelLifecycle before building.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Nothing is injected into ArtActivity; the call has no effect.
         */
        @Override
        public void inject(final ArtActivity arg0) {
        }

        @Override
        public void inject(final RichTextActivity arg0) {
            injectRichTextActivity(arg0);
        }

        @Override
        public void inject(final BindMobileActivity arg0) {
            injectBindMobileActivity(arg0);
        }

        @Override
        public void inject(final MainActivity arg0) {
            injectMainActivity(arg0);
        }

        /**
         * ContactServiceActivity receives nothing; this overload has an empty body.
         */
        @Override
        public void inject(final ContactServiceActivity arg0) {
        }

        @Override
        public void inject(final LoginActivity arg0) {
            injectLoginActivity(arg0);
        }

        @Override
        public void inject(final SplashActivity arg0) {
            injectSplashActivity(arg0);
        }

        @Override
        public void inject(final MakeArtActivity arg0) {
            injectMakeArtActivity(arg0);
        }

        @Override
        public void inject(final ArtMakingActivity arg0) {
            injectArtMakingActivity(arg0);
        }

        @Override
        public void inject(final SetUpActivity arg0) {
            injectSetUpActivity(arg0);
        }

        @Override
        public void inject(final VIPCenterActivity arg0) {
            injectVIPCenterActivity(arg0);
        }

        @Override
        public void inject(final PartnerCenterActivity arg0) {
            injectPartnerCenterActivity(arg0);
        }

        @Override
        public void inject(final EquityCodeCenterActivity arg0) {
            injectEquityCodeCenterActivity(arg0);
        }

        @Override
        public void inject(final ApplyPartnerActivity arg0) {
            injectApplyPartnerActivity(arg0);
        }

        /**
         * Only the recruitment adapter is set for this screen.
         */
        @Override
        public void inject(final PartnerRecruitmentActivity arg0) {
            injectPartnerRecruitmentActivity(arg0);
        }

        /**
         * MyTeamActivity gets no members; only its MyTeamListFragment child receives a presenter
         * and an adapter, through the fragment component.
         */
        @Override
        public void inject(final MyTeamActivity arg0) {
        }
    }

    /**
     * Has no bindings of its own; it only keeps references to its four ancestors.
     */
    private static final class FragmentViewCImpl extends HiltComponents.ViewWithFragmentC {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final FragmentCImpl fragmentCImpl;
        private final FragmentViewCImpl fragmentViewCImpl;
        private final SingletonCImpl singletonCImpl;

        private FragmentViewCImpl(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl, final FragmentCImpl fragmentCImpl, final View view) {
            this.fragmentViewCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Has only the singleton as a parent and exposes no inject methods, so services receive
     * nothing from this component.
     */
    private static final class ServiceCImpl extends HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl;
        private final SingletonCImpl singletonCImpl;

        private ServiceCImpl(final SingletonCImpl singletonCImpl, final Service service) {
            this.serviceCImpl = this;
            this.singletonCImpl = singletonCImpl;
        }
    }
}
