/*
 * Screen for browsing attendance already on the server, narrowed first by a work code and then by
 * one of its muster rolls, which loads a day-by-day grid into a horizontal RecyclerView. The block
 * code comes from the stored user details and must be set before any request, so the first
 * work-code load starts from that callback. Each spinner list keeps a placeholder at index 0, and
 * selecting position 0 loads nothing. Requests run on the io scheduler and post into a fresh
 * MutableLiveData, which an UploadedDataObserver bound to this activity copies into the lists;
 * errors and server remarks produce empty results.
 */
package com.selteza.nmms.modules.view_uploaded_attendance;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.databinding.ActivityViewUploadedAttendanceBinding;
import com.selteza.nmms.modules.view_uploaded_attendance.adapter.AttendanceDetailsAdapter;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkerAttendanceDetails;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.WorkDetails;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.WorkResponse;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.UserDetails;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class ViewUploadedAttendanceActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public static final int HEADER_POSITION = 0;   // position of the header entry in the lists
    /**
     * Keys for resetFilters; typeWorkCode clears more than typeMsrNo does.
     */
    private static final String typeReset = "typeReset";
    private static final String typeWorkCode = "typeWorkCode";
    private static final String typeMsrNo = "typeMsrNo";
    public ActivityViewUploadedAttendanceBinding binding;
    public ViewUploadedAttendanceViewModel viewModel;
    /**
     * The spinner adapters wrap these same lists, so changes show after notifyDataSetChanged.
     */
    public ArrayList<String> workCodes, musterRolls;
    public ArrayList<MarkedDetails> attendanceDetails;
    public ArrayAdapter<String> workCodeAdapter, musterRollAdapter;
    public AttendanceDetailsAdapter attendanceDetailsAdapter;
    /**
     * selectedWorkCode is set when a work code is picked and is reused for the muster-roll detail
     * request.
     */
    public String blockCode, selectedWorkCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_uploaded_attendance);
        // view model binding
        viewModel = new ViewModelProvider(this).get(ViewUploadedAttendanceViewModel.class);

        // set the custom toolbar
        binding.layoutHeader.toolbar.setTitle(getString(R.string.view_markedattendance));
        setSupportActionBar(binding.layoutHeader.toolbar);
        // enable back button on toolbar
        ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar has just installed the toolbar, so the action bar is expected to be
        // non-null; requireNonNull throws otherwise.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        binding.layoutFooter.versionText.setText("Version 3.6.1-OCI");

        // initialize the adapter
        workCodes = new ArrayList<>();
        workCodeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, workCodes);
        workCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.secondSpinner.setAdapter(workCodeAdapter);

        // initialize the adapter
        musterRolls = new ArrayList<>();
        musterRollAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, musterRolls);
        musterRollAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.firstSpinner.setAdapter(musterRollAdapter);

        // Load the user details from the data store, then the work codes
        DataStoreManager dataStoreManager = DataStoreManager.getInstance(this);
        // The callback runs on the main thread and sets blockCode before loadWorkCodes, which
        // reads its first two characters.
        dataStoreManager.getUserDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDetails -> {
                    blockCode = new Gson().fromJson(userDetails, UserDetails.class).getUserId();
                    loadWorkCodes();
                });

        attendanceDetails = new ArrayList<>();
        attendanceDetailsAdapter = new AttendanceDetailsAdapter(this, attendanceDetails);
        // RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(attendanceDetailsAdapter);

        // listeners
        binding.secondSpinner.setOnItemSelectedListener(this);
        binding.firstSpinner.setOnItemSelectedListener(this);
    }

    /**
     * typeWorkCode has no break, so it falls through: after rebuilding the muster-roll list with
     * only its placeholder, it also hides and empties the attendance grid. typeMsrNo does only the
     * grid part, typeReset moves the second spinner back to position 0, and any other string does
     * nothing.
     */
    public final void resetFilters(String type) {
        switch (type) {
            case typeWorkCode:
                musterRolls.clear();
                // ArrayAdapter.add writes into musterRolls itself, so the placeholder lands at
                // index 0 of the cleared list.
                musterRollAdapter.add(getString(R.string.selectMsrroll));
                musterRollAdapter.notifyDataSetChanged();
            case typeMsrNo:// reset the recycler view
                binding.rootLayout.setVisibility(View.GONE);
                attendanceDetails.clear();
                attendanceDetailsAdapter.notifyDataSetChanged();
                break;
            case typeReset:
                binding.secondSpinner.setSelection(0);
                break;
        }
    }

    /**
     * Rebuilds workCodes with only the placeholder before checking the network, so the spinner
     * shows the placeholder even when offline; the offline dialog's button calls this method
     * again. Needs blockCode already set.
     */
    public final void loadWorkCodes() {
        // add the header text
        workCodes.clear();
        workCodes.add(HEADER_POSITION, getString(R.string.selectWorkCode));
        // show progress dialog
        if (isNetworkAvailable()) {
            showProgressDialog();
            // data load
            final MutableLiveData<ArrayList<String>> data = new MutableLiveData<>();
            // Sends the block code's first two characters along with the full block code.
            String blockPrefix = blockCode.substring(0, 2);
            viewModel.repository.api.getWorkData(blockPrefix, blockCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WorkResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(WorkResponse response) {

                            // A non-null remarks means no usable data, and the spinner then keeps
                            // only its placeholder. Values keep the server's order.
                            if (response.getRemarks() == null) {
                                ArrayList<String> result = new ArrayList<>();
                                for (WorkDetails workDetails : response.getData())
                                    result.add(workDetails.getValue());
                                data.postValue(result);
                            } else
                                data.postValue(new ArrayList<>());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ArrayList<String> result = new ArrayList<>();
                            data.postValue(result);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // Each call makes a new LiveData and observer. Observing with this activity holds
            // delivery until the activity is at least started and stops it once the activity is
            // destroyed.
            data.observe(this, new UploadedDataObserver(this, UploadedDataObserver.TYPE_WORKCODE));
        } else
            showStatusDialog(Status.NO_INTERNET, new DialogData(), new UploadedDialogClickListener(this, UploadedDialogClickListener.TYPE_RELOAD_WORKCODES));
    }

    /**
     * Relies on resetFilters(typeWorkCode) having already reset musterRolls to its placeholder.
     * When offline, the dialog button retries with the same work code.
     */
    public final void loadMusterRolls(String workCode) {
        if (isNetworkAvailable()) {
            showProgressDialog();
            // data load
            final MutableLiveData<ArrayList<String>> data = new MutableLiveData<>();
            viewModel.repository.api.getMusterRoll(blockCode, workCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WorkResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(WorkResponse response) {

                            // Same as for work codes: remarks or an error leave only the
                            // placeholder.
                            if (response.getRemarks() == null) {
                                ArrayList<String> result = new ArrayList<>();
                                for (WorkDetails workDetails : response.getData())
                                    result.add(workDetails.getValue());
                                data.postValue(result);
                            } else
                                data.postValue(new ArrayList<>());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ArrayList<String> result = new ArrayList<>();
                            data.postValue(result);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            data.observe(this, new UploadedDataObserver(this, UploadedDataObserver.TYPE_MUSTERROLLS));
        } else
            showStatusDialog(Status.NO_INTERNET, new DialogData(), view -> loadMusterRolls(workCode));
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            // The grid is cleared before anything loads, so old details never show while a new
            // muster roll is being fetched.
            case R.id.spinnerMusterRoll:
                // clear the attendance details
                resetFilters(typeMsrNo);
                if (position != 0) {
                    // The index matches musterRolls because the spinner's adapter wraps this list;
                    // the request also uses the selectedWorkCode from the earlier work-code
                    // selection.
                    String musterRoll = musterRolls.get(position);
                    // data load
                    if (isNetworkAvailable()) {
                        showProgressDialog();
                        final MutableLiveData<MarkerAttendanceDetails> data = new MutableLiveData<>();
                        viewModel.repository.api.getMsrDetail(blockCode, selectedWorkCode, musterRoll)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<MarkerAttendanceDetails>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(MarkerAttendanceDetails response) {

                                        // Remarks or an error send an empty details object, which
                                        // still reaches the observer.
                                        if (response.getRemarks() == null)
                                            data.postValue(response);
                                        else
                                            data.postValue(new MarkerAttendanceDetails());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        data.postValue(new MarkerAttendanceDetails());
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                        data.observe(this, new UploadedDataObserver(this, UploadedDataObserver.TYPE_ATTENDANCE_DETAILS));
                    } else
                        showStatusDialog(Status.NO_INTERNET, new DialogData(), new UploadedDialogClickListener(this, UploadedDialogClickListener.TYPE_DISMISS_POPUP));
                }
                break;

            case R.id.spinnerWorkCode:
                // clear the existing adapter and add default text
                resetFilters(typeWorkCode);
                if (position != 0) {
                    // Position 0 is the placeholder, so only real work codes get here.
                    selectedWorkCode = workCodes.get(position);
                    // load muter rolls
                    loadMusterRolls(selectedWorkCode);
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Nothing to implement
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Calls the base class's isDeviceTrusted each time the screen comes to the front; any
        // return value is ignored here.
        isDeviceTrusted();
    }
}
