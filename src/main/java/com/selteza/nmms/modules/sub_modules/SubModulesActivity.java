/*
 * Shows a list of sub-modules for the module chosen on the previous screen, selected by the
 * moduleType extra. The extra sets the toolbar title and picks which three entries the
 * SubModuleAdapter shows. Before 5 AM on the device clock, the list is replaced by a dialog that
 * closes the app. Each resume re-runs the inherited device check.
 */
package com.selteza.nmms.modules.sub_modules;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.databinding.ActivitySubModulesBinding;
import com.selteza.nmms.modules.dashboard.pojo.Module;
import com.selteza.nmms.modules.sub_modules.adapter.SubModuleAdapter;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Objects;

public class SubModulesActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public String moduleType;
    public ActivitySubModulesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_modules);

        if (getIntent().getStringExtra("moduleType") != null) {
            moduleType = getIntent().getStringExtra("moduleType");
            // Any other value leaves the toolbar without a title set here.
            switch (moduleType) {
                case "dataEntry":
                    binding.layoutHeader.toolbar.setTitle(getString(R.string.data_entry));
                    break;
                case "dataUpload":
                    binding.layoutHeader.toolbar.setTitle(getString(R.string.upload));
                    break;
            }
        }
        setSupportActionBar(binding.layoutHeader.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        binding.layoutFooter.versionText.setText("Version 3.6.1-OCI");

        // Entries are only allowed from 5 AM onwards
        if (LocalTime.now().getHour() >= 5) {
            // The list stays empty for any moduleType other than the two handled cases.
            ArrayList<Module> list = new ArrayList<>();
            switch (moduleType) {
                case "dataEntry":
                    list.add(new Module(getString(R.string.sample_entry),R.drawable.ic_eye_location));
                    list.add(new Module(getString(R.string.disease_entry),R.drawable.ic_bacteria));
                    list.add(new Module(getString(R.string.vector_entry),R.drawable.ic_eye_location));
                    break;
                case "dataUpload":
                    list.add(new Module(getString(R.string.report_upload),R.drawable.ic_report));
                    list.add(new Module(getString(R.string.attendance_upload),R.drawable.ic_report));
                    list.add(new Module("Upload Exempted Muster roll Attendance",R.drawable.ic_report));
                    break;
            }
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // moduleType is passed along so the adapter can tell the two lists apart.
            binding.recyclerView.setAdapter(new SubModuleAdapter(this, list, moduleType));

        } else {
            DialogData dialogData = new DialogData(getString(R.string.future_date_time_title), getString(R.string.future_date_time_message));
            // The dialog button closes every activity in the task rather than just this one.
            showStatusDialog(Status.OTHER, dialogData, view -> finishAffinity());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The result is ignored here; calling it on every resume repeats the inherited check
        // whenever the screen returns to the foreground.
        isDeviceTrusted();
    }
}
