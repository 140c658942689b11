package com.selteza.nmms.ui.upload.exempted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector for {@link UploadExemptedAttendanceActivity}.
 */
@OriginatingElement(
    topLevelClass = UploadExemptedAttendanceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UploadExemptedAttendanceActivity_GeneratedInjector {

}
