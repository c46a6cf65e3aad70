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

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Holder for the component declarations. The private constructor keeps it from being instantiated.
 */
public final class HiltComponents {
  private HiltComponents() {}

  @o4.k_2
  @x4.f_2
  public abstract static class SingletonComponent implements q4.g_2, a5.b {
    /**
     * Every component declares a nested builder extending the matching s4 type. The builder
     * modules below bind these builders.
     */
    @o4.k_2.a_2
    interface SingletonComponentBuilder extends s4.g_2 {
    }
  }

  /**
   * Besides the view-model interfaces, this implements the home, mine, feedback, team-list and
   * trial-refund fragment interfaces. Its modules bring in SingletonBuilderModule.
   */
  @o4.k_2(
      modules = SingletonBuilderModule.class
  )
  @x4.c_2
  public abstract static class ViewModelComponent implements com.elvivan.aipaint.home.HomeFragmentComponent, com.elvivan.aipaint.mine.MineFragmentComponent, com.elvivan.module.common.mine.fragment.FeedbackFragmentSubcomponent, com.elvivan.module.common.mine.fragment.MyTeamListFragmentSubcomponent, TrialRefundFragmentSubcomponent, q4.c_2, dagger.hilt.android.internal.lifecycle.a_2.c_2, ViewComponentManager.b, a5.b {
    @o4.k_2.a_2
    interface ViewModelComponentBuilder extends s4.c_2 {
    }
  }

  @o4.k_2
  @x4.f_2
  public abstract static class ActivityRetainedComponent implements q4.e_2, a5.b {
    @o4.k_2.a_2
    interface ActivityRetainedComponentBuilder extends s4.e_2 {
    }
  }

  @o4.k_2(
      modules = dagger.hilt.android.internal.lifecycle.g_2.class
  )
  @x4.e_2
  public abstract static class ViewModelLifecycleComponent implements q4.f_2, HiltViewModelFactory.c_2, a5.b {
    @o4.k_2.a_2
    interface ViewModelLifecycleComponentBuilder extends s4.f_2 {
    }
  }

  /**
   * Implements one injector interface per activity, so a new activity's injector must be added to
   * this list. Its modules supply the ViewModel and ActivityRetained builders.
   */
  @o4.k_2(
      modules = {
          ViewModelBuilderModule.class,
          ActivityRetainedBuilderModule.class,
          dagger.hilt.android.internal.modules.f_2.class,
          dagger.hilt.android.internal.lifecycle.e_2.class
      }
  )
  @x4.b
  public abstract static class ActivityComponent implements com.elvivan.aipaint.entrance.activity.BindMobileActivityInjector, com.elvivan.aipaint.entrance.activity.LoginActivityInjector, com.elvivan.aipaint.entrance.activity.MainActivityInjector, com.elvivan.aipaint.entrance.activity.RichTextActivityInjector, com.elvivan.aipaint.entrance.activity.SplashActivityInjector, ArtActivityComponent, ArtMakingActivityComponent, MakeArtActivityComponent, ApplyPartnerActivityComponent, ContactServiceActivitySubcomponent, EquityCodeCenterActivitySubcomponent, MyTeamActivitySubcomponent, PartnerCenterActivitySubcomponent, PartnerRecruitmentActivitySubcomponent, SetUpActivitySubcomponent, VIPCenterActivitySubcomponent, q4.a_2, dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.lifecycle.f_2, dagger.hilt.android.internal.managers.g_2.a_2, ViewComponentManager.a_2, a5.b {
    @o4.k_2.a_2
    interface ActivityComponentBuilder extends s4.a_2 {
    }
  }

  /**
   * Its modules supply the Activity and ViewModelLifecycle builders.
   */
  @o4.k_2(
      modules = {
          ActivityBuilderModule.class,
          ViewModelLifecycleBuilderModule.class,
          dagger.hilt.android.internal.managers.j_2.class
      }
  )
  @x4.a_2
  public abstract static class FragmentComponent implements q4.b, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.i_2, a5.b {
    @o4.k_2.a_2
    interface FragmentComponentBuilder extends s4.b {
    }
  }

  @o4.k_2
  @x4.d_2
  public abstract static class ServiceComponent implements q4.d_2, a5.b {
    @o4.k_2.a_2
    interface ServiceComponentBuilder extends s4.d_2 {
    }
  }

  /**
   * Implements AppInjector, the type Hilt_App casts its component to. Its modules supply the
   * Fragment and Service builders.
   */
  @o4.d_2(
      modules = {
          FragmentBuilderModule.class,
          ServiceBuilderModule.class,
          dagger.hilt.android.internal.modules.c_2.class,
          dagger.hilt.android.flags.b.class
      }
  )
  @s5.f_2
  public abstract static class AppEntryPoint implements AppInjector, dagger.hilt.android.flags.a_2.b, dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.k_2.a_2, z4.a_2, a5.b {
  }

  /**
   * Each builder module names one component under subcomponents and binds that component's nested
   * builder to its s4 interface. The parameter type must be the builder nested in that same
   * component, or the pairing no longer matches.
   */
  @o4.h_2(
      subcomponents = SingletonComponent.class
  )
  @j5.b
  interface SingletonBuilderModule {
    @o4.a_2
    s4.g_2 newSingletonComponentBuilder(
        SingletonComponent.SingletonComponentBuilder builder);
  }

  @o4.h_2(
      subcomponents = ViewModelComponent.class
  )
  @j5.b
  interface ViewModelBuilderModule {
    @o4.a_2
    s4.c_2 newViewModelComponentBuilder(
        ViewModelComponent.ViewModelComponentBuilder builder);
  }

  @o4.h_2(
      subcomponents = ActivityRetainedComponent.class
  )
  @j5.b
  interface ActivityRetainedBuilderModule {
    @o4.a_2
    s4.e_2 newActivityRetainedComponentBuilder(
        ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
  }

  @o4.h_2(
      subcomponents = ViewModelLifecycleComponent.class
  )
  @j5.b
  interface ViewModelLifecycleBuilderModule {
    @o4.a_2
    s4.f_2 newViewModelLifecycleComponentBuilder(
        ViewModelLifecycleComponent.ViewModelLifecycleComponentBuilder builder);
  }

  @o4.h_2(
      subcomponents = ActivityComponent.class
  )
  @j5.b
  interface ActivityBuilderModule {
    @o4.a_2
    s4.a_2 newActivityComponentBuilder(
        ActivityComponent.ActivityComponentBuilder builder);
  }

  @o4.h_2(
      subcomponents = FragmentComponent.class
  )
  @j5.b
  interface FragmentBuilderModule {
    @o4.a_2
    s4.b newFragmentComponentBuilder(
        FragmentComponent.FragmentComponentBuilder builder);
  }

  @o4.h_2(
      subcomponents = ServiceComponent.class
  )
  @j5.b
  interface ServiceBuilderModule {
    @o4.a_2
    s4.d_2 newServiceComponentBuilder(
        ServiceComponent.ServiceComponentBuilder builder);
  }
}
