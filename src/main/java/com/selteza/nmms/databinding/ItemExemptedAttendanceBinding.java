/*
 * Abstract view holder for the exempted attendance item layout. It keeps references to an icon, a
 * nested list and a title text, and offers factory methods that inflate or bind that layout
 * through DataBindingUtil, which returns the generated subclass. The layout declares no data
 * variable, so nothing is bound to these views automatically.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemExemptedAttendanceBinding extends ViewDataBinding {

    public final ImageView exemptedIcon;
    public final RecyclerView attendanceList;
    public final TextView statusTitle;

    public ItemExemptedAttendanceBinding(DataBindingComponent bindingComponent, View root
        , ImageView exemptedIcon
        , RecyclerView attendanceList
        , TextView statusTitle
    ) {
        // A local field count of zero means no observable objects are tracked for this layout.
        super(bindingComponent, root, 0);
         this.exemptedIcon = exemptedIcon;
         this.attendanceList = attendanceList;
         this.statusTitle = statusTitle;
    }

    @androidx.annotation.NonNull
    public static ItemExemptedAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_exempted_attendance, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemExemptedAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_exempted_attendance, root, attachToRoot);
    }

    public static ItemExemptedAttendanceBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Returns the binding already stored on the view if there is one, otherwise builds a new
        // one; the view must be the root of this layout.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
