/*
 * Abstract holder for a worker row in the sync screens. It keeps an icon, the root container, a
 * circular avatar image and three texts for applicant id, name and description, plus one
 * SyncWorkersDetails variable. Instances come from inflate or bind through DataBindingUtil, which
 * yields the generated subclass. setWorkersDetails supplies the row data and getWorkersDetails
 * returns it.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.models.SyncWorkersDetails;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSyncWorkersBinding extends ViewDataBinding {

    /**
     * Set by setWorkersDetails along with a rebind request; a direct assignment does not refresh
     * the texts.
     */
    public SyncWorkersDetails mWorkersDetails;
    public final ImageView workerIcon;
    public final ConstraintLayout workerContainer;
    public final CircleImageView workerAvatar;
    public final TextView workerApplicantId;
    public final TextView workerName;
    public final TextView workerDescription;

    public ItemSyncWorkersBinding(DataBindingComponent bindingComponent, View root
        , ImageView workerIcon
        , ConstraintLayout workerContainer
        , CircleImageView workerAvatar
        , TextView workerApplicantId
        , TextView workerName
        , TextView workerDescription
    ) {
        // A local field count of zero means the row observes no objects, so changes inside a
        // SyncWorkersDetails reach the views only when the variable is set again or invalidateAll
        // runs.
        super(bindingComponent, root, 0);
         this.workerIcon = workerIcon;
         this.workerContainer = workerContainer;
         this.workerAvatar = workerAvatar;
         this.workerApplicantId = workerApplicantId;
         this.workerName = workerName;
         this.workerDescription = workerDescription;
    }

    public static final int ROOT_INDEX = 0;

        public abstract void setWorkersDetails(com.selteza.nmms.models.SyncWorkersDetails value);

    @androidx.annotation.NonNull
    public static ItemSyncWorkersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_sync_workers, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSyncWorkersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_sync_workers, root, attachToRoot);
    }

    public static ItemSyncWorkersBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }

    @androidx.annotation.Nullable
    public com.selteza.nmms.models.SyncWorkersDetails getWorkersDetails() {
        // Null before the first setWorkersDetails call.
        return mWorkersDetails;
    }
}
