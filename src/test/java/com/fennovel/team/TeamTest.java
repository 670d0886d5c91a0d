/*
 * Robolectric tests drive the trainer screens through the real activities against an in-process
 * server whose store the tests read and change directly. Each test logs in through
 * StartTest.login, reaches a screen by drawer, tab or tap, and then checks either views or rows of
 * the "team_requests", "users" and "user_images" tables. Saves arrive asynchronously, so store and
 * list checks are wrapped in waitFor rather than asserted at once. The helpers request, tarek and
 * ownProfile hold the shared steps: finding a member's request row and reaching a trainer's
 * profile from the list or from the Me tab.
 */
package com.fennovel.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.HomeActivity;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.team.TeamAddActivity;
import com.fennovel.ui.activities.team.TeamEditActivity;
import com.fennovel.ui.activities.team.TeamListActivity;
import com.fennovel.ui.activities.team.TeamProfileActivity;
import com.fennovel.ui.activities.team.TeamRequestsActivity;
import com.fennovel.ui.activities.team.TeamSelectActivity;
import com.fennovel.ui.activities.team.TeamUsersListActivity;
import com.fennovel.ui.activities.users.UsersChangePasswordActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.activities.users.UsersUpdateActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Trainers: browsing and profiles, requests, a trainer's gallery and members, and the staff's management. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest extends AppHost {

    /**
     * Returns the first team_requests row whose user_id equals member, so once a member has two
     * rows it keeps returning the earlier one.
     */
    private JsonObject request(int member) {
        return server.store().where("team_requests", r -> r.get("user_id").getAsInt() == member).get(0);
    }

    /**
     * Opens the trainer list from the drawer and waits for both trainers before reading them, so
     * the checks never run on a half-loaded list. It checks that Sara is first, taps the second
     * row and returns once Tarek's heading is shown. Being static, it works for any logged-in
     * MainActivity.
     */
    private static TeamProfileActivity tarek(MainActivity main) {
        TeamListActivity trainers = drawer(main, R.id.ourTeamLay, TeamListActivity.class);
        RecyclerView rows = trainers.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        assertEquals("Sara Trainer", text(row(rows, 0).findViewById(R.id.name)));
        row(rows, 1).performClick();
        TeamProfileActivity profile = follow(trainers, TeamProfileActivity.class);
        waitFor(() -> texts(profile).contains("Tarek Trainer (Strength coach)"));
        return profile;
    }

    /** The Me tab of a trainer: after Home, the members, Offers, Reserve and Classes. */
    private static TeamProfileActivity ownProfile(MainActivity main) {
        // With Home at 0, then the members, Offers, Reserve and Classes, the Me tab sits at index
        // 5.
        main.getTabHost().setCurrentTab(5);
        TeamProfileActivity profile = launchTab(main);
        waitFor(() -> texts(profile).contains("Tarek Trainer (Strength coach)"));
        return profile;
    }

    @Test
    public void aMemberBrowsesTrainersAsksToJoinOneAndCancels() {
        // The member account's requests are stored under user_id 3, which is why the checks below
        // read request(3).
        TeamProfileActivity profile = tarek(StartTest.login("member", "member123"));
        assertEquals("2", text(profile.findViewById(R.id.posts_count)));
        // The first tap creates a request at status 0, and the button switches to the pending
        // label.
        profile.findViewById(R.id.request).performClick();
        waitFor(() -> profile.getString(R.string.pendingRequest).equals(text(profile.findViewById(R.id.request))));
        assertEquals(0, request(3).get("status").getAsInt());
        // Tapping the pending request again moves the same row to status 4 and changes the label
        // to cancelledPendingTrainer.
        profile.findViewById(R.id.request).performClick();
        waitFor(() -> request(3).get("status").getAsInt() == 4);
        waitFor(() -> profile.getString(R.string.cancelledPendingTrainer).equals(text(profile.findViewById(R.id.request))));

        // A request in state 5 offers a new one, and the tap asks the trainer again.
        request(3).addProperty("status", 5);
        // The store was edited behind the app's back, so a refresh is needed before the button can
        // reflect status 5.
        pullToRefresh(profile);
        waitFor(() -> profile.getString(R.string.requestTrainer).equals(text(profile.findViewById(R.id.request))));
        profile.findViewById(R.id.request).performClick();
        // Asking again inserts a second row rather than reusing the old one, so user 3 now has two
        // requests.
        waitFor(() -> server.store().where("team_requests", r -> r.get("user_id").getAsInt() == 3).size() == 2);
        // request(3) still returns the earlier row, which keeps status 5.
        assertEquals(5, request(3).get("status").getAsInt());
    }

    @Test
    public void anAdminApprovesRequestsOnATrainersProfile() {
        TeamProfileActivity profile = tarek(StartTest.login("admin", "admin123"));
        // Switching to the users tab lists this trainer's requests; two are expected.
        profile.findViewById(R.id.tab_users).performClick();
        RecyclerView requests = profile.findViewById(R.id.recyclerview_users);
        waitFor(() -> count(requests) == 2);
        // Approving row 0 needs a confirm step, after which user 4's request holds status 1, so
        // row 0 belongs to user 4.
        row(requests, 0).findViewById(R.id.approve_btn).performClick();
        confirm();
        waitFor(() -> request(4).get("status").getAsInt() == 1);
        row(requests, 0).performClick();
        // The profile screen receives the user's id as the string "4", not as an int extra.
        assertEquals("4", follow(profile, UsersProfileActivity.class).getIntent().getStringExtra("customer_id"));
    }

    @Test
    public void aTrainerKeepsAGalleryOfImages() {
        TeamProfileActivity profile = ownProfile(StartTest.login("trainer", "trainer123"));
        profile.findViewById(R.id.tab_posts).performClick();
        RecyclerView images = profile.findViewById(R.id.recyclerview_gallery);
        waitFor(() -> count(images) == 2);
        // The store is checked first (2 to 3 images), then the list, since the list only grows
        // after the upload reply.
        pickImage(profile, R.id.append);
        waitFor(() -> server.store().table("user_images").size() == 3);
        waitFor(() -> count(images) == 3);
        // Tapping an image opens the full-size viewer with the image passed in the "image" extra.
        row(images, 0).performClick();
        assertNotNull(follow(profile, com.fennovel.ui.activities.info.ImageActivity.class).getIntent().getStringExtra("image"));
        // The more button deletes after a confirm, taking the table back to two images.
        row(images, 0).findViewById(R.id.more_btn).performClick();
        confirm();
        waitFor(() -> server.store().table("user_images").size() == 2);

        // A trainer whose gallery is empty sees the first image at once.
        MainActivity sara = StartTest.login("sara", "sara1234");
        sara.getTabHost().setCurrentTab(5);
        TeamProfileActivity empty = launchTab(sara);
        waitFor(() -> texts(empty).contains("Sara Trainer (Yoga teacher)"));
        empty.findViewById(R.id.tab_posts).performClick();
        pickImage(empty, R.id.append);
        RecyclerView first = empty.findViewById(R.id.recyclerview_gallery);
        waitFor(() -> count(first) == 1);
        // After the first image, the gallery has one row and is visible.
        assertEquals(View.VISIBLE, first.getVisibility());
    }

    @Test
    public void aGalleryImageStaysWhenItsDeleteCannotReachTheServer() {
        TeamProfileActivity profile = ownProfile(StartTest.login("trainer", "trainer123"));
        profile.findViewById(R.id.tab_posts).performClick();
        RecyclerView images = profile.findViewById(R.id.recyclerview_gallery);
        waitFor(() -> count(images) == 2);
        // With the server stopped, the delete fails; the test then expects the connection message
        // and an unchanged list, so a row is removed only after the server agrees.
        server.stop();
        row(images, 0).findViewById(R.id.more_btn).performClick();
        confirm();
        waitFor(() -> texts(profile).contains("No connection to the server"));
        assertEquals(2, count(images));
    }

    @Test
    public void anAdminHandlesRequestsFromTheRequestsScreen() {
        // The admin's first tab is Home, whose requests tile opens the requests screen.
        HomeActivity home = launchTab(StartTest.login("admin", "admin123"));
        home.findViewById(R.id.team_request_lay).performClick();
        TeamRequestsActivity requests = follow(home, TeamRequestsActivity.class);
        RecyclerView rows = requests.findViewById(R.id.recyclerview);
        // The screen starts on new requests (one row); "all" shows two and "new" goes back to one.
        waitFor(() -> count(rows) == 1);
        requests.findViewById(R.id.all_Requests).performClick();
        waitFor(() -> count(rows) == 2);
        requests.findViewById(R.id.new_Requests).performClick();
        waitFor(() -> count(rows) == 1);
        assertEquals("Omar Member", text(row(rows, 0).findViewById(R.id.name)));
        // Cancelling Omar's request after a confirm sets user 4's request to status 3.
        row(rows, 0).findViewById(R.id.cancel_btn).performClick();
        confirm();
        waitFor(() -> request(4).get("status").getAsInt() == 3);
    }

    @Test
    public void aTrainerEditsTheOwnProfileAndSeesTheOwnMembers() {
        MainActivity main = StartTest.login("trainer", "trainer123");
        TeamProfileActivity profile = ownProfile(main);
        profile.findViewById(R.id.edit).performClick();
        TeamEditActivity edit = follow(profile, TeamEditActivity.class);
        // A two-digit phone is refused on the screen with a field error before anything is sent.
        type(edit, R.id.phone, "12");
        edit.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) edit.findViewById(R.id.phone)).getError());
        type(edit, R.id.phone, "01022222223");
        type(edit, R.id.mBio, "Twelve years of coaching.");
        edit.findViewById(R.id.add).performClick();
        // User 2 is Tarek. The test keeps this store object and polls it, which relies on saves
        // updating the row in place.
        JsonObject tarek = server.store().find("users", 2);
        waitFor(() -> "Twelve years of coaching.".equals(tarek.get("bio").getAsString()));
        // The photo is sent separately from the text save and shows up as an "image" key on the
        // row.
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> tarek.has("image"));

        // The members tab: those whose requests were approved.
        main.getTabHost().setCurrentTab(1);
        TeamUsersListActivity members = launchTab(main);
        RecyclerView rows = members.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 1);
        row(rows, 0).performClick();
        assertEquals("5", follow(members, UsersProfileActivity.class).getIntent().getStringExtra("customer_id"));
        // Both menu items open their screens for the same member, each with customer_id "5".
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit_btn);
        assertEquals("5", follow(members, UsersUpdateActivity.class).getIntent().getStringExtra("customer_id"));
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.change_password_btn);
        assertEquals("5", follow(members, UsersChangePasswordActivity.class).getIntent().getStringExtra("customer_id"));
    }

    @Test
    public void theStaffAddEditAndDeleteTrainersAndPickOneForTheExerciseFilter() {
        MainActivity main = StartTest.login("admin", "admin123");
        // The exercise filter opens the staff picker whose chosen row is handed back to the
        // exercise screen.
        WorkoutGeneralActivity exercises = drawer(main, R.id.WorkoutGeneralLay, WorkoutGeneralActivity.class);
        exercises.findViewById(R.id.filter).performClick();
        TeamSelectActivity staff = follow(exercises, TeamSelectActivity.class);
        RecyclerView rows = staff.findViewById(R.id.recyclerview);
        // Admins and trainers.
        waitFor(() -> count(rows) == 4);
        // Pulling to refresh, or clearing the search by typing, shows the first page again.
        pullToRefresh(staff);
        // After the refresh settles, the count is still 4, so reloading replaces the list instead
        // of appending a second page.
        settled(staff);
        assertEquals(4, count(rows));
        SearchView search = staff.findViewById(R.id.searchView);
        // A query of "Sara" narrows the list to one row; the empty query restores all four.
        search.setQuery("Sara", false);
        waitFor(() -> count(rows) == 1);
        search.setQuery("", false);
        waitFor(() -> count(rows) == 4);
        // A trainer with no photo has the admin's menu too.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.more_btn).getVisibility());

        // The first save below leaves trainingCost empty, so only that field gets an error and
        // nothing is sent.
        staff.findViewById(R.id.add).performClick();
        TeamAddActivity add = follow(staff, TeamAddActivity.class);
        type(add, R.id.firstname, "Nour Trainer");
        type(add, R.id.email, "nour@ocean.gym");
        type(add, R.id.phone, "01012121212");
        type(add, R.id.mPosition, "Boxing coach");
        type(add, R.id.mPasswordView, "nour1234");
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.trainingCost)).getError());
        type(add, R.id.trainingCost, "200");
        pickImage(add, R.id.circleView);
        add.findViewById(R.id.add).performClick();
        // Leaving the screen for a moment while the save runs still gets its reply.
        leaveAndComeBack(add);
        returnResult(staff, add);
        List<JsonObject> users = server.store().table("users");
        // The newest user is the last row of the table; a trainer added here is stored with
        // role_id "3".
        JsonObject nour = users.get(users.size() - 1);
        assertEquals("3", nour.get("role_id").getAsString());
        assertTrue(nour.has("image"));
        // The new trainer appears at the top, making five rows.
        waitFor(() -> count(rows) == 5 && "Nour Trainer".equals(text(row(rows, 0).findViewById(R.id.name))));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        TeamEditActivity edit = follow(staff, TeamEditActivity.class);
        // Only the cost changes; it is stored in the user's "price" field.
        type(edit, R.id.trainingCost, "220");
        edit.findViewById(R.id.add).performClick();
        leaveAndComeBack(edit);
        waitFor(() -> "220".equals(nour.get("price").getAsString()));
        returnResult(staff, edit);
        // Waiting here lets the reload triggered by the edit's result finish before the menu is
        // opened again.
        settled(staff);

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        // The delete is confirmed and the trainer's row leaves the users table.
        waitFor(() -> server.store().find("users", nour.get("id").getAsInt()) == null);

        waitFor(() -> count(rows) == 4);
        // With Nour gone, row 0 is Sara; tapping it picks her, and the filter label ends with her
        // name.
        row(rows, 0).performClick();
        returnResult(exercises, staff);
        assertTrue(text(exercises.findViewById(R.id.selectTeam)).endsWith("Sara Trainer"));
    }
}
