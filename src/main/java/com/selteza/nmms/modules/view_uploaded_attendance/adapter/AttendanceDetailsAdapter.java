/*
 * Binds each MarkedDetails of the owner's list to one data-binding row. Header and applicant
 * entries share one layout and one view type, so the header differs from the other rows only by
 * its text. The adapter never changes the list itself.
 */
package com.selteza.nmms.modules.view_uploaded_attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.R;
import com.selteza.nmms.databinding.LayoutAttendanceDetailsBinding;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails;

import java.util.ArrayList;

/**
 * One column of the marked-attendance grid per MarkedDetails: the header entry first, then one per
 * applicant (name, total, Day 1 to Day 16). The adapter keeps the caller's list, so changes appear
 * after the owner notifies it.
 */
public class AttendanceDetailsAdapter extends RecyclerView.Adapter<AttendanceDetailsAdapter.AttendanceDetailsHolder> {
    public final ArrayList<MarkedDetails> items;
    public final Context context;

    public AttendanceDetailsAdapter(Context context, ArrayList<MarkedDetails> items) {
        this.context = context;
        this.items = items;
    }

    public class AttendanceDetailsHolder extends RecyclerView.ViewHolder {
        public final LayoutAttendanceDetailsBinding binding;

        /**
         * The holder keeps the binding, so onBindViewHolder can set new data without looking up
         * views.
         */
        public AttendanceDetailsHolder(@NonNull LayoutAttendanceDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public final AttendanceDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; a view already
        // attached to parent would make RecyclerView fail when it adds it.
        LayoutAttendanceDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_attendance_details, parent, false, null);
        return new AttendanceDetailsHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull AttendanceDetailsHolder holder, int position) {
        holder.binding.setMarkedDetails(items.get(position));
        // Applies the new values at once instead of on the next frame, so a recycled row does not
        // show the previous item's marks when it is measured or drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        // Reads the size of the shared list on each call, so an empty list gives an empty grid.
        return items.size();
    }
}
