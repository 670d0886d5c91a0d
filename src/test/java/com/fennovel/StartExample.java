package com.fennovel;

import android.app.Activity;
import android.widget.TextView;

import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.SplashActivity;
import com.fennovel.ui.activities.registration.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: the gym server's replacement is up (AppHost), the app
 * starts at SplashActivity under Robolectric, and each screen it opens is printed with the texts it
 * shows: the login screen, then, logged in with each seeded account, the main screen and its home
 * tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends AppHost {

    /**
     * One line per screen: its class's simple name, then every text it shows.
     */
    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen));
    }

    @Test
    public void start() {
        for (String[] account : new String[][]{{"admin", "admin123"}, {"trainer", "trainer123"}, {"member", "member123"}}) {
            // Each pass starts logged out, so the splash leads to the login screen again instead
            // of carrying the previous account over.
            new com.fennovel.tools.Settings(org.robolectric.RuntimeEnvironment.getApplication()).logout();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(splash);
            LoginActivity login = follow(splash, LoginActivity.class);
            print(login);
            System.out.println("-- logging in as " + account[0]);
            ((TextView) login.findViewById(R.id.username)).setText(account[0]);
            ((TextView) login.findViewById(R.id.password)).setText(account[1]);
            login.findViewById(R.id.sign_in_button).performClick();
            MainActivity main = follow(login, MainActivity.class);
            print(main);
            // Android's TabHost would start the current tab's screen; the host does it here.
            Activity home = launchTab(main);
            // The home tab fills in from the server after it starts; waiting for more than three
            // texts keeps the print from showing only the screen's fixed labels.
            waitFor(() -> texts(home).size() > 3);
            print(home);
        }
    }
}
