/*
 * Abstract holder for a muster roll row in the sync screens. It keeps an icon, container, nested
 * list, title and detail text, plus one SyncMusterRollDetails variable. The detail view is exposed
 * twice, as musterDetail and textWorkersTitle, both taken from the same constructor argument.
 * inflate and bind go through DataBindingUtil to the generated subclass, and data is supplied with
 * setMusterRollDetails.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.models.SyncMusterRollDetails;

public abstract class ItemSyncMusterollBinding extends ViewDataBinding {

    /**
     * Assigned by setMusterRollDetails together with a rebind request; writing the field directly
     * leaves the views stale until the next bind.
     */
    public SyncMusterRollDetails mMusterRollDetails;
    public final ImageView musterIcon;
    public final ConstraintLayout musterContainer;
    public final RecyclerView musterList;
    public final TextView musterTitle;
    public final TextView musterDetail;

    /** The same view as {@link #musterDetail}, under the name other screens use. */
    public final TextView textWorkersTitle;

    public ItemSyncMusterollBinding(DataBindingComponent bindingComponent, View root
        , ImageView musterIcon
        , ConstraintLayout musterContainer
        , RecyclerView musterList
        , TextView musterTitle
        , TextView musterDetail
    ) {
        super(bindingComponent, root, 0);
         // Both fields point to one TextView, so text set through textWorkersTitle also appears
         // through musterDetail.
         this.textWorkersTitle = musterDetail;
         this.musterIcon = musterIcon;
         this.musterContainer = musterContainer;
         this.musterList = musterList;
         this.musterTitle = musterTitle;
         this.musterDetail = musterDetail;
    }

    public static final int ROOT_INDEX = 0;

        public abstract void setMusterRollDetails(com.selteza.nmms.models.SyncMusterRollDetails value);

    @androidx.annotation.NonNull
    public static ItemSyncMusterollBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the row is not attached and no parent layout params apply.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_sync_musteroll, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSyncMusterollBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_sync_musteroll, root, attachToRoot);
    }

    public static ItemSyncMusterollBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }

    @androidx.annotation.Nullable
    public com.selteza.nmms.models.SyncMusterRollDetails getMusterRollDetails() {
        // Returns null until setMusterRollDetails has been called.
        return mMusterRollDetails;
    }
}
