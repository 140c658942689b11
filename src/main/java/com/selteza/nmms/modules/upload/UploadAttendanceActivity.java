/*
 * Screen for uploading one muster roll's attendance for today. onCreate titles the toolbar from
 * the attendanceType extra, formats today's date, wires the work code and MSR number spinners and
 * the applicant list, and starts loading applicants. Choosing a work code loads its MSR numbers.
 * Choosing an MSR number loads that roll's details on a worker thread. The upload button then goes
 * through uploadAttendance for the morning type, or through the stored-data subscriber otherwise.
 * Each background result comes back as LiveData observed by UploadAttendanceObserver, built with a
 * number that selects how the result is handled. The selections, the date and attendanceDetails
 * live in fields shared by these steps.
 */
package com.selteza.nmms.modules.upload;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.databinding.ActivityUploadAttendanceBinding;
import com.selteza.nmms.modules.attendance.AttendanceDbTask;
import com.selteza.nmms.modules.attendance.adapter.ApplicantAdapter;
import com.selteza.nmms.modules.dashboard.DashboardViewModel;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.ProductListAllPDF;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.Utility;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public class UploadAttendanceActivity extends BaseActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {


    /**
     * Index 0 of both spinners holds a prompt, not a real value. A selected position equal to this
     * counts as nothing chosen.
     */
    public static final int DEFAULT_POSITION = 0;
    public ActivityUploadAttendanceBinding binding;

    public UploadAttendanceViewModel viewModel;
    public DashboardViewModel dashboardViewModel;
    /**
     * Raw lists backing the spinner adapters; the spinners only reflect changes once the adapter
     * is notified.
     */
    public ArrayList workCodes, msrNumbers;
    public ArrayList applicants;
    public ArrayList selectedApplicants;
    public ArrayAdapter workCodeAdapter, msrNumberAdapter;
    public ApplicantAdapter applicantAdapter;
    public String attendanceType;
    public String formattedDate;
    public String selectedWorkCode;
    public String selectedMsrNo;
    /**
     * The non-morning upload path sends this as it stands, so it must hold the selected roll's
     * details before the upload button is used.
     */
    public AttendanceDetails attendanceDetails;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_upload_attendance);
        viewModel = (UploadAttendanceViewModel) new ViewModelProvider(this).get(UploadAttendanceViewModel.class);
        dashboardViewModel = (DashboardViewModel) new ViewModelProvider(this).get(DashboardViewModel.class);

        // attendanceType stays null when the extra is missing. onClick and markAttendanceUploaded
        // call attendanceType.equals, so they need a non-null value.
        if (getIntent().getStringExtra("attendanceType")!= null){

            attendanceType =  getIntent().getStringExtra("attendanceType");

            // Only the two upload types set a title; any other value keeps the toolbar's default
            // title.
            switch (attendanceType){

                case "attendanceMorning":

                    binding.toolbarLayout.toolbar.setTitle(getString(2131951922));
                    break;
                case "attendanceAfternoon":
                    binding.toolbarLayout.toolbar.setTitle(getString(2131951921));
                    break;


            }
        }
        // Installing the toolbar as the action bar routes the home arrow, enabled below, to
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbarLayout.toolbar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        binding.footerLayout.tvVersion.setText("Version 3.6.1-OCI");

        // The dd/MM/yyyy text is only displayed. Every database and upload call uses the ISO form
        // that Utility derives from it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault());
        String curDate = dateFormat.format(new Date());

        binding.tvDate.setText(curDate);
        formattedDate = Utility.toIsoFromDmyDate(curDate);

        workCodes = new ArrayList();
        // Each adapter wraps the list object itself, so adding to workCodes or msrNumbers changes
        // what the spinner shows once notified.
        workCodeAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,workCodes);
        workCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWorkCode.setAdapter(workCodeAdapter);

        msrNumbers = new ArrayList();
        msrNumberAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,msrNumbers);
        msrNumberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spMsrNumber.setAdapter(msrNumberAdapter);

        applicants = new ArrayList();
        // The adapter shares the applicants list, so clearing it in resetDependentFields empties
        // the view after notifyDataSetChanged.
        applicantAdapter = new ApplicantAdapter(UploadAttendanceActivity.this,applicants,"view",null,null);
        binding.rvApplicants.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvApplicants.setAdapter(applicantAdapter);

        // The prompt is inserted at index 0 so that position 0 matches DEFAULT_POSITION.
        workCodes.add(DEFAULT_POSITION, getString(R.string.select_work_code));

        // Applicant loading starts at once for this type and date; observer mode 8 handles its
        // result.
        viewModel.loadApplicants(UploadAttendanceActivity.this,attendanceType,formattedDate)
                .observe(UploadAttendanceActivity.this,new UploadAttendanceObserver(UploadAttendanceActivity.this, 8));



        // Listeners are attached after the adapters exist. A spinner may report its initial
        // selection of position 0, which only resets fields.
        binding.spWorkCode.setOnItemSelectedListener(UploadAttendanceActivity.this);
        binding.spMsrNumber.setOnItemSelectedListener(UploadAttendanceActivity.this);
        binding.btnSubmit.setOnClickListener(UploadAttendanceActivity.this);
        binding.btnDownload.setOnClickListener(UploadAttendanceActivity.this);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()){

            case R.id.spinnerWorkCode:

                // resetDependentFields falls through from the work-code case, so this clears the
                // MSR list and hides the applicant section; the MSR spinner then returns to its
                // prompt.
                resetDependentFields("typeWorkCode");
                binding.spMsrNumber.setSelection(0);

                if (position != DEFAULT_POSITION)
                {
                    selectedWorkCode = (String) workCodes.get(position);
                    // resetDependentFields has already added a prompt to msrNumbers. Clearing
                    // again here leaves exactly one prompt at index 0 before the numbers from
                    // operation 6 arrive through observer mode 11.
                    msrNumbers.clear();
                    msrNumbers.add(DEFAULT_POSITION, getString(R.string.select_msr_no));
                    viewModel.fetchMsrNumbers(UploadAttendanceActivity.this,attendanceType,formattedDate,selectedWorkCode)
                            .observe(UploadAttendanceActivity.this,new UploadAttendanceObserver(UploadAttendanceActivity.this, 11));
                }

                break;
            case R.id.spinnerMusterRoll:
                resetDependentFields("typeMsrNo");

                if (position !=DEFAULT_POSITION) {
                    // Loading is allowed only from 05:00 device local time. For example, a
                    // selection at 04:30 (hour 4) shows the dialog below instead.
                    if (LocalTime.now().getHour() >= 5) {
                        selectedMsrNo = (String) msrNumbers.get(position);

                        try {
                            MutableLiveData detailsData = new MutableLiveData<>();
                            // AttendanceDbTask reads the details with operation 9 on a new thread.
                            // Attaching the observer after start still works, because LiveData
                            // delivers its latest value to a newly added observer.
                            new Thread(new AttendanceDbTask(UploadAttendanceActivity.this, formattedDate, selectedWorkCode, selectedMsrNo, detailsData, 9)).start();
                            detailsData.observe(UploadAttendanceActivity.this, new UploadAttendanceObserver(UploadAttendanceActivity.this, 1));
                        } catch (Exception e) {

                            showPopupDialog(Status.ERROR, new DialogData("Unexpected error occurred: " + e.getMessage()),
                                    new UploadAttendanceClickListener(this, 2));
                        }
                    }else {
                        showPopupDialog(Status.OTHER, new DialogData(getString(2131951729),
                            getString(2131951800)),new UploadAttendanceClickListener(UploadAttendanceActivity.this, 7));
                    }
                }

                break;

        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btnDownload:

                // The PDF is built synchronously on the UI thread from selectedApplicants.
                // postValue then hands it to observer mode 0, which runs after this method
                // returns.
                showProgressDialog();
                MutableLiveData pdfData = new MutableLiveData<>();
                pdfData.postValue(new ProductListAllPDF().generatePdf(selectedApplicants));
                pdfData.observe(UploadAttendanceActivity.this,new UploadAttendanceObserver(UploadAttendanceActivity.this, 0));
                break;
            case R.id.btn_upload:

                // Morning uploads go through uploadAttendance. Every other type sends
                // attendanceDetails, as currently held, through the stored-data subscriber, and
                // only after a network check.
                if (attendanceType.equals("attendanceMorning")){
                    uploadAttendance();
                }else {
                    if (isNetworkAvailable()){
                        showProgressDialog();
                        // Reuses the ViewModel's repository, so the consumer uses the same
                        // NetworkAPI instance.
                        UploadAttendanceRepository repository = viewModel.repository;
                        MutableLiveData updateData = new MutableLiveData<>();
                        // The DataStoreManager instance is requested with this context before the
                        // static getUserDetails is used.
                        DataStoreManager.getInstance(this);
                        // AttendanceUploadConsumer is given the user details emitted by the data
                        // store, plus updateData to report into; observer mode 10 handles that
                        // result.
                        DataStoreManager.getUserDetails().subscribe(
                                new AttendanceUploadConsumer(repository, attendanceDetails, updateData, this));
                        updateData.observe(UploadAttendanceActivity.this,
                                new UploadAttendanceObserver(UploadAttendanceActivity.this, 10));
                    }else {
                        showPopupDialog(Status.NO_INTERNET, new DialogData(), new UploadAttendanceClickListener(this, 15));

                    }

                }


                break;

        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // The toolbar's home arrow acts exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {

        super.onResume();
        // isDeviceTrusted runs on every resume, not only at creation, so it also runs on returning
        // from another app.
        isDeviceTrusted();
    }

    /**
     * The function `markAttendanceUploaded()` checks the attendance type and marks the uploaded attendance in
     * the local data accordingly.
     */
    public final void markAttendanceUploaded() {

        // Any type other than "attendanceMorning" is marked with the afternoon operation, not only
        // "attendanceAfternoon". Morning uses ViewModel operation 8 with observer mode 2; the rest
        // use operation 7 with mode 3.
        if (attendanceType.equals("attendanceMorning")){

            viewModel.markMorningUploaded(UploadAttendanceActivity.this,formattedDate,selectedWorkCode,selectedMsrNo)
                    .observe(UploadAttendanceActivity.this,new UploadAttendanceObserver(UploadAttendanceActivity.this, 2));
        }else {

            viewModel.markAfternoonUploaded(UploadAttendanceActivity.this,formattedDate,selectedWorkCode,selectedMsrNo)
                    .observe(UploadAttendanceActivity.this,new UploadAttendanceObserver(UploadAttendanceActivity.this, 3));
        }
    }

    /**
     * The function `uploadAttendance()` uploads attendance data if there is an internet connection,
     * otherwise it displays a pop-up dialog indicating no internet connection.
     */
    public final void uploadAttendance() {

        if (isNetworkAvailable()){

            // The morning path first reads session details from the local database (operation 5);
            // observer mode 9 continues from that result.
            viewModel.fetchSessionDetails(UploadAttendanceActivity.this,formattedDate,selectedWorkCode,selectedMsrNo)
                    .observe(UploadAttendanceActivity.this,new UploadAttendanceObserver(UploadAttendanceActivity.this, 9));
        }else {


            showPopupDialog(Status.NO_INTERNET, new DialogData(), new UploadAttendanceClickListener(this, 14));
        }
    }

    /**
     * The function `resetDependentFields` is used to reset the values and visibility of dependent fields
     * based on the type of field that was changed.
     * 
     * @param typeOfFieldChange The `typeOfFieldChange` parameter is a string that represents the type of
     * field change. It is used to determine which fields need to be reset based on the type of field
     * change.
     */
    public final void resetDependentFields(String typeOfFieldChange){

        // The cases have no break until the last, so they cascade. "typeReset" also runs the
        // work-code and MSR steps, "typeWorkCode" also runs the MSR step, and "typeMsrNo" only
        // hides the applicant section. Any other string does nothing.
        switch (typeOfFieldChange){
            case "typeReset":
                binding.spWorkCode.setSelection(0);
            case "typeWorkCode":
                msrNumbers.clear();
                // ArrayAdapter.add writes into msrNumbers, the list it wraps, so the list ends up
                // holding just the prompt.
                msrNumberAdapter.add(getString(R.string.select_msr_no));
                msrNumberAdapter.notifyDataSetChanged();

            case "typeMsrNo":
                binding.applicantsHeader.setVisibility(View.GONE);
                applicants.clear();
                applicantAdapter.notifyDataSetChanged();
                binding.applicantsInfo.setVisibility(View.GONE);

                binding.actionsLayout.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.GONE);
                binding.btnDownload.setVisibility(View.GONE);
                break;
        }

    }
}
