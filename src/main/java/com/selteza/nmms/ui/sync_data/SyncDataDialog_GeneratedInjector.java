package com.selteza.nmms.ui.sync_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector for {@link SyncDataDialog}.
 */
@OriginatingElement(
    topLevelClass = SyncDataDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SyncDataDialog_GeneratedInjector {

}
