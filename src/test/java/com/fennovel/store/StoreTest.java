/*
 * Drives the store, reservation and services screens under Robolectric against the server store
 * inherited from AppHost. Each test logs in as a member or an admin and opens a screen from the
 * drawer or a tab. It acts on list rows, follows the activity each action launches, and hands that
 * activity's result back so the list reloads. Checks read both the rendered rows and the server's
 * stored tables, and each check waits for its condition because updates arrive asynchronously. The
 * tests rely on seeded data: two products, two sections, two services, three slots, gym 1, and
 * member user 3 with 100 points.
 */
package com.fennovel.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.category.CategoriesListActivity;
import com.fennovel.ui.activities.category.CategoryAddActivity;
import com.fennovel.ui.activities.category.CategoryEditActivity;
import com.fennovel.ui.activities.gym.GymReservationListActivity;
import com.fennovel.ui.activities.gym.GymReservationUsersActivity;
import com.fennovel.ui.activities.gym.GymSlotsListActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.activities.product.ProductsAddActivity;
import com.fennovel.ui.activities.product.ProductsEditActivity;
import com.fennovel.ui.activities.product.ProductsListActivity;
import com.fennovel.ui.activities.services.ServicesAddActivity;
import com.fennovel.ui.activities.services.ServicesEditActivity;
import com.fennovel.ui.activities.services.ServicesHistoryActivity;
import com.fennovel.ui.activities.services.ServicesListActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The store, reservation sections with their time slots and reservations, and services paid in points. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppHost {

    /**
     * Looks the user up again on each call, so wallet checks read the store's current record for
     * that id rather than a value captured earlier.
     */
    private JsonObject user(int id) {
        return server.store().find("users", id);
    }

    @Test
    public void theStoreListsProductsAsAListOrAGrid() {
        // The member logs in and opens the store entry of the drawer.
        ProductsListActivity store = drawer(StartTest.login("member", "member123"), R.id.StoreLay, ProductsListActivity.class);
        RecyclerView rows = store.findViewById(R.id.recyclerview);
        // The two seeded products must be loaded before any row is read.
        waitFor(() -> count(rows) == 2);
        assertEquals("Water bottle", text(row(rows, 0).findViewById(R.id.name)));
        // The protein bar is discounted: its old price is shown beside the new one.
        assertEquals("30 EGP", text(row(rows, 1).findViewById(R.id.price_after)));
        // The struck-out original price view is shown only for the discounted row.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.price).getVisibility());
        // Records the starting layout manager so the toggle can be checked whichever layout the
        // screen starts in.
        boolean grid = rows.getLayoutManager() instanceof GridLayoutManager;
        store.findViewById(R.id.view).performClick();
        // A single click on the view toggle must swap the grid for a list or the list for a grid.
        assertTrue(grid != rows.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void anAdminAddsEditsAndDeletesProducts() {
        ProductsListActivity store = drawer(StartTest.login("admin", "admin123"), R.id.StoreLay, ProductsListActivity.class);
        RecyclerView rows = store.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        // A product with no image has the admin's menu too.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.more_btn).getVisibility());
        // The add button launches the product form, which is then followed as the next started
        // activity.
        store.findViewById(R.id.add).performClick();
        ProductsAddActivity add = follow(store, ProductsAddActivity.class);
        // Submitting the empty form must set an error on the name field instead of creating a
        // product.
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.name)).getError());
        type(add, R.id.name, "Gym gloves");
        type(add, R.id.details, "Leather, size M.");
        type(add, R.id.price, "200");
        // The image is picked before saving, so the stored product carries an image key.
        pickImage(add, R.id.customer_photo);
        add.findViewById(R.id.add).performClick();
        // Passes the form's result back to the store list, which triggers its reload.
        returnResult(store, add);
        JsonObject product = newest("products");
        assertEquals("Gym gloves", product.get("name").getAsString());
        assertTrue(product.has("image"));
        // The new product is listed first, and the count rises from two to three.
        waitFor(() -> count(rows) == 3 && "Gym gloves".equals(text(row(rows, 0).findViewById(R.id.name))));
        row(rows, 0).performClick();
        // Tapping a row opens the image viewer, and the image extra must be the stored product's
        // image value.
        assertEquals(product.get("image").getAsString(), follow(store, ImageActivity.class).getIntent().getStringExtra("image"));

        // The row's more button opens the admin menu, and choosing edit launches the edit form.
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        ProductsEditActivity edit = follow(store, ProductsEditActivity.class);
        type(edit, R.id.price, "180");
        edit.findViewById(R.id.add).performClick();
        // The wait reads the same product record again, so it relies on newest returning the
        // stored record itself and not a copy.
        waitFor(() -> "180".equals(product.get("price").getAsString()));
        // Keeps the old image value so the change can be detected.
        String image = product.get("image").getAsString();
        // Picking a new image on the edit screen updates the server without pressing save.
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> !image.equals(product.get("image").getAsString()));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        // Deletion happens only after the confirmation dialog is accepted, which brings the
        // products back to the two seeded ones.
        confirm();
        waitFor(() -> server.store().table("products").size() == 2);
    }

    /**
     * Switches the main screen to the reservation tab and returns the sections list hosted there.
     */
    private static CategoriesListActivity sections(MainActivity main) {
        // Home, Offers, Reserve.
        main.getTabHost().setCurrentTab(2);
        return launchTab(main);
    }

    @Test
    public void anAdminAddsEditsAndDeletesSections() {
        // The admin starts from the two seeded sections.
        CategoriesListActivity sections = sections(StartTest.login("admin", "admin123"));
        RecyclerView rows = sections.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        sections.findViewById(R.id.add).performClick();
        CategoryAddActivity add = follow(sections, CategoryAddActivity.class);
        // An empty name must be refused with an error on the name field.
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.name)).getError());
        type(add, R.id.name, "Sauna");
        add.findViewById(R.id.add).performClick();
        returnResult(sections, add);
        // The list reloads by itself after an add.
        waitFor(() -> count(rows) == 3);
        // A manual refresh afterwards must still show three rows, with the new section on top.
        pullToRefresh(sections);
        waitFor(() -> count(rows) == 3 && "Sauna".equals(text(row(rows, 0).findViewById(R.id.name))));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        CategoryEditActivity edit = follow(sections, CategoryEditActivity.class);
        type(edit, R.id.name, "Steam room");
        edit.findViewById(R.id.add).performClick();
        // The rename is checked on the newest stored section, which is the one just added.
        waitFor(() -> "Steam room".equals(newest("sections").get("name").getAsString()));
        // Hands the result back and refreshes so the renamed row is read from the server.
        returnResult(sections, edit);
        pullToRefresh(sections);

        waitFor(() -> "Steam room".equals(text(row(rows, 0).findViewById(R.id.name))));
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        // After the confirmed delete the table is back to its two seeded sections.
        waitFor(() -> server.store().table("sections").size() == 2);
    }

    /** The first slot of the first day (today) on the reservation screen. */
    private static View slot(GymReservationListActivity schedule) {
        RecyclerView days = schedule.findViewById(R.id.recyclerview);
        return row(find(row(days, 0), RecyclerView.class), 0);
    }

    /**
     * Opens the second listed section and waits for its schedule, which has one row for each of
     * the seven days.
     */
    private static GymReservationListActivity pool(MainActivity main) {
        CategoriesListActivity sections = sections(main);
        RecyclerView rows = sections.findViewById(R.id.recyclerview);
        row(rows, 1).performClick();
        GymReservationListActivity schedule = follow(sections, GymReservationListActivity.class);
        waitFor(() -> count(schedule.findViewById(R.id.recyclerview)) == 7);
        return schedule;
    }

    @Test
    public void aMemberReservesAndCancelsASlotAndAFullSlotIsRefused() {
        // The member books today's first morning slot.
        GymReservationListActivity schedule = pool(StartTest.login("member", "member123"));
        assertEquals("07:00 : 08:00", text(slot(schedule).findViewById(R.id.time)));
        slot(schedule).findViewById(R.id.reserve).performClick();
        waitFor(() -> server.store().table("reservations").size() == 1);
        JsonObject reservation = newest("reservations");
        // The booking is stored under user id 3, the logged-in member.
        assertEquals(3, reservation.get("user_id").getAsInt());
        // Once booked, the slot's button turns into cancel, and the count shows one of 120 places
        // taken.
        waitFor(() -> schedule.getString(R.string.cancel).equals(text(slot(schedule).findViewById(R.id.reserve))));
        assertEquals("1 / 120", text(slot(schedule).findViewById(R.id.count)));
        // A notice that the time is booked appears on the screen.
        assertTrue(texts(schedule).contains(schedule.getString(R.string.timeBooked)));
        // The member's booking fills the slot; the member can still cancel it.
        server.store().find("gyms", 1).addProperty("capacity", "1");
        pullToRefresh(schedule);
        waitFor(() -> "1 / 1".equals(text(slot(schedule).findViewById(R.id.count))));
        // The same button now cancels, which removes the reservation and restores the reserve
        // label.
        slot(schedule).findViewById(R.id.reserve).performClick();
        waitFor(() -> server.store().table("reservations").isEmpty());
        waitFor(() -> schedule.getString(R.string.reserve).equals(text(slot(schedule).findViewById(R.id.reserve))));

        // The evening has its own slots.
        schedule.findViewById(R.id.evening).performClick();
        // Switching to evening replaces the first slot with the 18:00 one.
        waitFor(() -> "18:00 : 19:00".equals(text(slot(schedule).findViewById(R.id.time))));

        // The gym's capacity is lowered while the screen still shows a place free.
        schedule.findViewById(R.id.morning).performClick();
        // Back on the morning tab the slot shows no one booked out of one place.
        waitFor(() -> "0 / 1".equals(text(slot(schedule).findViewById(R.id.count))));
        // Capacity drops to zero only on the server, so the stale screen still offers the reserve
        // button.
        server.store().find("gyms", 1).addProperty("capacity", "0");
        slot(schedule).findViewById(R.id.reserve).performClick();
        // The server refuses the booking, the message is shown, and no reservation is stored.
        waitFor(() -> texts(schedule).contains("This time is full"));
        assertTrue(server.store().table("reservations").isEmpty());
        pullToRefresh(schedule);
        // After a refresh the button shows the full label instead of reserve.
        waitFor(() -> schedule.getString(R.string.full).equals(text(slot(schedule).findViewById(R.id.reserve))));
    }

    @Test
    public void anAdminManagesASectionsSlotsAndSeesWhoBookedOne() {
        MainActivity main = StartTest.login("admin", "admin123");
        GymReservationListActivity schedule = pool(main);
        // The admin books the slot too, so the bookers list has a name to show.
        slot(schedule).findViewById(R.id.reserve).performClick();
        waitFor(() -> server.store().table("reservations").size() == 1);
        // Tapping the slot body, not its button, opens the list of users who booked it.
        slot(schedule).performClick();
        GymReservationUsersActivity users = follow(schedule, GymReservationUsersActivity.class);
        waitFor(() -> texts(users).contains("Adam Admin"));

        // The add button on the schedule opens slot management for this section, which lists two
        // slots.
        schedule.findViewById(R.id.add).performClick();
        GymSlotsListActivity slots = follow(schedule, GymSlotsListActivity.class);
        RecyclerView rows = slots.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        slots.findViewById(R.id.addItem).performClick();
        // Runs the main looper so the dialog is shown before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.add).performClick();
        // Saving with an empty start time sets an error on the from field.
        assertNotNull(((TextView) dialog.findViewById(R.id.from)).getError());
        ((TextView) dialog.findViewById(R.id.from)).setText("11:00");
        ((TextView) dialog.findViewById(R.id.to)).setText("12:00");
        dialog.findViewById(R.id.add).performClick();
        // The new slot raises the stored slots from three to four.
        waitFor(() -> server.store().table("slots").size() == 4);
        JsonObject slot = newest("slots");
        // The slot is stored under section 1, with section and time held as strings.
        assertEquals("1", slot.get("section_id").getAsString());
        assertEquals("0", slot.get("time").getAsString());
        // The list grows to three, with the new slot in the third row.
        waitFor(() -> count(rows) == 3);

        row(rows, 2).findViewById(R.id.edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.to)).setText("12:30");
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        // The new end time is read from the slot record fetched earlier, so the store must have
        // updated that same record.
        waitFor(() -> "12:30".equals(slot.get("to").getAsString()));

        row(rows, 2).findViewById(R.id.delete_btn).performClick();
        confirm();
        // Deleting the third row after confirming brings the slots back to three.
        waitFor(() -> server.store().table("slots").size() == 3);
    }

    @Test
    public void anAdminAddsEditsAndDeletesServices() {
        ServicesListActivity services = drawer(StartTest.login("admin", "admin123"), R.id.services_Lay, ServicesListActivity.class);
        RecyclerView rows = services.findViewById(R.id.recyclerview);
        // The two seeded services are listed first.
        waitFor(() -> count(rows) == 2);
        services.findViewById(R.id.add).performClick();
        ServicesAddActivity add = follow(services, ServicesAddActivity.class);
        type(add, R.id.name, "Sauna hour");
        add.findViewById(R.id.add).performClick();
        // With a name but no points, saving sets an error on the points field.
        assertNotNull(((TextView) add.findViewById(R.id.points)).getError());
        type(add, R.id.points, "30");
        add.findViewById(R.id.add).performClick();
        returnResult(services, add);
        // The added service is listed first, and the count becomes three.
        waitFor(() -> count(rows) == 3 && "Sauna hour".equals(text(row(rows, 0).findViewById(R.id.name))));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        ServicesEditActivity edit = follow(services, ServicesEditActivity.class);
        type(edit, R.id.points, "35");
        edit.findViewById(R.id.add).performClick();
        // The edited points are read from the newest stored service, the one just added.
        waitFor(() -> "35".equals(newest("services").get("points").getAsString()));
        returnResult(services, edit);

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        waitFor(() -> server.store().table("services").size() == 2);
    }

    @Test
    public void staffChargeAMemberForServicesRefundOneAndTheMemberSeesTheHistory() {
        UsersListActivity users = drawer(StartTest.login("admin", "admin123"), R.id.users_lay, UsersListActivity.class);
        // The third user row opens that member's profile.
        row(users.findViewById(R.id.recyclerview), 2).performClick();
        UsersProfileActivity profile = follow(users, UsersProfileActivity.class);
        waitFor(() -> texts(profile).contains("Mona Member"));
        // The services tab of the profile opens the services list for charging this member.
        profile.findViewById(R.id.service_tab).performClick();
        ServicesListActivity services = follow(profile, ServicesListActivity.class);
        RecyclerView rows = services.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        // Mona has 100 points: a massage (80) is taken; a second is refused and the screen stays.
        row(rows, 1).performClick();
        // The first confirm charges the massage, taking the wallet from 100 to 100 − 80 = 20.
        confirm();
        waitFor(() -> "20".equals(user(3).get("wallet").getAsString()));
        // Another confirmation follows the charge and is accepted before the result is returned to
        // the profile.
        confirm();
        returnResult(profile, services);
        // The profile's points text begins with the new balance and a space before whatever
        // follows it.
        waitFor(() -> text(profile.findViewById(R.id.points)).startsWith("20 "));
        profile.findViewById(R.id.service_tab).performClick();
        ServicesListActivity again = follow(profile, ServicesListActivity.class);
        RecyclerView rows2 = again.findViewById(R.id.recyclerview);
        // Charging a second massage needs 80 points against a balance of 20.
        row(rows2, 1).performClick();
        confirm();
        // Lets pending work run for a second, after which the wallet, the single history entry and
        // the open screen show nothing was charged.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("20", user(3).get("wallet").getAsString());
        assertEquals(1, server.store().table("services_history").size());
        assertTrue(!again.isFinishing());

        // The services list links to this member's history, which shows the service and the staff
        // member who charged it.
        again.findViewById(R.id.UserServices).performClick();
        ServicesHistoryActivity history = follow(again, ServicesHistoryActivity.class);
        RecyclerView used = history.findViewById(R.id.recyclerview);
        waitFor(() -> count(used) == 1);
        assertTrue(texts(history).contains("Massage"));
        assertTrue(texts(history).contains("Adam Admin"));
        // Refunding the entry and confirming returns the 80 points, making the wallet 20 + 80 =
        // 100.
        row(used, 0).findViewById(R.id.refund).performClick();
        confirm();
        waitFor(() -> "100".equals(user(3).get("wallet").getAsString()));

        // The member's own history, from the drawer.
        ServicesHistoryActivity own = drawer(StartTest.login("member", "member123"), R.id.services_history_Lay, ServicesHistoryActivity.class);
        waitFor(() -> count(own.findViewById(R.id.recyclerview)) == 1);
    }
}
