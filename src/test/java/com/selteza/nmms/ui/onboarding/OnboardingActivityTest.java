/*
 * Checks that the onboarding activity first shows the splash destination in its navigation host,
 * and moves to the login destination only once the splash time has passed on the main looper's
 * clock. Robolectric's main looper runs delayed tasks only when the test advances it, so the test
 * controls when the switch may happen.
 */
package com.selteza.nmms.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.ui.onboarding.screens.LoginFragment;
import com.selteza.nmms.ui.onboarding.screens.SplashFragment;
import com.selteza.nmms.utilities.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * J21: the onboarding screens open on the splash fragment, which moves to the login fragment once
 * its time is up.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void opensOnTheSplashFragmentThenMovesToLogin() {
        Phone.normalSettings();
        // setup() takes the activity through create, start and resume, so the navigation host has
        // inflated its graph and shown its start destination.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_onboarding);
        assertNotNull(host);
        NavController navController = host.getNavController();

        assertEquals(R.id.splashFragment, navController.getCurrentDestination().getId());
        // The primary navigation fragment is the one the host currently shows, so this checks the
        // fragment itself as well as the destination id.
        assertEquals(SplashFragment.class, host.getChildFragmentManager().getPrimaryNavigationFragment().getClass());

        // Not yet: the splash waits its full time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_SCREEN_TIME - 100));
        assertEquals(R.id.splashFragment, navController.getCurrentDestination().getId());

        // The clock now stands at SPLASH_SCREEN_TIME + 100 ms, so a switch delayed by exactly the
        // splash time must happen within this 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.id.loginFragment, navController.getCurrentDestination().getId());
        LoginFragment login = (LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A non-null login button shows that the login fragment's view has been inflated, not just
        // that the destination changed.
        assertNotNull(login.getView().findViewById(R.id.btn_login));
    }
}
