/*
 * Click listener that consumes taps and does nothing, for views that must stay clickable without
 * reacting.
 */
package com.selteza.nmms.ui.ekyc;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        // No operation
    }
}
