/*
 * Abstract holder for a sync list item. It keeps the icon, container, nested list, title and work
 * code views, plus one SyncDataDetails variable. The title view is exposed twice, as syncTitle and
 * textMusterRollTitle, both set from the same constructor argument. inflate and bind reach the
 * generated subclass through DataBindingUtil, and data arrives through setSyncData.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.models.SyncDataDetails;

public abstract class ItemSyncDataBinding extends ViewDataBinding {

    /**
     * Set through setSyncData, which also schedules the view update; a direct write to this field
     * does not reach the views.
     */
    public SyncDataDetails mSyncData;
    public final ImageView syncIcon;
    public final ConstraintLayout syncContainer;
    public final RecyclerView syncList;
    public final TextView syncTitle;
    public final TextView syncWorkCode;

    /** The same view as {@link #syncTitle}, under the name other screens use. */
    public final TextView textMusterRollTitle;

    public ItemSyncDataBinding(DataBindingComponent bindingComponent, View root
        , ImageView syncIcon
        , ConstraintLayout syncContainer
        , RecyclerView syncList
        , TextView syncTitle
        , TextView syncWorkCode
    ) {
        super(bindingComponent, root, 0);
         // Both final fields hold the same reference, so a change made through either one shows on
         // the single title view.
         this.textMusterRollTitle = syncTitle;
         this.syncIcon = syncIcon;
         this.syncContainer = syncContainer;
         this.syncList = syncList;
         this.syncTitle = syncTitle;
         this.syncWorkCode = syncWorkCode;
    }

    public static final int ROOT_INDEX = 0;

        public abstract void setSyncData(com.selteza.nmms.models.SyncDataDetails value);

    @androidx.annotation.NonNull
    public static ItemSyncDataBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_sync_data, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSyncDataBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_sync_data, root, attachToRoot);
    }

    public static ItemSyncDataBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }

    @androidx.annotation.Nullable
    public com.selteza.nmms.models.SyncDataDetails getSyncData() {
        // Null until setSyncData has been called.
        return mSyncData;
    }
}
