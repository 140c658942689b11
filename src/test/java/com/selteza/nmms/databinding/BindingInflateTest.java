/*
 * Inflates data-binding layouts inside an AppCompatActivity set up by Robolectric and checks the
 * generated binding classes. setUp gives the activity the app theme and a fragment factory before
 * setup, then keeps its LayoutInflater for the tests. One test walks each layout id in
 * DataBinderMapperImpl's layoutIdToIndex, inflates it and reflects over the binding's public view
 * fields. The other tests check that variables reach their views and that literal resource ids
 * resolve to the expected names and R constants.
 */
package com.selteza.nmms.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.selteza.nmms.BR;
import com.selteza.nmms.DataBinderMapperImpl;
import com.selteza.nmms.R;
import com.selteza.nmms.modules.dashboard.pojo.Module;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout that DataBinderMapperImpl maps inflates through DataBindingUtil into its binding,
 * with every view and included binding the binding class declares found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme has to be in place before setup creates views that read its attributes.
        activity.setTheme(R.style.AppTheme_NoActionBar);
        // The navigation graphs of activity_ekyc and activity_onboarding start the app's fragments;
        // this test is about the bindings, so each destination is an empty fragment here.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                // Classes in the app's own package become a plain empty Fragment, and any other
                // class falls through to the default factory.
                return className.startsWith("com.selteza.") ? new Fragment() : super.instantiate(classLoader, className);
            }
        });
        controller.setup();
        inflater = activity.getLayoutInflater();
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Resources res = inflater.getContext().getResources();
        // The expected count of 43 pins the set of mapped layouts. Adding or removing a
        // data-binding layout changes it and fails here first.
        int count = DataBinderMapperImpl.layoutIdToIndex.size();
        assertEquals(43, count);
        for (int i = 0; i < count; i++) {
            int layoutId = DataBinderMapperImpl.layoutIdToIndex.keyAt(i);
            String name = res.getResourceEntryName(layoutId);
            // A null parent with false keeps each layout detached. A layout that yields no binding
            // fails the next check under its resource name.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            assertNotNull(name, binding.getRoot());
            // Running the binding expressions now makes a failing expression surface within this
            // layout's iteration.
            binding.executePendingBindings();
            int bound = 0;
            // Walks from the generated class up to, but not including, ViewDataBinding, so fields
            // declared on an intermediate binding superclass are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Only public instance fields of View or binding type count. Each must be
                    // non-null, so a view missing from the layout fails with the layout and field
                    // name.
                    if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers())) continue;
                    if (!View.class.isAssignableFrom(f.getType()) && !ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                    bound++;
                }
            }
            // These layouts have no bound view field, so a count of zero is accepted only for
            // them.
            boolean rootOnly = name.equals("activity_splash") || name.equals("activity_onboarding")
                    || name.equals("fragment_splash") || name.equals("dialog_capture_result")
                    || name.equals("dialog_missing_workers");
            assertTrue(name + " binds no view", rootOnly || bound > 0);
        }
    }

    @Test
    public void variablesReachTheirViews() {
        LayoutMusterRollBinding musterRoll = DataBindingUtil.inflate(inflater, R.layout.layout_muster_roll, null, false);
        // setVariable reports whether the layout declares the variable, and the value is passed as
        // a plain String.
        assertTrue(musterRoll.setVariable(BR.muster_roll, "MR-1001"));
        musterRoll.executePendingBindings();
        assertEquals("MR-1001", musterRoll.musterRollText.getText().toString());

        LayoutModuleBinding module = DataBindingUtil.inflate(inflater, R.layout.layout_module, null, false);
        module.setModule(new Module("Data Entry", R.drawable.ic_data_entry));
        module.executePendingBindings();
        assertEquals("Data Entry", module.moduleTitle.getText().toString());

        // The layout is given here by its literal id, and the included module layout is reached
        // through secondModuleBinding.
        ActivityMasterDataBinding masterData = DataBindingUtil.inflate(inflater, 2131492899, null, false);
        masterData.secondModuleBinding.setModule(new Module("View Muster Rolls", R.drawable.ic_view));
        masterData.executePendingBindings();
        assertEquals("View Muster Rolls", ((TextView) masterData.secondModuleBinding.moduleTitle).getText().toString());
        assertEquals(2131296790, masterData.spinner.getId());
    }

    @Test
    public void literalIdsResolveToTheirResources() {
        Resources res = inflater.getContext().getResources();
        // Each literal id must still name the same resource, so a change that renumbers R fails
        // here.
        assertEquals("com.selteza.nmms:string/logout_confirmation", res.getResourceName(2131951758));
        assertEquals("com.selteza.nmms:layout/layout_otp_dialog", res.getResourceName(2131492952));
        assertEquals("com.selteza.nmms:drawable/ic_data_entry", res.getResourceName(2131165364));
        assertEquals(R.id.btnSubmit, 2131296373);
        ActivityDashboardBinding dashboard = DataBindingUtil.inflate(inflater, R.layout.activity_dashboard, null, false);
        // The four drawer items that DashboardActivity.onNavigationItemSelected switches on.
        for (int item : new int[] {2131296648, 2131296652, 2131296653, 2131296655}) {
            assertNotNull(dashboard.navigationView.getMenu().findItem(item));
        }
    }
}
