/*
 * Robolectric tests run the staff's user screens, the card scanner and a member's own profile
 * against an in-process server, checking both views and the "users" rows the server stores. Staff
 * tests start from usersList, which logs in as admin and opens the users list from the drawer,
 * while member tests log in as the member and use the Me tab. Each edit is checked in the store
 * through user, which reads a row by id. Like the app, the tests wait for replies with waitFor,
 * and they hand results back with returnResult so that the list screens reload.
 */
package com.fennovel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.HomeActivity;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.chat.ChatDetailsActivity;
import com.fennovel.ui.activities.customer.ProfileActivity;
import com.fennovel.ui.activities.customer.ProfileUpdateActivity;
import com.fennovel.ui.activities.users.UserAddActivity;
import com.fennovel.ui.activities.users.UsersChangePasswordActivity;
import com.fennovel.ui.activities.users.UsersExpiredActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.activities.users.UsersUpdateActivity;
import com.fennovel.ui.activities.wallet.WalletScannerActivity;
import com.fennovel.ui.fragments.SubscriptionUpdateFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The gym's users as the staff keep them, the card scan, and a user's own profile. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest extends AppHost {

    /**
     * Reads the users row with that id; after a delete the test expects null here.
     */
    private JsonObject user(int id) {
        return server.store().find("users", id);
    }

    /**
     * Each call logs in again as admin, so every test starts from its own session.
     */
    private static UsersListActivity usersList() {
        return drawer(StartTest.login("admin", "admin123"), R.id.users_lay, UsersListActivity.class);
    }

    @Test
    public void staffListAndSearchUsersAndAnAdminFiltersByRole() {
        UsersListActivity list = usersList();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 3);
        assertEquals("Laila Member", text(row(rows, 0).findViewById(R.id.name)));
        ((SearchView) list.findViewById(R.id.searchView)).setQuery("omar", false);
        // The lower-case query "omar" still finds "Omar Member".
        waitFor(() -> count(rows) == 1 && "Omar Member".equals(text(row(rows, 0).findViewById(R.id.name))));
        ((SearchView) list.findViewById(R.id.searchView)).setQuery("", false);
        // The role radios filter the list: admin gives two rows with Hana first, reception gives
        // one, Rana.
        list.findViewById(R.id.radio_admin).performClick();
        waitFor(() -> count(rows) == 2 && "Hana Admin".equals(text(row(rows, 0).findViewById(R.id.name))));
        list.findViewById(R.id.radio_reception).performClick();
        waitFor(() -> count(rows) == 1 && "Rana Reception".equals(text(row(rows, 0).findViewById(R.id.name))));
        row(rows, 0).performClick();
        UsersProfileActivity profile = follow(list, UsersProfileActivity.class);
        waitFor(() -> texts(profile).contains("Rana Reception"));
    }

    @Test
    public void anAdminAddsAMemberAReceptionUserAndAnAdmin() {
        UsersListActivity list = usersList();
        list.findViewById(R.id.add).performClick();
        UserAddActivity add = follow(list, UserAddActivity.class);
        type(add, R.id.firstname, "Yara Member");
        type(add, R.id.email, "yara@");
        type(add, R.id.mUserName, "yara");
        type(add, R.id.member_id, "45");
        type(add, R.id.mPasswordView, "123");
        type(add, R.id.phone, "01088888888");
        // One tap reports both bad fields at once: the email "yara@" and the three-character
        // password, each with its own message.
        add.findViewById(R.id.add).performClick();
        assertEquals(add.getString(R.string.error_invalid_email), ((TextView) add.findViewById(R.id.email)).getError().toString());
        assertEquals(add.getString(R.string.error_invalid_password), ((TextView) add.findViewById(R.id.mPasswordView)).getError().toString());
        type(add, R.id.email, "yara@ocean.gym");
        type(add, R.id.mPasswordView, "yara1234");
        pickImage(add, R.id.customer_photo);
        add.findViewById(R.id.add).performClick();
        returnResult(list, add);
        // The new member gets id 9 and the default role_id "1", keeping the typed member_id.
        JsonObject yara = user(9);
        assertEquals("45", yara.get("member_id").getAsString());
        assertEquals("1", yara.get("role_id").getAsString());
        assertNotNull(yara.get("image"));

        // Each pass adds one staff user and waits for the add screen to finish, so the ids come in
        // order: 10 for reception and 11 for admin.
        for (int radio : new int[]{R.id.radio_reception, R.id.radio_admin}) {
            list.findViewById(R.id.add).performClick();
            UserAddActivity staff = follow(list, UserAddActivity.class);
            staff.findViewById(radio).performClick();
            type(staff, R.id.firstname, "Staff " + radio);
            type(staff, R.id.email, radio + "@ocean.gym");
            type(staff, R.id.mUserName, "staff" + radio);
            type(staff, R.id.mPasswordView, "staff1234");
            type(staff, R.id.phone, "01099999999");
            staff.findViewById(R.id.add).performClick();
            waitFor(staff::isFinishing);
        }
        // Reception users are stored with role_id "4" and admins with "2".
        assertEquals("4", user(10).get("role_id").getAsString());
        assertEquals("2", user(11).get("role_id").getAsString());
        // The same email again is refused by the server, and the screen says so.
        list.findViewById(R.id.add).performClick();
        UserAddActivity again = follow(list, UserAddActivity.class);
        type(again, R.id.firstname, "Yara Again");
        type(again, R.id.email, "yara@ocean.gym");
        type(again, R.id.mUserName, "yara2");
        type(again, R.id.member_id, "46");
        type(again, R.id.mPasswordView, "yara1234");
        type(again, R.id.phone, "01088888888");
        again.findViewById(R.id.add).performClick();
        // The email check passes on the screen; the refusal comes from the server and its message
        // is shown.
        waitFor(() -> texts(again).contains("The email has already been taken"));
    }

    @Test
    public void expiredMembersComeFromTheirExpiryDates() {
        HomeActivity home = launchTab(StartTest.login("admin", "admin123"));
        home.findViewById(R.id.expired_users_lay).performClick();
        UsersExpiredActivity expired = follow(home, UsersExpiredActivity.class);
        RecyclerView rows = expired.findViewById(R.id.recyclerview);
        // Both expired members are listed, Laila before Omar.
        waitFor(() -> count(rows) == 2);
        assertEquals("Laila Member", text(row(rows, 0).findViewById(R.id.name)));
        assertEquals("Omar Member", text(row(rows, 1).findViewById(R.id.name)));
    }

    @Test
    public void staffEditAUserSetAPasswordUpdateASubscriptionAndDeleteAUser() {
        UsersListActivity list = usersList();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Row 1 is Omar, whose row in the store is user 4.
        row(rows, 1).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit_btn);
        UsersUpdateActivity edit = follow(list, UsersUpdateActivity.class);
        type(edit, R.id.firstname, "Omar Hassan");
        type(edit, R.id.email, "omar@");
        edit.findViewById(R.id.save_button).performClick();
        // "omar@" fails on the screen and nothing is saved.
        assertNotNull(((TextView) edit.findViewById(R.id.email)).getError());
        type(edit, R.id.email, "omar.h@ocean.gym");
        edit.findViewById(R.id.save_button).performClick();
        // Leaving the screen for a moment while the save runs still gets its reply.
        leaveAndComeBack(edit);
        waitFor(edit::isFinishing);
        waitFor(() -> "Omar Hassan".equals(user(4).get("name").getAsString()));
        assertEquals("omar.h@ocean.gym", user(4).get("email").getAsString());
        // The photo still uploads from the finishing screen and lands on user 4.
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> user(4).has("image"));
        returnResult(list, edit);
        // Returning the result reloads the list, so row 1 shows the new name.
        waitFor(() -> "Omar Hassan".equals(text(row(rows, 1).findViewById(R.id.name))));

        row(rows, 1).findViewById(R.id.more_btn).performClick();
        choose(R.id.change_password_btn);
        UsersChangePasswordActivity password = follow(list, UsersChangePasswordActivity.class);
        type(password, R.id.new_password, "newpass1");
        type(password, R.id.confirm_password, "newpass2");
        // Mismatched passwords put the error on the confirm field; after they match, the store
        // holds "newpass1".
        password.findViewById(R.id.update).performClick();
        assertNotNull(((TextView) password.findViewById(R.id.confirm_password)).getError());
        type(password, R.id.confirm_password, "newpass1");
        password.findViewById(R.id.update).performClick();
        waitFor(() -> "newpass1".equals(user(4).get("password").getAsString()));

        row(rows, 1).findViewById(R.id.more_btn).performClick();
        choose(R.id.update_subscription_btn);
        // The menu choice shows the sheet through a fragment transaction, which only runs once the
        // main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SubscriptionUpdateFragment sheet = (SubscriptionUpdateFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionUpdateFragment).findFirst().get();
        // The date pickers hand their dates to the sheet.
        sheet.onDateSet(null, 2026, 11, 13);
        sheet.onDateSet(null, 2027, 2, 5);
        ((TextView) sheet.getView().findViewById(R.id.member_type)).setText("Gold");
        sheet.getView().findViewById(R.id.update).performClick();
        waitFor(() -> "2027-03-05".equals(user(4).get("expire_date").getAsString()));
        assertEquals("2026-12-13", user(4).get("subscribe_date").getAsString());
        assertEquals("Gold", user(4).get("member_type").getAsString());

        row(rows, 1).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete_user_btn);
        // Deleting a user needs no confirm step; the row leaves the store and the list drops to
        // two.
        waitFor(() -> user(4) == null);
        waitFor(() -> count(rows) == 2);
    }

    @Test
    public void theStaffViewOfAMemberGivesPointsResetsTheWalletAndOpensEachTab() {
        UsersListActivity list = usersList();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Row 2 is Mona, stored as user 3; her card number ends in 42.
        row(rows, 2).performClick();
        UsersProfileActivity profile = follow(list, UsersProfileActivity.class);
        waitFor(() -> texts(profile).contains("Mona Member"));
        assertTrue(texts(profile).contains("42"));

        profile.findViewById(R.id.updatePoints).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_message)).setText("25");
        ShadowDialog.getLatestDialog().findViewById(R.id.addCoins).performClick();
        waitFor(() -> "125".equals(user(3).get("wallet").getAsString()));
        profile.findViewById(R.id.updatePoints).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Reset clears the wallet to "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.removeWallet).performClick();
        waitFor(() -> "0".equals(user(3).get("wallet").getAsString()));

        profile.findViewById(R.id.call).performClick();
        // The call button only opens the dialer, and WhatsApp is opened by a link whose phone
        // parameter carries the number.
        assertEquals(Intent.ACTION_DIAL, nextStarted(profile).getAction());
        profile.findViewById(R.id.whatsapp_btn).performClick();
        assertTrue(nextStarted(profile).getDataString().endsWith("phone=+201033333333"));
        profile.findViewById(R.id.chat).performClick();
        assertEquals("3", follow(profile, ChatDetailsActivity.class).getIntent().getStringExtra("user_id"));
        // Each profile tab starts its own screen with the member's id, "3".
        for (int tab : new int[]{R.id.workout_tab, R.id.plans_tab, R.id.progress_tab, R.id.recharge_tab, R.id.service_tab}) {
            profile.findViewById(tab).performClick();
            assertEquals("3", nextStarted(profile).getStringExtra("customer_id"));
        }
    }

    @Test
    public void aScannedCardOpensItsMemberAndAnUnknownCodeSaysSo() {
        MainActivity main = StartTest.login("admin", "admin123");
        // The camera permission is granted beforehand so that the scanner opens directly.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The codes run in this order: "0042" opens a member's profile, and "999" matches no user.
        for (String code : new String[]{"0042", "999"}) {
            main.findViewById(R.id.toolbarBarcode).performClick();
            WalletScannerActivity scanner = follow(main, WalletScannerActivity.class);
            // The camera is a device: the scan's result is handed in as ZXing's view would.
            scanner.handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
            returnResult(main, scanner);
        }
        // The scan of "0042" opened the profile of customer 3, and the "999" scan left only a
        // toast.
        Intent opened = nextStarted(main);
        assertEquals(UsersProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("customer_id"));
        waitFor(() -> "No such user".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // A member's own icon shows the member's card.
        MainActivity member = StartTest.login("member", "member123");
        // For a member, the same toolbar icon shows a dialog with the member's own card, whose
        // text ends in 42.
        member.findViewById(R.id.toolbarBarcode).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.barcode_text)).getText().toString().endsWith("42"));
    }

    @Test
    public void aMemberSeesAndEditsTheOwnProfile() {
        MainActivity main = StartTest.login("member", "member123");
        // Home, Offers, Reserve, Classes, Me.
        main.getTabHost().setCurrentTab(4);
        ProfileActivity profile = launchTab(main);
        waitFor(() -> texts(profile).contains("Mona Member"));
        // Pulled down with no network, the spinner stops so that the user can pull again later.
        ConnectivityManager network = (ConnectivityManager) profile.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, pulling down must end the refresh so that a later pull works;
        // the saved network is then put back.
        shadowOf(network).setActiveNetworkInfo(null);
        ((SwipeRefreshLayout) profile.findViewById(R.id.swiperefresh)).setRefreshing(true);
        pullToRefresh(profile);
        settled(profile);
        shadowOf(network).setActiveNetworkInfo(online);
        ((SwipeRefreshLayout) profile.findViewById(R.id.swiperefresh)).setRefreshing(true);
        pullToRefresh(profile);
        waitFor(() -> texts(profile).contains("Mona Member"));
        profile.findViewById(R.id.edit).performClick();
        ProfileUpdateActivity edit = follow(profile, ProfileUpdateActivity.class);
        // An empty name is refused with a field error on the screen.
        type(edit, R.id.firstname, "");
        edit.findViewById(R.id.save).performClick();
        assertNotNull(((TextView) edit.findViewById(R.id.firstname)).getError());
        type(edit, R.id.firstname, "Mona Samir");
        edit.findViewById(R.id.save).performClick();
        // Leaving the screen for a moment while the save runs still gets its reply.
        leaveAndComeBack(edit);
        waitFor(edit::isFinishing);
        waitFor(() -> "Mona Samir".equals(user(3).get("name").getAsString()));
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> user(3).has("image"));
        // Leaving the edit screen and launching the Me tab again shows the reloaded profile.
        edit.onBackPressed();
        // Back on the Me tab, the profile shows the change.
        ProfileActivity back = launchTab(main);
        waitFor(() -> texts(back).contains("Mona Samir"));
        // The profile save leaves no "lang" key on the user's row.
        assertNull(user(3).get("lang"));
    }
}
