/*
 * Hilt entry-point interface for DashboardActivity in the activity component;
 * Hilt_DashboardActivity casts its generated component to it.
 */
package com.selteza.nmms.modules.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DashboardActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DashboardActivity_GeneratedInjector {
}
