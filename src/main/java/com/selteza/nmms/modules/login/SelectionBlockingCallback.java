/*
 * Refuses every text action mode: returning false from onCreateActionMode aborts the mode, so the
 * copy and paste menu of the field it is set on never opens.
 */
package com.selteza.nmms.modules.login;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

class SelectionBlockingCallback implements ActionMode.Callback {
   @Override
   public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      return false;
   }

   @Override
   public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
   }

   @Override
   public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      return false;
   }

   @Override
   public final void onDestroyActionMode(ActionMode mode) {

   }
}
