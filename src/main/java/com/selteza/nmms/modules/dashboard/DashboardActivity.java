/*
 * Sets up a screen with a toolbar, a navigation drawer and a footer, then fills a module list from
 * a background load. onCreate shows a progress dialog, starts ScreenStartTask with code 12 on a
 * new thread that writes into a LiveData, and attaches a DashboardLiveDataObserver in
 * INITIAL_STATE, which dismisses the dialog and builds the list when a value arrives. Drawer items
 * open other screens or a popup dialog.
 */
package com.selteza.nmms.modules.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.selteza.nmms.R;
import com.selteza.nmms.databinding.ActivityDashboardBinding;
import com.selteza.nmms.modules.master_data.MasterDataActivity;
import com.selteza.nmms.modules.select_language.SelectLanguageActivity;
import com.selteza.nmms.modules.view_uploaded_attendance.ViewUploadedAttendanceActivity;
import com.selteza.nmms.utilities.ScreenStartTask;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public class DashboardActivity extends Hilt_DashboardActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ActivityDashboardBinding binding;
    public com.selteza.nmms.view_model.DashboardViewModel viewModel;
    /**
     * Given to DashboardLiveDataObserver to select its dashboard branch rather than its
     * language-list branch.
     */
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        viewModel = new ViewModelProvider(this).get(com.selteza.nmms.view_model.DashboardViewModel.class);

        binding.layoutHeader.toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(binding.layoutHeader.toolbar);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if no action bar is present; the up arrow is turned off so the
        // drawer toggle's icon is the navigation icon.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(false);
        binding.layoutFooter.tvVersion.setText("Version 3.6.1-OCI");

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.layoutHeader.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // syncState matches the toggle's icon to the drawer's current open or closed state, which
        // it would not otherwise show at start.
        actionBarDrawerToggle.syncState();

        showProgressDialog();
        // Loaded on a background thread; the observer then fills the module list
        LiveData<Boolean> data = new MutableLiveData<>();
        // The thread starts before the observer is attached, but postValue dispatches through the
        // main thread and LiveData keeps the latest value, so even a fast result reaches the
        // observer.
        new Thread(new ScreenStartTask(12, this, data)).start();
        data.observe(this,new DashboardLiveDataObserver(this, INITIAL_STATE));

        // Moves the navigation view to the top of its parent's child order so it is drawn above
        // the other children.
        binding.navigationView.bringToFront();
        binding.navigationView.setNavigationItemSelectedListener(this);


    }

    @Override
    public final void onResume() {
        super.onResume();
        isDeviceTrusted();
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes before any branch acts, and true is returned for every item, including
        // ids that match no case.
        binding.drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case 2131296655:
                Intent intent = new Intent(DashboardActivity.this, ViewUploadedAttendanceActivity.class);
                startActivity(intent);
                break;

            case 2131296652:
                // Only shows the dialog; anything further happens in the LogoutClickListener
                // passed in.
                showPopupDialog(getString(2131951758), getString(2131951757), true, new LogoutClickListener(this, 1));
                break;

            case 2131296648:
                Intent loadData = new Intent(DashboardActivity.this, MasterDataActivity.class);
                startActivity(loadData);
                break;

            case 2131296653:
                Intent i = new Intent(DashboardActivity.this, SelectLanguageActivity.class);
                // The screenType extra tells the language screen which screen opened it.
                i.putExtra("screenType", "screenDashboard");
                startActivity(i);
                break;

            default:
                break;
        }
        return true;
    }
}
