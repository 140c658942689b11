/*
 * Runs the screen where a supervisor marks workers' attendance for one work code and muster roll.
 * It can mark morning attendance, edit the morning record, or submit the afternoon record. Picking
 * from the two spinners starts background tasks, and each task reports through a LiveData observed
 * here. The applicant list, a fused-location stream and a camera result fill the activity's public
 * fields. Helper classes such as the location callback, the observers and the click handlers read
 * and write those fields directly. A save can go out only after a photo is taken and the camera's
 * head count matches the workers marked present, except in afternoon mode, which sends the photo
 * and coordinates with no count check.
 */
package com.selteza.nmms.modules.attendance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.karumi.dexter.Dexter;
import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.databinding.ActivityAttendanceBinding;
import com.selteza.nmms.modules.attendance.adapter.ApplicantAdapter;
import com.selteza.nmms.modules.upload.UploadAttendanceViewModel;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.Utility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

/**
 * Acts as the listener for its own two spinners, two check boxes and two clickable views. The
 * attendanceType extra picks the mode: morning capture, morning edit, or afternoon submission.
 */
@SuppressLint("NonConstantResourceId")
public class AttendanceActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    public ActivityAttendanceBinding binding;
    public AttendanceViewModel viewModel;
    public UploadAttendanceViewModel uploadViewModel;
    /**
     * Read once from the intent and compared with the three mode strings throughout the screen;
     * the time check below reads it straight away.
     */
    public String attendanceType;
    /**
     * Today's date converted by Utility from the dd/MM/yyyy text shown on screen; every load and
     * save of this session is keyed by it.
     */
    public String isoDate;
    /**
     * Index 0 holds the select_scheme placeholder, so real work codes start at position 1.
     */
    public ArrayList<String> workCodes;
    /**
     * Index 0 holds the select_panchayat placeholder that resetFields puts back each time the work
     * code changes.
     */
    public ArrayList<String> msrNumbers;
    public ArrayList applicants;
    public ArrayAdapter<String> workAdapter;
    public ArrayAdapter<String> msrAdapter;
    public ApplicantAdapter applicantAdapter;
    public String workCode;
    public String msrNo;
    /**
     * Written by AttendanceLocationCallback on every fix and sent with each save; it stays 0.0
     * until the first fix arrives.
     */
    public double latitude;
    public double longitude;
    /**
     * Created once and reused, so onDestroy removes the same callback that was registered.
     */
    public AttendanceLocationCallback locationCallback;
    /**
     * Taken from the latest fix; while it is true the action button shows the fake-location dialog
     * and saves nothing.
     */
    public boolean isMockLocation;
    /**
     * presentCount is refreshed from the adapter each time isHeadCountMatched runs; headCount
     * comes from the camera result. resetFields sets both back to 0.
     */
    public int presentCount = 0;
    public int headCount = 0;

    public File imageFile;
    public String imagePath;
    public Bitmap bitmap;
    /**
     * Picks the photo source in saveAttendance: true compresses the file at imagePath to Base64,
     * false sends capturedImage. It is set true after an edit-mode capture or when mark-all is
     * unchecked, and false when mark-all is checked.
     */
    public boolean useCompressedPhoto;
    public String capturedImage;

    /**
     * Used when the camera result has no head_count extra. Such a photo then matches only when 0
     * workers are marked present.
     */
    public static final int DEFAULT_HEAD_COUNT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);
        // Both view models are scoped to this activity, so a configuration change gives back the
        // same instances.
        viewModel = (AttendanceViewModel) new ViewModelProvider(this).get(AttendanceViewModel.class);
        uploadViewModel = (UploadAttendanceViewModel) new ViewModelProvider(this).get(UploadAttendanceViewModel.class);

        // Attendance Type Validation
        if (getIntent().getStringExtra("attendanceType") != null) {

            attendanceType = getIntent().getStringExtra("attendanceType");

            // There is no default branch, so any other type keeps the toolbar title from the
            // layout.
            switch (attendanceType) {

                case "attendanceMorning":
                case "attendanceMorningEdit":
                    binding.headerBinding.toolbar.setTitle(getString(R.string.attendance_marking_morning));
                    break;

                case "attendanceAfternoon":
                    binding.headerBinding.toolbar.setTitle(getString(R.string.geofencing_title));

                    break;


            }
        }

        // Set as the action bar first, so getSupportActionBar returns a bar; requireNonNull throws
        // if none is attached.
        setSupportActionBar(binding.headerBinding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        binding.footerBinding.versionText.setText("Version 3.6.1-OCI");

        // Formatted once when the screen is created; isoDate is this same day converted.
        String dmyDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        binding.dateText.setText(dmyDate);
        isoDate = Utility.toIsoFromDmyDate(dmyDate);

        // Setup work code spinner
        workCodes = new ArrayList<>();
        workAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, workCodes);
        workAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.workSpinner.setAdapter(workAdapter);
        // These are aliases, not copies: dropdownItems is the workCodes list and dropdownAdapter
        // is workAdapter, so a change made through either shows in the work spinner.
        dropdownItems = workCodes;
        dropdownAdapter = workAdapter;


        // Setup MSR spinner
        msrNumbers = new ArrayList<>();
        msrAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, msrNumbers);
        msrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.panchayatSpinner.setAdapter(msrAdapter);
        // Same aliasing for the muster-roll spinner's list and adapter.
        spinnerItems = msrNumbers;
        spinnerAdapter = msrAdapter;


        // Attendance List
        applicants = new ArrayList<>();
        applicantAdapter = new ApplicantAdapter(this, applicants, "capture", null, null);
        binding.attendanceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.attendanceList.setAdapter(applicantAdapter);

        // Geo Tagging Media Time Validation
        if (BaseActivity.isAttendanceTimeValid(attendanceType)) {

            // Only inside the allowed time window does the screen ask for location and load work
            // codes. Otherwise only the alert dialog appears and both spinners stay empty.
            requestLocationPermission();

            // Placeholder added before any codes arrive; onItemSelected ignores position 0.
            workCodes.add(0, getString(R.string.select_scheme));

            if (attendanceType.equals("attendanceMorning")) {

                // Morning capture loads downloaded work data through the view model. Edit and
                // afternoon modes instead load today's morning-attendance applicants through the
                // upload view model.
                viewModel.loadMorningAttendance(this).observe(this, new AttendanceObserver(this, 3));

            } else {

                uploadViewModel.loadApplicants(this, "attendanceMorning", isoDate).observe(this, new AttendanceObserver(this, 4));
            }

        } else {

            // Afternoon mode gets its own time-window message; morning and edit share the other
            // one.
            String message = attendanceType.equals("attendanceAfternoon")
                    ? getString(R.string.work_detail_mw_time_alert)
                    : getString(R.string.mw_time_alert);
            showStatusDialog(Status.OTHER, new DialogData(getString(R.string.geo_tagging_media), message), new AttendanceClickHandler(this, 20));
        }

        binding.workSpinner.setOnItemSelectedListener(this);
        binding.panchayatSpinner.setOnItemSelectedListener(this);

        binding.selectAllCheckBox.setOnCheckedChangeListener(this);
        binding.markAllCheckBox.setOnCheckedChangeListener(this);

        binding.rightImage.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Both spinners share this listener, and the view id tells them apart.
        switch (parent.getId()) {

            case R.id.work_spinner:

                // A new work code falls through every reset in resetFields: the muster-roll list
                // goes back to just its placeholder, and the applicant list, photo and counts are
                // cleared.
                resetFields("typeWorkCode");
                // Moves back to the placeholder so no muster roll from the previous work stays
                // selected.
                binding.panchayatSpinner.setSelection(0);

                // Position 0 is the placeholder, so choosing it only resets.
                if (position != 0) {

                    // Stored under three names because the observers and handlers read it by
                    // different ones.
                    workCode = workCodes.get(position);
                    selectedWorkCode = workCode;
                    workId = workCode;

                    // Observing right after the thread starts still delivers the task's result,
                    // because LiveData hands its latest value to an observer that joins while the
                    // activity is active.
                    LiveData liveData = new MutableLiveData<>();
                    new Thread(new WorkGeoLocationTask(5, this, workCode, liveData)).start();
                    liveData.observe(this, new GeoFenceObserver(this, workCode));
                }

                break;

            case R.id.panchayat_spinner:

                // Clears the list, photo and counts but keeps the chosen work code.
                resetFields("typeMsrNo");

                if (position != 0) {

                    msrNo = msrNumbers.get(position);
                    selectedMusterRoll = msrNo;

                    // The time window is checked again, since the screen may have stayed open past
                    // it after loading.
                    if (BaseActivity.isAttendanceTimeValid(attendanceType)) {

                        // Each mode starts the same database task with its own mode number and
                        // observer; any other type starts nothing.
                        switch (attendanceType) {

                            case "attendanceMorning":

                                MutableLiveData liveData = new MutableLiveData<>();
                                new Thread(new AttendanceDbTask(this, isoDate, workCode, msrNo, liveData, 1)).start();
                                liveData.observe(this, new AttendanceObserver(this, 7));

                                break;

                            case "attendanceAfternoon":

                                liveData = new MutableLiveData<>();
                                new Thread(new AttendanceDbTask(this, isoDate, workCode, msrNo, liveData, 2)).start();
                                liveData.observe(this, new AttendanceObserver(this, 2));

                                break;

                            case "attendanceMorningEdit":

                                liveData = new MutableLiveData<>();
                                new Thread(new AttendanceDbTask(this, isoDate, workCode, msrNo, liveData, 3)).start();
                                liveData.observe(this, new AttendanceObserver(this, 6));

                                break;


                        }

                    } else {

                        String message = attendanceType.equals("attendanceAfternoon")
                                ? getString(R.string.work_detail_mw_time_alert)
                                : getString(R.string.mw_time_alert);
                        showStatusDialog(Status.OTHER, new DialogData(getString(R.string.geo_tagging_media), message), new AttendanceClickHandler(this, 19));

                    }
                }


                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the device check repeats after the user returns from settings
        // or the camera.
        isDeviceTrusted();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The updates that startLocationUpdates asked for end with the screen.
        if (locationCallback != null)
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
    }

    /**
     * Cases fall through, so each wider reset also runs every narrower one below it.
     * "typeWorkCode" clears muster rolls, then the list, then the photo and counts; "typeMsrNo"
     * starts at the list; "typeAttendance" clears only the photo and counts. "typeReset" only
     * rewinds the work spinner, which leads into the work-code reset through onItemSelected. An
     * unknown type does nothing.
     */
    public final void resetFields(@NonNull String type) {

        switch (type) {

            case "typeWorkCode":

                // Clearing the backing list and then adding through the adapter leaves exactly one
                // item, the placeholder, at index 0.
                msrNumbers.clear();
                msrAdapter.add(getString(R.string.select_panchayat));
                msrAdapter.notifyDataSetChanged();

            case "typeMsrNo":

                binding.containerLayout.setVisibility(View.GONE);
                applicants.clear();
                applicantAdapter.clearApplicants();
                // If select-all was checked, this fires onCheckedChanged, which hides the summary,
                // photo and button and runs the typeAttendance reset a second time.
                binding.selectAllCheckBox.setChecked(false);

            case "typeAttendance":

                Glide.with(this)
                        .load(getDrawable(R.drawable.empty_camera))
                        .into(binding.rightImage);

                bitmap = null;
                // In edit mode this returns to mark-all checked; if the box changes,
                // onCheckedChanged hides the camera image and sets useCompressedPhoto to false.
                if (attendanceType.equals("attendanceMorningEdit")) binding.markAllCheckBox.setChecked(true);

                presentCount = 0;
                headCount = 0;
                // A null bitmap marks that no photo has been taken yet, and that is what the
                // action button checks.
                imagePath = "";
                break;

            case "typeReset":
                binding.workSpinner.setSelection(0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 999 is the request code PhotoPermissionListener uses to start the camera.
        if (requestCode == 999 && resultCode == RESULT_OK) {

            // Get the file path from the result intent
            int headCount = intent.getIntExtra("head_count", DEFAULT_HEAD_COUNT);
            // The local variable shadows the field; both hold the returned count, so the messages
            // below show the photo's count.
            this.headCount = headCount;
            // image_path is read as a URI string, and only its path part is kept to build the
            // File.
            Uri filePath = Uri.parse(intent.getStringExtra("image_path"));
            imageFile = new File(filePath.getPath());


            // Only afternoon mode loads the preview here. Morning and edit show a count dialog
            // instead, and that dialog's listener decides what happens next.
            if (attendanceType.equals("attendanceAfternoon")) {

                loadCapturedImage();

            } else {


                // isHeadCountMatched also refreshes presentCount, which the messages below print.
                if (isHeadCountMatched()) {

                    String message = "The number of HEAD COUNT detected in the Group Photo : " + headCount + ".\n" +
                            "And the workers marked as PRESENT : " + presentCount + ".\n" +
                            "Do you want to Save ?";
                    showPopupDialog("Workers Count MATCHED", message, true, new AttendanceToggleClickListener(this, true));

                } else {

                    String message = "The number of HEAD COUNT detected in the Group Photo : " + headCount + ".\n" +
                            "But the workers marked as PRESENT : " + presentCount + ".\n" +
                            "Try once again";
                    showPopupDialog("Workers Count MISMATCHED", message, false, new AttendanceToggleClickListener(this, false));

                }
            }

        } else {

            // Any other request code, or a cancelled camera, also ends here and shows the no-image
            // toast.
            Toast.makeText(this, getString(R.string.no_image_alert), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the adapter's present count and then compares it. Counts above 10 never match.
     * Example: 8 detected and 8 present gives true; 12 and 12 gives false; 5 and 6 gives false.
     */
    public final boolean isHeadCountMatched() {

        int presentCount = applicantAdapter.getPresentCount();
        this.presentCount = presentCount;

        if (headCount > 10) return false;

        return (presentCount == headCount);
    }

    /**
     * The progress dialog stays up until the first fix reaches AttendanceLocationCallback, which
     * dismisses it.
     */
    public final void startLocationUpdates() {

        showProgressDialog();

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Asks for high-accuracy updates at a 2000 ms interval; they keep coming until onDestroy
        // removes the callback.
        LocationRequest mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L).build();


        if (locationCallback == null) locationCallback = new AttendanceLocationCallback(this);
        // Callbacks run on the calling thread's looper. The callers shown run on the main thread,
        // so the callback may touch views.
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Requests only the permissions still missing, under code 998, which
     * onRequestPermissionsResult matches. Example: coarse granted but fine missing requests fine
     * alone. If both are granted, no request is made and the provider check runs at once.
     */
    public final void requestLocationPermission() {

        ArrayList<String> permissionsToRequest = new ArrayList<>();

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        for (String permission : permissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (permissionsToRequest.isEmpty()) {

            if (isLocationEnabled(this)) {

                startLocationUpdates();

            } else {

                showLocationSettingsDialog(this);
            }

        } else {

            // Ask For The Permission
            ActivityCompat.requestPermissions(this,
                    permissionsToRequest.toArray(new String[0]),
                    998
            );
        }
    }

    /**
     * Counts location as on if either the GPS or the network provider is enabled.
     */
    public static Boolean isLocationEnabled(@NonNull AttendanceActivity context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The dialog cannot be cancelled, so the user must press the settings button;
     * LocationSettingsDialogListener handles that press.
     */
    public final void showLocationSettingsDialog(@NonNull AttendanceActivity context) {

        new AlertDialog.Builder(context)
                .setTitle(R.string.title_alert_location_settings)
                .setMessage(R.string.alert_location_required)
                .setCancelable(false)
                .setPositiveButton(R.string.go_to_settings,
                        new LocationSettingsDialogListener(this, context, 0))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the location request's code is handled here.
        if (requestCode == 998) {

            boolean allGranted = true, neverAskAgain = false;

            // Stops at the first denied permission, so neverAskAgain describes only that
            // permission.
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                    allGranted = false;
                    // After a denial, a false rationale answer means the system will no longer
                    // show the request dialog.
                    neverAskAgain = !shouldShowRequestPermissionRationale(permissions[i]);
                    break;
                }
            }

            // A permanent denial shows the settings warning, and a plain denial shows the denied
            // message. A full grant repeats the provider check done in requestLocationPermission.
            if (!allGranted && neverAskAgain) {

                DialogData data = new DialogData(getString(R.string.location_settings), "", getString(R.string.location_warning_alert));
                showStatusDialog(Status.OTHER, data, new AttendanceClickHandler(this, 17));

            } else if (!allGranted) {

                DialogData data = new DialogData(getString(R.string.location_permission_denied), "");
                showStatusDialog(Status.OTHER, data, new AttendanceClickHandler(this, 18));

            } else {

                if (isLocationEnabled(this)) {

                    startLocationUpdates();

                } else {

                    showLocationSettingsDialog(this);
                }
            }
        }
    }

    /**
     * Sends the adapter's list after unmarked workers are set absent. The counts sent are those
     * last stored by isHeadCountMatched and the camera result. The save runs on its own thread,
     * and the observer receives the response.
     */
    public final void saveAttendance() {

        showProgressDialog();

        ArrayList attendance = applicantAdapter.markUnmarkedAsAbsent();
        // The choice between a compressed photo file and capturedImage follows the mark-all state
        // in edit mode.
        String image = useCompressedPhoto ? Utility.compressToBase64(this, imagePath) : capturedImage;

        MutableLiveData liveData = new MutableLiveData<>();

        AttendanceSaveTask task = new AttendanceSaveTask(this, workCode, msrNo, isoDate, image, presentCount, headCount, attendance, latitude, longitude, liveData, 0);
        new Thread(task).start();
        liveData.observe(this, new AttendanceObserver(this, 1));
    }

    /**
     * Shows the list area first. Morning capture then reads the muster roll's workers from
     * downloaded data, while the other modes fetch today's stored attendance for this work and
     * muster roll.
     */
    public final void loadAttendanceList(String workCode, String msrNo) {

        binding.containerLayout.setVisibility(View.VISIBLE);

        if (attendanceType.equals("attendanceMorning")) {

            LiveData liveData = new MutableLiveData<>();

            MusterRollLoadTask task = new MusterRollLoadTask(this, workCode, msrNo, liveData, 3);
            new Thread(task).start();
            liveData.observe(this, new AttendanceObserver(this, 9));

        } else {

            uploadViewModel.fetchAttendanceDetails(this, isoDate, workCode, msrNo).observe(this, new AttendanceListObserver(this, workCode, msrNo));
        }
    }

    /**
     * Afternoon submission sends the photo, date, work, muster roll and coordinates; no count
     * check runs.
     */
    public final void submitAfternoonAttendance() {

        showProgressDialog();

        // Needs imagePath from loadCapturedImage; the action button already requires the bitmap
        // that the same method sets.
        String image = Utility.compressToBase64(this, imagePath);

        MutableLiveData liveData = new MutableLiveData<>();
        AfternoonAttendanceTask task = new AfternoonAttendanceTask(this, image, isoDate, workCode, msrNo, latitude, longitude, liveData);
        new Thread(task).start();
        liveData.observe(this, new AttendanceObserver(this, 0));
    }

    /**
     * Like saveAttendance, but it always compresses the file at imagePath, passes mode 1 to the
     * task and uses a different observer.
     */
    public final void saveExemptedAttendance() {

        showProgressDialog();

        ArrayList attendance = applicantAdapter.markUnmarkedAsAbsent();
        String image = Utility.compressToBase64(this, imagePath);

        MutableLiveData liveData = new MutableLiveData<>();

        AttendanceSaveTask task = new AttendanceSaveTask(this, workCode, msrNo, isoDate, image, presentCount, headCount, attendance, latitude, longitude, liveData, 1);
        new Thread(task).start();
        liveData.observe(this, new AttendanceObserver(this, 5));
    }

    /**
     * The rotated bitmap is shown in the camera view and is also the value the action button
     * checks before saving.
     */
    public final void loadCapturedImage() {

        imagePath = imageFile.getAbsolutePath();
        bitmap = Utility.loadRotatedBitmap(imagePath);

        Glide.with(this)
                .load(bitmap)
                .into(binding.rightImage);

        // In edit mode a new photo means saveAttendance must compress it from imagePath.
        if (attendanceType.equals("attendanceMorningEdit")) {

            useCompressedPhoto = true;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

        switch (button.getId()) {

            case R.id.select_all_check_box:

                // Select-all reveals the summary, the camera view and the action button;
                // unchecking hides them and clears the photo and counts.
                if (isChecked) {

                    binding.summaryText.setVisibility(View.VISIBLE);
                    binding.rightImage.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);

                } else {

                    binding.summaryText.setVisibility(View.GONE);
                    binding.rightImage.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);

                    resetFields("typeAttendance");
                }

                break;

            case R.id.mark_all_check_box:

                // Mark-all swaps the camera view for the left image.
                if (isChecked) {

                    binding.rightImage.setVisibility(View.GONE);
                    binding.leftImage.setVisibility(View.VISIBLE);

                    // With mark-all checked, edit mode needs no new photo and saveAttendance sends
                    // capturedImage.
                    useCompressedPhoto = false;

                } else {

                    binding.rightImage.setVisibility(View.VISIBLE);
                    binding.leftImage.setVisibility(View.GONE);

                    // Unchecking demands a fresh photo: the null bitmap makes the action button
                    // ask for a capture.
                    useCompressedPhoto = true;
                    bitmap = null;
                    Glide.with(this)
                            .load(getDrawable(R.drawable.empty_camera))
                            .into(binding.rightImage);
                }

                break;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.right_image:

                // Dexter requests camera and media access. Before TIRAMISU it asks for external
                // storage, and from TIRAMISU on it asks for the READ_MEDIA permissions.
                // PhotoPermissionListener opens the camera once all are granted.
                Dexter.withContext(this)
                        .withPermissions(
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                                        Arrays.asList(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE) :
                                        Arrays.asList(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.READ_MEDIA_IMAGES,
                                                Manifest.permission.READ_MEDIA_AUDIO,
                                                Manifest.permission.READ_MEDIA_VIDEO
                                        )
                        )
                        .withListener(new PhotoPermissionListener(this))
                        .check();

                break;

            case R.id.action_button:

                // A mock fix blocks submission in every mode, before any photo check.
                if (isMockLocation) {

                    DialogData data = new DialogData("Fake location detected", getString(R.string.detect_fake_gps));
                    showStatusDialog(Status.OTHER, data, new AttendanceClickHandler(this, 0));
                    return;
                }

                // Edit mode may save without a new photo only while mark-all is checked; every
                // other mode needs a captured bitmap.
                if (attendanceType.equals("attendanceMorningEdit")) {

                    if (!binding.markAllCheckBox.isChecked() && bitmap == null) {

                        showErrorSnackbar(binding.listLayout, getString(R.string.capture_first_alert));
                        return;
                    }

                } else {

                    if (bitmap == null) {

                        showErrorSnackbar(binding.listLayout, getString(R.string.capture_first_alert));
                        return;
                    }
                }

                switch (attendanceType) {

                    case "attendanceMorningEdit":

                        // On a match, a summary of total applicants and present workers is shown
                        // and its handler takes over. On a mismatch, the counts are shown and
                        // nothing is saved. presentCount was just refreshed by the check.
                        if (isHeadCountMatched()) {

                            String message = String.format(
                                    getString(R.string.applicants_marked_alert) + " = %d\n" +
                                            getString(R.string.present_mark_alert) + " = %d",
                                    applicants.size(), applicantAdapter.getPresentCount()
                            );
                            showPopupDialog(getString(R.string.popup_title), message, true, new AttendanceClickHandler(this, 15));

                        } else {

                            String message = "The number of HEAD COUNT detected in the Group Photo : " + headCount + ".\n" +
                                    "But the workers marked as PRESENT : " + presentCount;
                            showStatusDialog(Status.OTHER, new DialogData("Workers Count MISMATCHED", message), new AttendanceClickHandler(this, 16));
                        }

                        break;

                    case "attendanceMorning":

                        if (isHeadCountMatched()) {

                            String message = String.format(
                                    getString(R.string.applicants_marked_alert) + " = %d\n" +
                                            getString(R.string.present_mark_alert) + " = %d",
                                    applicants.size(), applicantAdapter.getPresentCount()
                            );
                            showPopupDialog(getString(R.string.popup_title), message, true, new AttendanceClickHandler(this, 1));

                        } else {

                            String message = "The number of HEAD COUNT detected in the Group Photo : " + headCount + ".\n" +
                                    "But the workers marked as PRESENT : " + presentCount;
                            showStatusDialog(Status.OTHER, new DialogData("Workers Count MISMATCHED", message), new AttendanceClickHandler(this, 11));
                        }

                        break;

                    case "attendanceAfternoon":

                        // Afternoon mode submits straight away, without a count check.
                        submitAfternoonAttendance();

                        break;
                }
        }
    }



    /**
     * The same lists as workCodes/workAdapter and msrNumbers/msrAdapter, as the observers name them.
     */
    public ArrayList<String> dropdownItems;
    public ArrayAdapter<String> dropdownAdapter;
    public ArrayList<String> spinnerItems;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * The chosen work code and muster roll, as the observers name them; workId is the work code.
     */
    public String selectedWorkCode;
    public String selectedMusterRoll;
    public String workId;
    /**
     * A separate repository instance from the one the view model holds.
     */
    public final AttendanceRepository repository = new AttendanceRepository();
    public String groupPhotoBase64;
    public Bitmap groupPhotoBitmap;
    public int dayNumber;

    /**
     * These short methods are entry points that observers and handlers call by name; each one
     * forwards to a method above.
     */
    public final void saveGroupPhoto() {
        saveExemptedAttendance();
    }

    public final void resetScreen(String type) {
        resetFields(type);
    }

    public final void saveLocation() {
        submitAfternoonAttendance();
    }

    public final void checkPermissions() {
        requestLocationPermission();
    }

    /**
     * The head count matched the workers marked present: the attendance is saved.
     */
    public final void onConfirmed() {
        // Edit mode goes through saveAttendance with its photo-source choice; other modes compress
        // the photo file through saveExemptedAttendance.
        if (attendanceType.equals("attendanceMorningEdit")) saveAttendance();
        else saveGroupPhoto();
    }

    public final void verifyWorkLocation(String workCode, String msrNo) {
        loadAttendanceList(workCode, msrNo);
    }
}
