/*
 * Screen that downloads master data for the stored user, saves it through background writers, and
 * lists work codes in a spinner with the muster rolls for the chosen code below. Data arrives
 * through LiveData observed by MasterDataObserver, whose kind selects the step. The lists and
 * adapters here are shared state that those observers fill. The two module cards and the
 * no-internet dialog pass their clicks to MasterDataClickListener kinds 1, 2 and 3.
 */
package com.selteza.nmms.modules.master_data;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.databinding.ActivityMasterDataBinding;
import com.selteza.nmms.modules.attendance.AttendanceViewModel;
import com.selteza.nmms.modules.dashboard.pojo.Module;
import com.selteza.nmms.modules.master_data.adapter.MusterRollAdapter;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Objects;

@AndroidEntryPoint
public class MasterDataActivity extends Hilt_MasterDataActivity implements AdapterView.OnItemSelectedListener {
    public ActivityMasterDataBinding binding;
    public MasterDataViewModel viewModel;
    public AttendanceViewModel attendanceViewModel;

    /**
     * Backing lists for the spinner and recycler adapters. Observers append to them in place, so
     * the adapters must keep these same instances.
     */
    public ArrayList spinnerItems, musterRollItems;
    public ArrayAdapter spinnerAdapter;
    public MusterRollAdapter musterRollAdapter;

    public boolean isDataLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131492899);
        // Both ViewModels come through the factory set up in Hilt_MasterDataActivity and are kept
        // in this activity's ViewModel store.
        viewModel = new ViewModelProvider(this).get(MasterDataViewModel.class);
        attendanceViewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        binding.layoutHeader.toolbar.setTitle(getString(2131951716));
        setSupportActionBar(binding.layoutHeader.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.layoutFooter.textViewVersion.setText("Version 3.6.1-OCI");
        Module module = new Module(getString(2131951714), 2131165367);
        binding.moduleBinding.setModule(module);
        Module secondModule = new Module(getString(2131951928), 2131165390);
        binding.secondModuleBinding.setModule(secondModule);
        spinnerItems = new ArrayList<>();
        // The adapter wraps spinnerItems directly, so an addAll followed by notifyDataSetChanged
        // is enough to refresh it.
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(spinnerAdapter);
        musterRollItems = new ArrayList<>();
        musterRollAdapter = new MusterRollAdapter(this, musterRollItems);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(musterRollAdapter);
        binding.moduleBinding.cardModule.setOnClickListener(new MasterDataClickListener(this, 1));
        binding.secondModuleBinding.cardModule.setOnClickListener(new MasterDataClickListener(this, 2));
        binding.spinner.setOnItemSelectedListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        isDeviceTrusted();
    }

    public final void loadMasterData() {
        // Without a network only the NO_INTERNET dialog is shown, and MasterDataClickListener kind
        // 3 handles its action.
        if (isNetworkAvailable()) {
            showProgressDialog();
            MasterDataRepository repository = viewModel.repository;
            MutableLiveData liveData = new MutableLiveData<>();
            DataStoreManager.getInstance(this);
            // The handler receives the repository and liveData; whatever ends up in liveData is
            // cast by MasterDataObserver kind 4 to a DownloadResponse.
            DataStoreManager.getUserDetails().subscribe(new MasterDataResponseHandler(repository, liveData, this));
            // Each call creates a new LiveData and observer, both tied to this activity's
            // lifecycle.
            liveData.observe(this, new MasterDataObserver(this, 4));
        } else {
            showStatusDialog(Status.NO_INTERNET, new DialogData(), new MasterDataClickListener(this, 3));
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerWorkCode) {
            // Position 0 only empties the list. Any other position loads muster rolls for that
            // entry; for example, position 2 requests the third spinner item.
            if (position != 0) {
                String workCode = (String) spinnerItems.get(position);
                // Cleared before the request because MasterDataObserver kind 0 appends, so rolls
                // from the previous code would otherwise stay.
                musterRollItems.clear();
                musterRollAdapter.notifyDataSetChanged();
                attendanceViewModel.getMusterRolls(this, workCode).observe(this, new MasterDataObserver(this, 0));
            } else {
                musterRollItems.clear();
                musterRollAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
