/*
 * Empty entry point installed in the activity component; the EkycActivity context listener casts
 * the generated component to this type once.
 */
package com.selteza.nmms.ui.ekyc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EkycActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EkycActivity_GeneratedInjector {
}
