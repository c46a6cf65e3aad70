/*
 * Declares the component tree that dependency injection builds objects from, rooted at SingletonC.
 * A parent reaches its children only through the builder modules in its modules list. SingletonC
 * holds ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC and ViewModelC,
 * ActivityC holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. Each component
 * carries a scope annotation, so a binding marked with that scope is shared within one instance of
 * that component. The injector interfaces listed on ActivityC and FragmentC tie the app's
 * activities and fragments to those components.
 */
package com.elvivan.start;

import com.elvivan.module.common.home.activity.ArtActivityComponent;
import com.elvivan.module.common.home.activity.ArtMakingActivityComponent;
import com.elvivan.module.common.home.activity.MakeArtActivityComponent;
import com.elvivan.module.common.mine.activity.ApplyPartnerActivityComponent;
import com.elvivan.module.common.mine.activity.ContactServiceActivitySubcomponent;
import com.elvivan.module.common.mine.activity.EquityCodeCenterActivitySubcomponent;
import com.elvivan.module.common.mine.activity.MyTeamActivitySubcomponent;
import com.elvivan.module.common.mine.activity.PartnerCenterActivitySubcomponent;
import com.elvivan.module.common.mine.activity.PartnerRecruitmentActivitySubcomponent;
import com.elvivan.module.common.mine.activity.SetUpActivitySubcomponent;
import com.elvivan.module.common.mine.activity.VIPCenterActivitySubcomponent;
import com.elvivan.module.common.mine.fragment.TrialRefundFragmentSubcomponent;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import javax.inject.Singleton;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class HiltComponents {
  /**
   * Only a holder for the nested component and module types; it is never instantiated.
   */
  private HiltComponents() {}

  /**
   * Deepest level of the tree, reached only from FragmentC; with no modules of its own it builds
   * no child components.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Every component declares a nested builder extending the matching Hilt builder. The builder
     * modules below bind these builders.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Besides the view-model interfaces, this implements the home, mine, feedback, team-list and
   * trial-refund fragment interfaces. Its modules bring in ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements com.elvivan.aipaint.home.HomeFragmentComponent, com.elvivan.aipaint.mine.MineFragmentComponent, com.elvivan.module.common.mine.fragment.FeedbackFragmentSubcomponent, com.elvivan.module.common.mine.fragment.MyTeamListFragmentSubcomponent, TrialRefundFragmentSubcomponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Obtained through FragmentCBuilderModule, which only ActivityC lists, so a fragment component
     * is always created under an activity component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule; it shares the view scope with ViewWithFragmentC
   * but is built without a fragment parent.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, so a view-model component lives under the retained component
   * rather than under ActivityC; the listed module and the factories entry point connect it to the
   * view-model factory.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
     * lists.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements one injector interface per activity, so a new activity's injector must be added to
   * this list. Its modules supply the Fragment and View builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements com.elvivan.aipaint.entrance.activity.BindMobileActivityInjector, com.elvivan.aipaint.entrance.activity.LoginActivityInjector, com.elvivan.aipaint.entrance.activity.MainActivityInjector, com.elvivan.aipaint.entrance.activity.RichTextActivityInjector, com.elvivan.aipaint.entrance.activity.SplashActivityInjector, ArtActivityComponent, ArtMakingActivityComponent, MakeArtActivityComponent, ApplyPartnerActivityComponent, ContactServiceActivitySubcomponent, EquityCodeCenterActivitySubcomponent, MyTeamActivitySubcomponent, PartnerCenterActivitySubcomponent, PartnerRecruitmentActivitySubcomponent, SetUpActivitySubcomponent, VIPCenterActivitySubcomponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Reached through ActivityCBuilderModule in ActivityRetainedC, so each activity component is
    // built under a retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Its modules supply the Activity and ViewModel builders.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule, which SingletonC lists, placing retained components
    // directly under the root.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC alongside ActivityRetainedC; having no modules, it builds no further
   * components.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Implements AppInjector, the type Hilt_App casts its component to. Its modules supply the
   * ActivityRetained and Service builders.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Each builder module names one component under subcomponents and binds that component's nested
   * builder to its builder interface. The parameter type must be the builder nested in that same
   * component, or the pairing no longer matches.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Inside FragmentC, a request for ViewWithFragmentComponentBuilder yields a
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Like every builder module here it carries DisableInstallInCheck, because it is added by hand
   * to a component's modules list instead of being installed with InstallIn; only ActivityC lists
   * this one.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Lets ActivityC hand out a FragmentC.Builder wherever a FragmentComponentBuilder is asked
     * for.
     */
    @Binds
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  /**
   * Listed only by ActivityC, next to FragmentCBuilderModule.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Inside ActivityC, a request for ViewComponentBuilder yields a ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * Listed only by ActivityRetainedC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Inside ActivityRetainedC, a request for ViewModelComponentBuilder yields a
     * ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * Listed only by ActivityRetainedC, so an ActivityC is built from a retained component, not from
   * SingletonC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Inside ActivityRetainedC, a request for ActivityComponentBuilder yields an
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * Listed by SingletonC, the root component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Inside SingletonC, a request for ActivityRetainedComponentBuilder yields an
     * ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by SingletonC next to ActivityRetainedCBuilderModule.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Inside SingletonC, a request for ServiceComponentBuilder yields a ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }
}
