/*
 * Drives the app's entry flow end to end under Robolectric, against the server that AppHost starts
 * before each test. Each test builds the splash, follows it to the login screen and signs in or
 * enters as a guest. It then checks what the next screens show, what Settings holds, or what the
 * server's store recorded. loginScreen and login are public and static, so other test classes
 * reuse them to reach a signed-in main screen. Several tests change the store's tables before or
 * after logging in to steer the app into edge cases: no gym, a gym without offers, or a token the
 * server has dropped.
 */
package com.fennovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.fennovel.tools.Settings;
import com.fennovel.ui.activities.HomeActivity;
import com.fennovel.ui.activities.HomeTrainerActivity;
import com.fennovel.ui.activities.HomeUserActivity;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.SplashActivity;
import com.fennovel.ui.activities.category.CategoriesListActivity;
import com.fennovel.ui.activities.classes.ClassesListActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.registration.LoginActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the splash fetches the gym; log in as each role, or enter as a guest; forgot
 * password; the home screens; sign out, a refused token, a gym that is gone and changing gym.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHost {

    /**
     * Starts the splash, waits for it to start its next screen and launches that screen; fails
     * unless the screen is the login.
     */
    public static LoginActivity loginScreen() {
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    /**
     * Clears the saved session before the splash runs, so each call starts signed out even after
     * an earlier login in the same test. It then fills both fields, signs in and launches the main
     * screen that the login starts.
     */
    public static MainActivity login(String user, String password) {
        new Settings(ApplicationProvider.getApplicationContext()).logout();
        LoginActivity login = loginScreen();
        ((TextView) login.findViewById(R.id.username)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        return follow(login, MainActivity.class);
    }

    /**
     * Class name of the activity that the tab host's current tab would start; tests compare it
     * with a role's expected home without launching the tab.
     */
    private static String homeTab(MainActivity main) {
        return shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
    }

    /**
     * Logs in three times in a row, once for each role, and checks that the current tab points at
     * that role's own home activity.
     */
    @Test
    public void eachRoleLogsIntoItsHome() {
        LoginActivity login = loginScreen();
        // The gym's name is already in Settings when the login screen opens, so the splash's fetch
        // has been stored by then.
        assertEquals("Ocean Gym", new Settings(login).getGymSetting().getName());
        MainActivity admin = login("admin", "admin123");
        assertEquals("Adam Admin", ((TextView) admin.findViewById(R.id.customer_name)).getText().toString());
        assertEquals(HomeActivity.class.getName(), homeTab(admin));
        // The tab's indicator view holds its label in a child with id text, which must read the
        // localized Home string.
        View tab = shadowOf(shadowOf(admin.getTabHost()).getCurrentTabSpec()).getIndicatorAsView();
        assertEquals(admin.getString(R.string.Home), ((TextView) tab.findViewById(R.id.text)).getText().toString());
        assertEquals(HomeTrainerActivity.class.getName(), homeTab(login("trainer", "trainer123")));
        assertEquals(HomeUserActivity.class.getName(), homeTab(login("member", "member123")));

        // Leaving the screen for a moment while the login runs still gets its reply.
        new Settings(login).logout();
        // A fresh splash and login instead of login(), so the pause and resume can fall between
        // the click and following the result.
        LoginActivity again = loginScreen();
        type(again, R.id.username, "trainer");
        type(again, R.id.password, "trainer123");
        again.findViewById(R.id.sign_in_button).performClick();
        // Pauses and resumes the login screen while its request is in flight; follow must still
        // see MainActivity started, so the reply can't be lost across the pause.
        leaveAndComeBack(again);
        follow(again, MainActivity.class);
    }

    @Test
    public void theServerDownLeavesTheSplashShowingNoInternet() {
        // With the server stopped before the splash starts, its gym fetch fails.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View noInternet = splash.findViewById(R.id.internet_lay);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
        // Three tries in all, then it waits without going on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // After three more seconds of idling, no screen has been started: the splash stays where
        // it is.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndEmptyFieldsSendNothing() {
        LoginActivity login = loginScreen();
        // With both fields empty, the click only sets errors: the required-field message on the
        // username and the invalid-password message on the password.
        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals(login.getString(R.string.error_field_required), ((TextView) login.findViewById(R.id.username)).getError().toString());
        assertEquals(login.getString(R.string.error_invalid_password), ((EditText) login.findViewById(R.id.password)).getError().toString());

        ((TextView) login.findViewById(R.id.username)).setText("member");
        ((TextView) login.findViewById(R.id.password)).setText("wrongpass");
        login.findViewById(R.id.sign_in_button).performClick();
        // The server's message is looked for among all texts on screen, whichever view shows it.
        waitFor(() -> texts(login).contains("The user name or password is incorrect"));
        // A refused login leaves no customer session saved.
        assertFalse(new Settings(login).isCustomerLogin());
    }

    @Test
    public void forgotPasswordSendsAValidEmail() {
        LoginActivity login = loginScreen();
        // The forgot-password sheet is a dialog; idling lets it show before it is taken as the
        // latest dialog.
        login.findViewById(R.id.forgetPassword).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText email = sheet.findViewById(R.id.email_sign_in_button);
        // A click on the field itself checks it: an address with nothing after the @ gets the
        // invalid-email error.
        email.setText("member@");
        email.performClick();
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        email.setText("member@ocean.gym");
        sheet.findViewById(R.id.send).performClick();
        // Success is judged on the server: one row appears in its password_resets table.
        waitFor(() -> server.store().table("password_resets").size() == 1);
    }

    @Test
    public void aGuestEntersWithoutAnAccountAndIsSentToLogIn() {
        LoginActivity login = loginScreen();
        // Tapping signUp with no credentials goes straight to the main screen, whose tab is the
        // trainer home and whose drawer shows the login entry in place of sign-out.
        login.findViewById(R.id.signUp).performClick();
        MainActivity main = follow(login, MainActivity.class);
        assertEquals(HomeTrainerActivity.class.getName(), homeTab(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginLay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.SignOutLay).getVisibility());
        // The sign-in entry sends the guest back to the login screen.
        main.findViewById(R.id.signIn_SignUp).performClick();
        follow(main, LoginActivity.class);
    }

    @Test
    public void homeShowsTheGymsCountsAndNewsSlider() {
        // launchTab starts the admin's home tab with the main screen as its parent, as the tab
        // host would.
        HomeActivity home = launchTab(login("admin", "admin123"));
        TextView news = home.findViewById(R.id.news_count);
        // The news count is polled until the reply has filled it; the trainers count is then read
        // without a wait of its own.
        waitFor(() -> "11".equals(news.getText().toString()));
        assertEquals("2", ((TextView) home.findViewById(R.id.trainers_count)).getText().toString());
        ViewPager slider = home.findViewById(R.id.home_slider_pager);
        // The slider's adapter is set when the slides arrive, and more than one page is expected.
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() > 1);
    }

    @Test
    public void loadingTheProfileKeepsTheDevicesPushToken() {
        // The device's token and the server's copy for user 3 are set to the same value before
        // login, so the final check shows that loading the profile kept it.
        new Settings(ApplicationProvider.getApplicationContext()).setCustomerPushNotificationToken("device-1");
        server.store().find("users", 3).addProperty("push_token", "device-1");
        MainActivity main = login("member", "member123");
        // The profile has loaded once the name shows and the loader is gone, so the server's value
        // is read only after that.
        waitFor(() -> "Mona Member".equals(((TextView) main.findViewById(R.id.customer_name)).getText().toString())
                && main.findViewById(R.id.progress_loader).getVisibility() == View.GONE);
        assertEquals("device-1", server.store().find("users", 3).get("push_token").getAsString());
    }

    @Test
    public void theClassesTileAndTheReservationsEntryOpenTheirTabsInAGymWithoutOffers() {
        // With offers removed from the first gym's features, the app runs in a gym without offers.
        server.store().table("gyms").get(0).getAsJsonArray("features").remove(new JsonPrimitive("offers"));
        MainActivity admin = login("admin", "admin123");
        // The classes tile switches the main screen's current tab and starts no activity, so the
        // tab is checked with homeTab rather than follow.
        launchTab(admin).findViewById(R.id.classes_lay).performClick();
        assertEquals(ClassesListActivity.class.getName(), homeTab(admin));
        // The reservations entry on the main screen also switches the tab, here to the categories
        // list.
        admin.findViewById(R.id.timeSlotsLay).performClick();
        assertEquals(CategoriesListActivity.class.getName(), homeTab(admin));
    }

    @Test
    public void aFirstStartThatFindsNoGymOpensTheGymListForAGuest() {
        // With the gyms table empty, the splash still reaches the login, and entering as a guest
        // goes on to the gym list.
        server.store().table("gyms").clear();
        LoginActivity login = loginScreen();
        login.findViewById(R.id.signUp).performClick();
        follow(follow(login, MainActivity.class), GymListActivity.class);
    }

    @Test
    public void signOutTellsTheServerAndOpensLogin() {
        MainActivity main = login("member", "member123");
        // Sign out asks first in a dialog; its positive button confirms.
        main.findViewById(R.id.SignOutLay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        follow(main, LoginActivity.class);
        assertFalse(new Settings(main).isCustomerLogin());
    }

    @Test
    public void aRefusedTokenSignsOutAndAGoneGymOpensTheGymList() {
        MainActivity main = login("member", "member123");
        // Drops the saved token on the server. The saved header value begins with bearer and a
        // space, 7 characters, which are cut off first: "bearer abc" gives "abc".
        server.store().logout(new Settings(main).getCustomerTokenBearer().substring("bearer ".length()));
        // The next start: the main screen loads the profile with the refused token.
        follow(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
        // A refused token also clears the saved session.
        assertFalse(new Settings(main).isCustomerLogin());

        main = login("member", "member123");
        // With the gyms cleared after login, the home tab's load finds no gym; it opens the gym
        // list and the session is cleared.
        server.store().table("gyms").clear();
        Activity home = launchTab(main);
        follow(home, GymListActivity.class);
        assertFalse(new Settings(main).isCustomerLogin());
    }

    @Test
    public void changingGymFindsTheGymByItsCode() {
        MainActivity main = login("admin", "admin123");
        // The gym list moves on to the login without any input from the test, and the gym saved
        // then has the expected name.
        main.findViewById(R.id.changeGymLay).performClick();
        GymListActivity gyms = follow(main, GymListActivity.class);
        LoginActivity login = follow(gyms, LoginActivity.class);
        assertEquals("Ocean Gym", new Settings(login).getGymSetting().getName());
    }
}
