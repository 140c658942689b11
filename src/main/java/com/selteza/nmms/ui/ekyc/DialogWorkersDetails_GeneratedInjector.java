/*
 * Empty entry point installed in the fragment component; Hilt_DialogWorkersDetails casts its
 * generated component to this type on first attach.
 */
package com.selteza.nmms.ui.ekyc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DialogWorkersDetails.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogWorkersDetails_GeneratedInjector {
}
