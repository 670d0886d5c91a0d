/*
 * Exercises the gym-wide screens under Robolectric against AppHost's server: the gym's info and
 * its editing, rating, app settings, contact, BMI, sharing, the notification inbox and push
 * messages. Most tests reach a screen through drawer from a logged-in MainActivity, act on its
 * views, then wait for the server's store or the screen's texts to change. Results that cannot
 * come from a real screen here, such as a map pick, are fed back through Robolectric shadows, and
 * started intents are checked with nextStarted. The seeded gym is record 1 of gyms and the member
 * is user 3.
 */
package com.fennovel.gym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.tools.Settings;
import com.fennovel.ui.activities.CountryCityActivity;
import com.fennovel.ui.activities.InfoActivity;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.MapActivity;
import com.fennovel.ui.activities.SplashActivity;
import com.fennovel.ui.activities.classes.ClassesDetailsActivity;
import com.fennovel.ui.activities.customer.ChangePasswordActivity;
import com.fennovel.ui.activities.gym.GymRateActivity;
import com.fennovel.ui.activities.gym.GymUpdateActivity;
import com.fennovel.ui.activities.info.AppSettingActivity;
import com.fennovel.ui.activities.info.BMICalculationActivity;
import com.fennovel.ui.activities.info.ContactUsActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.activities.news.NewsDetailsActivity;
import com.fennovel.ui.activities.notification.NotificationsActivity;
import com.fennovel.ui.activities.notification.NotificationsDetailsActivity;
import com.fennovel.ui.activities.nutrition.PlansActivity;
import com.fennovel.ui.activities.offer.OffersDetailsActivity;
import com.fennovel.ui.activities.product.ProductsListActivity;
import com.fennovel.ui.activities.registration.LoginActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.users.UsersChatActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.components.PushMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The gym's information and its editing, rating, the app's settings, contact, BMI, notifications and push. */
@RunWith(RobolectricTestRunner.class)
public class GymTest extends AppHost {

    /**
     * Fetches gym 1 from the store on each call, so assertions see the values the server last
     * wrote.
     */
    private JsonObject gym() {
        return server.store().find("gyms", 1);
    }

    private static Dialog dialog() {
        // Idles the main looper first, so a dialog opened by the last click is showing before it
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void gymInfoShowsTheGymsTextsPhonesAndSocialLinks() {
        // A member opens the info screen from the drawer; the update button stays hidden for this
        // role, and the seeded gym has two phones.
        InfoActivity info = drawer(StartTest.login("member", "member123"), R.id.AboutUsLay, InfoActivity.class);
        waitFor(() -> texts(info).contains("Ocean Gym"));
        assertTrue(texts(info).contains("A gym by the sea, open every day."));
        assertEquals(2, count(info.findViewById(R.id.recyclerview)));
        assertEquals(View.GONE, info.findViewById(R.id.updateGym).getVisibility());
        // The Facebook button starts an intent whose data is the stored Facebook link.
        info.findViewById(R.id.facebook_btn).performClick();
        assertEquals("https://facebook.com/oceangym", nextStarted(info).getDataString());
    }

    @Test
    public void anAdminEditsTheGymItsImagesPlaceAndPhones() {
        // An admin sees the update button, and the edit form is filled from the server before
        // anything is typed.
        InfoActivity info = drawer(StartTest.login("admin", "admin123"), R.id.AboutUsLay, InfoActivity.class);
        waitFor(() -> texts(info).contains("Ocean Gym"));
        info.findViewById(R.id.updateGym).performClick();
        GymUpdateActivity edit = follow(info, GymUpdateActivity.class);
        waitFor(() -> "Ocean Gym".equals(text(edit.findViewById(R.id.gym_name_en))));
        // An address without a domain, ocean@, must be refused with a field error on the email.
        type(edit, R.id.email, "ocean@");
        edit.findViewById(R.id.update).performClick();
        assertNotNull(((TextView) edit.findViewById(R.id.email)).getError());
        type(edit, R.id.email, "team@ocean.gym");
        type(edit, R.id.gym_name_en, "Ocean Fitness");
        type(edit, R.id.capacity, "150");
        type(edit, R.id.instagramSocial, "https://instagram.com/oceanfit");
        // The valid save writes name, capacity and email to gym 1; the name is awaited because it
        // changes only after the server answers.
        edit.findViewById(R.id.update).performClick();
        waitFor(() -> "Ocean Fitness".equals(gym().get("en_name").getAsString()));
        assertEquals("150", gym().get("capacity").getAsString());
        assertEquals("team@ocean.gym", gym().get("email").getAsString());

        // Picking a photo and then a cover each updates gym 1 straight away, without another press
        // of update.
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> gym().has("image"));
        pickImage(edit, R.id.customer_cover);
        waitFor(() -> gym().has("cover"));

        // Google's map can't draw here: its answer is handed back as MapActivity would.
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location permissions are granted and GPS enabled so detectLocation opens MapActivity;
        // its result is then delivered by hand with LAT and LNG as strings, and the gym's lat is
        // stored as 31.25.
        shadowOf((LocationManager) edit.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        edit.findViewById(R.id.detectLocation).performClick();
        Intent map = nextStarted(edit);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(edit).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("LAT", "31.25").putExtra("LNG", "29.97"));
        waitFor(() -> "31.25".equals(gym().get("lat").getAsString()));

        RecyclerView phones = edit.findViewById(R.id.recyclerview);
        // The phone dialog adds a third number to the two seeded ones; row 2, the new number, is
        // then edited through the same dialog, and deleting row 0 leaves two numbers in both the
        // store and the list.
        edit.findViewById(R.id.addMobile).performClick();
        ((TextView) dialog().findViewById(R.id.phone)).setText("01000000009");
        dialog().findViewById(R.id.add).performClick();
        waitFor(() -> count(phones) == 3);
        row(phones, 2).findViewById(R.id.edit).performClick();
        ((TextView) dialog().findViewById(R.id.phone)).setText("01000000010");
        dialog().findViewById(R.id.add).performClick();
        waitFor(() -> server.store().table("mobiles").stream().anyMatch(m -> "01000000010".equals(m.get("phone").getAsString())));
        row(phones, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> server.store().table("mobiles").size() == 2 && count(phones) == 2);

        // Going back returns a result that makes the info screen reload and show the new name.
        edit.onBackPressed();
        returnResult(info, edit);
        waitFor(() -> texts(info).contains("Ocean Fitness"));
    }

    @Test
    public void membersRateAndCommentAGuestIsSentToLogInAndStaffOpenAnAuthor() {
        // Two seeded rates fill the comment list; setting the bar to 4 stores a third rate at
        // once, before any comment is written.
        GymRateActivity rate = drawer(StartTest.login("member", "member123"), R.id.RateGymLay, GymRateActivity.class);
        RecyclerView comments = rate.findViewById(R.id.recyclerview);
        waitFor(() -> count(comments) == 2);
        assertTrue(texts(rate).contains("Clean and friendly."));
        assertTrue(texts(rate).contains("Omar Member"));
        ((RatingBar) rate.findViewById(R.id.rate)).setRating(4);
        waitFor(() -> server.store().table("rates").size() == 3);
        // An empty comment is refused with a field error; a filled one lands on the member's own
        // rate, so user 3 still has exactly one rates row.
        rate.findViewById(R.id.submit_comment).performClick();
        assertNotNull(((TextView) rate.findViewById(R.id.comment_et)).getError());
        type(rate, R.id.comment_et, "Great coaches.");
        rate.findViewById(R.id.submit_comment).performClick();
        waitFor(() -> count(comments) == 3);
        List<JsonObject> rates = server.store().where("rates", r -> r.get("user_id").getAsInt() == 3);
        assertEquals(1, rates.size());
        assertEquals("Great coaches.", rates.get(0).get("comment").getAsString());
        // A later rating keeps the comment.
        ((RatingBar) rate.findViewById(R.id.rate)).setRating(5);
        // A new rating updates that same row's rate to 5 and leaves its comment as it was.
        waitFor(() -> rates.get(0).get("rate").getAsFloat() == 5);
        assertEquals("Great coaches.", rates.get(0).get("comment").getAsString());
        // Coming back to the screen resets the bar, which is no rating.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(rate);
        // settled lets any work started by the resume run before the stored rate is checked to be
        // unchanged at 5.
        settled(rate);
        assertEquals(5, rates.get(0).get("rate").getAsFloat(), 0);

        GymRateActivity staff = drawer(StartTest.login("admin", "admin123"), R.id.RateGymLay, GymRateActivity.class);
        // Staff tapping a comment open the author's profile screen.
        row(staff.findViewById(R.id.recyclerview), 0).performClick();
        assertEquals(UsersProfileActivity.class.getName(), nextStarted(staff).getComponent().getClassName());

        // After logging out, signUp continues as a guest, whose rating attempt starts the login
        // screen instead of storing a rate.
        new Settings(ApplicationProvider.getApplicationContext()).logout();
        LoginActivity login = StartTest.loginScreen();
        login.findViewById(R.id.signUp).performClick();
        GymRateActivity guest = drawer(follow(login, MainActivity.class), R.id.RateGymLay, GymRateActivity.class);
        ((RatingBar) guest.findViewById(R.id.rate)).setRating(3);
        follow(guest, LoginActivity.class);
        // Back from the login screen, the guest is not sent there again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(guest);
        assertNull(shadowOf(guest).getNextStartedActivity());
    }

    @Test
    public void settingsChangeLanguageCountryNotificationsAndPassword() {
        MainActivity main = StartTest.login("member", "member123");
        AppSettingActivity settings = drawer(main, R.id.SettingLay, AppSettingActivity.class);
        Settings stored = new Settings(settings);

        // Toggling the switch writes is_notification for user 3 as 0 and then 1, each awaited
        // because the store changes only after the request.
        CompoundButton notifications = settings.findViewById(R.id.enableNotification);
        notifications.setChecked(false);
        waitFor(() -> server.store().find("users", 3).get("is_notification").getAsInt() == 0);
        notifications.setChecked(true);
        waitFor(() -> server.store().find("users", 3).get("is_notification").getAsInt() == 1);

        // Country row 1 and then city row 0 are picked; the returned result sets the stored
        // country to Saudi Arabia and the currency to SAR.
        settings.findViewById(R.id.CountryLay).performClick();
        CountryCityActivity countries = follow(settings, CountryCityActivity.class);
        RecyclerView rows = countries.findViewById(R.id.recyclerview_country);
        waitFor(() -> count(rows) == 2);
        row(rows, 1).performClick();
        RecyclerView cities = countries.findViewById(R.id.recyclerview_city);
        waitFor(() -> count(cities) == 2);
        row(cities, 0).performClick();
        returnResult(settings, countries);
        assertEquals("Saudi Arabia", stored.getCountry().getName());
        assertEquals("SAR", stored.getCurrency());

        settings.findViewById(R.id.passwordLay).performClick();
        ChangePasswordActivity password = follow(settings, ChangePasswordActivity.class);
        // The new and confirm passwords differ, so the confirm field gets an error; once they
        // match, the wrong old password brings back the server's message, and the right one stores
        // member456 for user 3.
        type(password, R.id.old_password, "wrong123");
        type(password, R.id.new_password, "member456");
        type(password, R.id.confirm_password, "member457");
        password.findViewById(R.id.resetPasswordBtn).performClick();
        assertNotNull(((TextView) password.findViewById(R.id.confirm_password)).getError());
        type(password, R.id.confirm_password, "member456");
        password.findViewById(R.id.resetPasswordBtn).performClick();
        waitFor(() -> texts(password).contains("The old password is incorrect"));
        type(password, R.id.old_password, "member123");
        password.findViewById(R.id.resetPasswordBtn).performClick();
        waitFor(() -> "member456".equals(server.store().find("users", 3).get("password").getAsString()));

        settings.findViewById(R.id.TermsLay).performClick();
        // Terms open in a dialog whose window holds a RecyclerView with two rows.
        assertEquals(2, count(find(dialog().getWindow().getDecorView(), RecyclerView.class)));
        settings.findViewById(R.id.AboutUsLay).performClick();
        assertEquals(InfoActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        settings.findViewById(R.id.LanguageLay).performClick();
        // The language chooser is a fragment, so after idling the looper the test scans the
        // fragment manager for the fragment whose view holds the Arabic button and clicks it.
        shadowOf(Looper.getMainLooper()).idle();
        settings.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && f.getView().findViewById(R.id.Arabic) != null).findFirst().get().getView().findViewById(R.id.Arabic).performClick();
        assertEquals("ar", stored.getLanguage());
        // Choosing Arabic stores ar; the info screen opened afterwards shows the gym's Arabic name
        // and lays out right to left.
        InfoActivity arabic = drawer(main, R.id.AboutUsLay, InfoActivity.class);
        waitFor(() -> texts(arabic).contains("نادي المحيط"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());

        settings.findViewById(R.id.SignOutLay).performClick();
        confirm();
        // Back before the server has answered: the sign-out still goes through.
        settings.onBackPressed();
        // The stored login flag turning false is what proves the sign-out finished.
        waitFor(() -> !stored.isCustomerLogin());
    }

    @Test
    public void contactUsSendsAValidMessageOnly() {
        ContactUsActivity contact = drawer(StartTest.login("member", "member123"), R.id.ContactUsLay, ContactUsActivity.class);
        // Name and phone are valid but the email lacks a domain and the enquiry is empty, so both
        // fields get errors; fixing them stores exactly one message holding the enquiry text.
        type(contact, R.id.name, "Mona");
        type(contact, R.id.email, "mona@");
        type(contact, R.id.phone, "01033333333");
        contact.findViewById(R.id.submit).performClick();
        assertNotNull(((TextView) contact.findViewById(R.id.email)).getError());
        assertNotNull(((TextView) contact.findViewById(R.id.enquiry)).getError());
        type(contact, R.id.email, "mona@mail.com");
        type(contact, R.id.enquiry, "Is the pool open on Fridays?");
        contact.findViewById(R.id.submit).performClick();
        waitFor(() -> server.store().table("contact_messages").size() == 1);
        assertEquals("Is the pool open on Fridays?", server.store().table("contact_messages").get(0).get("message").getAsString());
    }

    @Test
    public void bmiGivesTheIndexAndItsCategoryAndEmptyFieldsAreRefused() {
        BMICalculationActivity bmi = drawer(StartTest.login("member", "member123"), R.id.BMILay, BMICalculationActivity.class);
        // An empty form flags the weight field.
        bmi.findViewById(R.id.Calculate).performClick();
        assertNotNull(((TextView) bmi.findViewById(R.id.Weight_et)).getError());
        type(bmi, R.id.Height_et, "175");
        type(bmi, R.id.Weight_et, "78");
        // 175 cm and 78 kg give 78 / 1.75² = 78 / 3.0625 ≈ 25.47, shown rounded to one decimal in
        // brackets as (25.5), with the category text BMII3.
        bmi.findViewById(R.id.Calculate).performClick();
        assertEquals("(25.5)", text(dialog().findViewById(R.id.result_num)));
        assertEquals(bmi.getString(R.string.BMII3), text(dialog().findViewById(R.id.result_text)));
    }

    @Test
    public void shareAndRateTheApp() {
        MainActivity main = StartTest.login("member", "member123");
        // Sharing starts a chooser wrapping an ACTION_SEND intent; rating opens a link ending in
        // the app's package id.
        main.findViewById(R.id.ShareLay).performClick();
        Intent share = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        main.findViewById(R.id.RateLay).performClick();
        assertTrue(nextStarted(main).getDataString().endsWith("details?id=com.fennovel"));
    }

    @Test
    public void theInboxListsTheUsersNotificationsAndEachOpensItsScreen() {
        MainActivity main = StartTest.login("member", "member123");
        // The inbox must list nine seeded notifications, one for each target screen below, in row
        // order.
        main.findViewById(R.id.toolbarNotification).performClick();
        NotificationsActivity inbox = follow(main, NotificationsActivity.class);
        RecyclerView rows = inbox.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 9);
        Class<?>[] screens = {UsersProfileActivity.class, ImageActivity.class, PlansActivity.class, ProductsListActivity.class,
                SubscriptionActivity.class, ClassesDetailsActivity.class, OffersDetailsActivity.class, NewsDetailsActivity.class,
                NotificationsDetailsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each row tap must start its own screen; follow returns that activity, and the cast
            // only narrows the generic type.
            row(rows, i).performClick();
            Activity screen = follow(inbox, (Class<Activity>) screens[i]);
            assertNotNull(screen);
        }
    }

    @Test
    public void aPushIsPostedCountedAndItsTapGoesThroughTheSplashToItsScreen() {
        MainActivity main = StartTest.login("member", "member123");
        // The service is created directly and handed a data message for class 1; it must post one
        // notification, raise the badge count to 1 and point the notification at
        // ClassesDetailsActivity.
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("ocean").addData("title", "Spinning").addData("message", "Starts at eight")
                .addData("object", "class").addData("object_id", "1").build());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(1, Settings.getBadgeCount(main));
        Intent target = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ClassesDetailsActivity.class.getName(), target.getComponent().getClassName());

        // A tap while the app is closed starts the launcher with the message's data.
        SplashActivity splash = launch(new Intent(main, SplashActivity.class).putExtra("action", "open")
                .putExtra("object", "offers").putExtra("object_id", "1").putExtra("title", "Summer offer"));
        // The splash starts two activities, MainActivity and the offer screen, in an order the
        // test does not assume; whichever intent is not MainActivity is launched as the screen.
        Intent first = nextStarted(splash);
        Intent second = nextStarted(splash);
        Intent screen = first.getComponent().getClassName().equals(MainActivity.class.getName()) ? second : first;
        assertEquals(MainActivity.class.getName(), (screen == first ? second : first).getComponent().getClassName());
        OffersDetailsActivity offer = launch(screen);
        // The offer screen must show the title passed through the splash.
        waitFor(() -> texts(offer).contains("Summer offer"));
    }

    @Test
    public void anAdminPushesAMessageToChosenMembers() {
        MainActivity main = StartTest.login("admin", "admin123");
        // The push screen lists three members; sendMessage is pressed once before any selection,
        // then rows 0 and 2 are picked and the title and body typed.
        main.findViewById(R.id.toolbarPush).performClick();
        UsersChatActivity push = follow(main, UsersChatActivity.class);
        RecyclerView members = push.findViewById(R.id.recyclerview_users);
        waitFor(() -> count(members) == 3);
        push.findViewById(R.id.sendMessage).performClick();
        row(members, 0).performClick();
        row(members, 2).performClick();
        type(push, R.id.title_body, "Pool closed");
        type(push, R.id.enquiry, "The pool is closed on Friday.");
        push.findViewById(R.id.sendMessage).performClick();
        // Sending stores one notification per chosen member, two in all, and exactly one of them
        // is for user 3.
        waitFor(() -> server.store().where("notifications", n -> "Pool closed".equals(n.get("title").getAsString())).size() == 2);
        assertEquals(1, server.store().where("notifications", n -> "Pool closed".equals(n.get("title").getAsString())
                && n.get("user_id").getAsInt() == 3).size());
    }
}
