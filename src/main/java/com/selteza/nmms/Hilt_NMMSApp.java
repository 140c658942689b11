/*
 * Base Application class that owns the Hilt singleton component and makes sure it exists before
 * startup continues. componentManager builds the component through its ComponentSupplier when it
 * is first needed. onCreate is final and forces that creation once, guarded by injected, before
 * calling super.onCreate. Both componentManager() and generatedComponent() hand out the same
 * manager and the same component, so every caller shares one singleton graph.
 */
package com.selteza.nmms;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NMMSApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Holds the supplier that constructs DaggerNMMSApp_HiltComponents_SingletonC.SingletonCImpl. The
   * manager calls it on the first generatedComponent request and reuses the result after that.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
          new ApplicationContextModule(Hilt_NMMSApp.this);
          return new DaggerNMMSApp_HiltComponents_SingletonC.SingletonCImpl();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Guards against running the component setup twice on this instance.
   */
  public boolean injected = false;

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      // Creates the application component; the injector has no members to inject.
      NMMSApp_GeneratedInjector injector = (NMMSApp_GeneratedInjector) componentManager.generatedComponent();
    }
    // The parent onCreate runs only after the component exists, so code that runs during it can
    // already ask for the component.
    super.onCreate();
  }
}
