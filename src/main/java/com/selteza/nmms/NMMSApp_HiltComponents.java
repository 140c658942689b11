/*
 * Declares the Dagger component tree for this app's dependency injection: one root singleton
 * component and seven scoped subcomponents, each with its own builder interface. Each component
 * carries a scope annotation, so a binding marked with that scope is created once per instance of
 * that component. Child components are created through builder entry points: the singleton
 * component exposes the activity-retained and service builders, the activity-retained one exposes
 * the activity builder, the activity one exposes the fragment and view builders, and the fragment
 * one exposes the view-with-fragment builder. The injector interfaces each component implements
 * fix which app classes it can inject.
 */
package com.selteza.nmms;

import com.selteza.nmms.modules.dashboard.DashboardActivity_GeneratedInjector;
import com.selteza.nmms.modules.login.LoginActivity_GeneratedInjector;
import com.selteza.nmms.modules.master_data.MasterDataActivity_GeneratedInjector;
import com.selteza.nmms.ui.ekyc.DialogWorkersDetails_GeneratedInjector;
import com.selteza.nmms.ui.ekyc.EkycActivity_GeneratedInjector;
import com.selteza.nmms.ui.ekyc.FragmentJobCardDetails_GeneratedInjector;
import com.selteza.nmms.ui.onboarding.OnboardingActivity_GeneratedInjector;
import com.selteza.nmms.ui.search.SearchFragment_GeneratedInjector;
import com.selteza.nmms.ui.sync_data.SyncDataDialog_GeneratedInjector;
import com.selteza.nmms.ui.upload.exempted.UploadExemptedAttendanceActivity_GeneratedInjector;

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
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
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

/**
 * Serves only as a namespace for the nested components, builders and modules; it declares no
 * fields or methods of its own.
 */
public final class NMMSApp_HiltComponents {

  @Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Component with one lifetime per service; it lists no injector interface of this app, so no
   * service class of this app is injected through it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {

    /**
     * The singleton component's ServiceComponentBuilderEntryPoint is the way to this builder, so a
     * service component can only be made from the root.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Outlives a single activity instance and hands out activity components through
   * ActivityComponentBuilderEntryPoint; the lifecycle entry point gives retained-scope code access
   * to the retained lifecycle object.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the six activities listed and, through its ViewModel factory entry points, supplies
   * the default ViewModel factory each of them uses; it also exposes the builders for the fragment
   * and view components below it. An activity can be injected only if its injector interface
   * appears in this list.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements DashboardActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MasterDataActivity_GeneratedInjector,
      EkycActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      UploadExemptedAttendanceActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {

    /**
     * Reached from ActivityRetainedC, so every activity component is a child of a retained
     * component and can use its retained-scope bindings.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {

    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views attached straight to an activity; it lists no injector interface, so no
   * view class of this app is injected here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {

    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the four fragment and dialog types listed, gives them their default ViewModel factory
   * through FragmentEntryPoint, and exposes the builder for views that sit inside a fragment. A
   * fragment needs its injector interface here to be injectable.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements DialogWorkersDetails_GeneratedInjector,
      FragmentJobCardDetails_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SyncDataDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {

    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {

    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements NMMSApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
