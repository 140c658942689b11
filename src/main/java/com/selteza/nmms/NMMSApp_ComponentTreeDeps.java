/*
 * Empty final marker class that carries the ComponentTreeDeps annotation.
 */
package com.selteza.nmms;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class NMMSApp_ComponentTreeDeps {
}
