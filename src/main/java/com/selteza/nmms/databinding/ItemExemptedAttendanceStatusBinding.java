/*
 * Abstract holder for the exempted attendance status row. It keeps final references to three
 * icons, a status container, a spacer and four texts, plus one AttendanceDetails variable that the
 * subclass turns into visibility and text. Callers create it with inflate or bind, which go
 * through DataBindingUtil to the generated subclass. They then supply the data with
 * setAttendanceDetails and can read it back with getAttendanceDetails.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.core.database.table.AttendanceDetails;

public abstract class ItemExemptedAttendanceStatusBinding extends ViewDataBinding {

    /**
     * Assigned by setAttendanceDetails, which also schedules the view update; writing this field
     * directly skips that update.
     */
    public AttendanceDetails mAttendanceDetails;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView statusIcon;
    public final ConstraintLayout statusContainer;
    public final Space statusSpacer;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView reasonText;
    public final TextView valueText;

    public ItemExemptedAttendanceStatusBinding(DataBindingComponent bindingComponent, View root
        , ImageView leftIcon
        , ImageView rightIcon
        , ImageView statusIcon
        , ConstraintLayout statusContainer
        , Space statusSpacer
        , TextView dateText
        , TextView nameText
        , TextView reasonText
        , TextView valueText
    ) {
        super(bindingComponent, root, 0);
         this.leftIcon = leftIcon;
         this.rightIcon = rightIcon;
         this.statusIcon = statusIcon;
         this.statusContainer = statusContainer;
         this.statusSpacer = statusSpacer;
         this.dateText = dateText;
         this.nameText = nameText;
         this.reasonText = reasonText;
         this.valueText = valueText;
    }

    public static final int ROOT_INDEX = 0;

        public abstract void setAttendanceDetails(com.selteza.nmms.core.database.table.AttendanceDetails value);

    @androidx.annotation.NonNull
    public static ItemExemptedAttendanceStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and no layout params from a
        // parent are applied.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_exempted_attendance_status, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemExemptedAttendanceStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_exempted_attendance_status, root, attachToRoot);
    }

    public static ItemExemptedAttendanceStatusBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }

    @androidx.annotation.Nullable
    public com.selteza.nmms.core.database.table.AttendanceDetails getAttendanceDetails() {
        // Null until setAttendanceDetails is called, and null again if it is called with null.
        return mAttendanceDetails;
    }
}
