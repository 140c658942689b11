/*
 * Shows a list of Module entries in a RecyclerView, one layout_module row each, and turns a tap on
 * a row's button into starting another screen. onCreateViewHolder inflates rows through data
 * binding, and onBindViewHolder only hands the Module at that index to the binding. The screen
 * that opens depends on the row's index alone, not on the Module's contents, so the order of the
 * list passed in decides what each button does.
 */
package com.selteza.nmms.modules.dashboard.adapter;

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
import com.selteza.nmms.modules.sub_modules.SubModulesActivity;
import com.selteza.nmms.modules.view_uploaded_attendance.ViewUploadedAttendanceActivity;
import com.selteza.nmms.ui.ekyc.EkycActivity;

import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleHolder> {

    public final Context context;
    /**
     * The adapter only reads this list; its size is the row count, so changes made elsewhere show
     * only after a notify call.
     */
    public final List<Module> modules;

    public ModuleAdapter(Context context, List<Module> modules) {
        this.context = context;
        this.modules = modules;
    }

    @NonNull
    @Override
    public final ModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself, and the null component
        // means the default binding component is used.
        LayoutModuleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_module, parent, false, null);
        return new ModuleHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull ModuleHolder holder, int position) {
        Module module = modules.get(position);
        holder.binding.setModule(module);
    }

    @Override
    public final int getItemCount() {
        return modules.size();
    }

    public class ModuleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LayoutModuleBinding binding;

        public ModuleHolder(@NonNull LayoutModuleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, so it stays valid when the holder is rebound to
            // another index; the index is read again at click time.
            binding.btnModule.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            if (v.getId() == R.id.btn_module) {
                // Indexes 0 and 1 open the same sub-modules screen, told apart only by the
                // moduleType extra, 2 opens the uploaded-attendance view and 3 the e-KYC screen.
                // Any other index, including NO_POSITION (-1) while a row is being removed, does
                // nothing.
                switch (getAdapterPosition()) {
                    case 0:
                        Intent attendanceIntent = new Intent(context, SubModulesActivity.class);
                        attendanceIntent.putExtra("moduleType", "dataEntry");
                        context.startActivity(attendanceIntent);
                        break;
                    case 1:
                        Intent printIntent = new Intent(context, SubModulesActivity.class);
                        printIntent.putExtra("moduleType", "dataUpload");
                        context.startActivity(printIntent);
                        break;
                    case 2:
                        Intent summaryIntent = new Intent(context, ViewUploadedAttendanceActivity.class);
                        context.startActivity(summaryIntent);
                        break;
                    case 3:
                        Intent ekycIntent = new Intent(context, EkycActivity.class);
                        context.startActivity(ekycIntent);
                        break;
                }
            }
        }
    }
}
