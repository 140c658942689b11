/*
 * Empty entry point installed in ActivityComponent for MasterDataActivity;
 * Hilt_MasterDataActivity$1 casts the activity's component to this type when injecting.
 */
package com.selteza.nmms.modules.master_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MasterDataActivity.class)
@GeneratedEntryPoint
public interface MasterDataActivity_GeneratedInjector {}
