package com.fennovel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fennovel.tools.Settings;
import com.fennovel.ui.activities.HomeActivity;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.SplashActivity;
import com.fennovel.ui.activities.registration.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash fetches the gym, the login screen, and a login into the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHost {

    @Test
    public void splashFetchesTheGymThenLoginOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = follow(splash, LoginActivity.class);
        assertEquals("Ocean Gym", new Settings(login).getGymSetting().getName());

        ((TextView) login.findViewById(R.id.username)).setText("admin");
        ((TextView) login.findViewById(R.id.password)).setText("admin123");
        login.findViewById(R.id.sign_in_button).performClick();
        MainActivity main = follow(login, MainActivity.class);
        assertEquals("Adam Admin", ((TextView) main.findViewById(R.id.customer_name)).getText().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(main.getTabHost()).getCurrentTabSpec() == null ? null
                : shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
    }
}
