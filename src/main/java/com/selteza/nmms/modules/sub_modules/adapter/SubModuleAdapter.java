/*
 * Shows a list of Module rows through data binding and turns a tap on a row into the start of an
 * attendance screen. onCreateViewHolder inflates the row layout and onBindViewHolder hands the
 * module at that position to the binding. Each holder registers itself as the click listener for
 * its moduleItem view. The context, the module list and moduleType are fixed at construction and
 * shared by every holder.
 */
package com.selteza.nmms.modules.sub_modules.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.R;
import com.selteza.nmms.databinding.LayoutModuleBinding;
import com.selteza.nmms.modules.dashboard.pojo.Module;
import com.selteza.nmms.modules.upload.UploadAttendanceActivity;
import com.selteza.nmms.ui.capture_attendance.CaptureAttendanceActivity;
import com.selteza.nmms.ui.upload.exempted.UploadExemptedAttendanceActivity;

import java.util.List;

/**
 * Lists the sub-modules of one module. moduleType picks which screen a tap opens, and the value
 * from getAdapterPosition() picks the variant, so reordering the module list changes what each row opens.
 */
public class SubModuleAdapter extends RecyclerView.Adapter<SubModuleAdapter.SubModuleHolder> {



    public final Context context;
    /**
     * Raw List: onBindViewHolder casts each element back to Module, so only Module entries may be
     * put in it.
     */
    public final List modules;
    public final String moduleType;

    public SubModuleAdapter(Context context, List<Module> modules,String moduleType ) {
        this.context = context;
        this.modules = modules;
        this.moduleType = moduleType;
    }

    @Override
    public final SubModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        LayoutModuleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_module, parent, false, null);

        return new SubModuleHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull SubModuleHolder holder, final int position) {

        Module module = (Module) modules.get(position);
        holder.binding.setModule(module);

    }

    @Override
    public final int getItemCount() {
        return modules.size();
    }



    
    /**
     * A non-static inner class, so onClick can read the adapter's context and moduleType.
     */
    public class SubModuleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final LayoutModuleBinding binding;
        public SubModuleHolder(@NonNull LayoutModuleBinding binding) {


            super(binding.getRoot());
            this.binding =binding;
            // Only moduleItem gets this listener, so the id check in onClick passes for every
            // click that reaches it.
            binding.moduleItem.setOnClickListener(this);

        }

        @Override
        public final void onClick(View v) {

            if (v.getId() ==R.id.moduleItem){
                // moduleType must not be null, because a string switch on null throws. Any value
                // other than "dataEntry" and "dataUpload" makes the tap do nothing.
                switch (moduleType){
                    case "dataEntry":
                        // Example: row 1 sends "attendanceMorningEdit". A fourth row, or
                        // RecyclerView.NO_POSITION (-1), falls through to the empty string.
                        int position = getAdapterPosition();
                        context.startActivity(new Intent(context, CaptureAttendanceActivity.class).putExtra("attendanceType",
                                position == 0? "attendanceMorning" :
                                        position == 1 ? "attendanceMorningEdit" :
                                                position == 2 ? "attendanceAfternoon"
                                                :""));
                        break;
                    case "dataUpload":

                        // Positions 0 and 1 open the same upload screen with the morning or
                        // afternoon type. Position 2 opens the exempted screen with no extra, and
                        // any other position opens nothing.
                        switch (getAdapterPosition()){
                            case 0:
                                context.startActivity(new Intent(context, UploadAttendanceActivity.class).
                                        putExtra("attendanceType","attendanceMorning"));
                                break;
                            case 1:
                                context.startActivity(new Intent(context, UploadAttendanceActivity.class).
                                        putExtra("attendanceType","attendanceAfternoon"));
                                break;
                            case 2:
                                context.startActivity(new Intent(context, UploadExemptedAttendanceActivity.class));
                                break;
                        }

                        break;
                }
            }

        }
    }

}
