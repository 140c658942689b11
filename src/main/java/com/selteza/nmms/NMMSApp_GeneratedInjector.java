/*
 * Empty entry-point interface, tied to NMMSApp and installed in SingletonComponent; Hilt_NMMSApp
 * casts the singleton component to this type.
 */
package com.selteza.nmms;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NMMSApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NMMSApp_GeneratedInjector {
}
