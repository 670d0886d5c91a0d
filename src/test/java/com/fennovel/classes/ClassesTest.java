/*
 * Drives the class screens end to end under Robolectric against the server in AppHost's server
 * field, checking both what each screen shows and what reaches the server's store. Every test logs
 * in with StartTest.login, moves on by clicking views and following the activity each click
 * starts, and waits on list counts or store rows instead of asserting at once, because the screens
 * change only after the server answers. In the seeded data class 1 is Morning spinning with
 * capacity 2 in the second row, and the member account is user 3.
 */
package com.fennovel.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.classes.ClassAddActivity;
import com.fennovel.ui.activities.classes.ClassEditActivity;
import com.fennovel.ui.activities.classes.ClassesDetailsActivity;
import com.fennovel.ui.activities.classes.ClassesListActivity;
import com.fennovel.ui.activities.registration.LoginActivity;
import com.fennovel.ui.activities.team.TeamListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Classes: browsing, booking and cancelling, details, approving bookings and managing classes. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest extends AppHost {

    /** The Classes tab: after Home, Offers and Reserve. */
    private static ClassesListActivity classes(MainActivity main) {
        // Selecting tab 3 before launchTab decides which screen the host starts; waiting for
        // exactly two rows means both seeded classes have loaded, so callers may index rows 0 and
        // 1 straight away.
        main.getTabHost().setCurrentTab(3);
        ClassesListActivity classes = launchTab(main);
        waitFor(() -> count(classes.findViewById(R.id.recyclerview)) == 2);
        return classes;
    }

    /** Books or cancels the class of the row through the list's dialog. */
    private static void bookFromTheList(ClassesListActivity classes, int position) {
        row(classes.findViewById(R.id.recyclerview), position).findViewById(R.id.add_btn).performClick();
        // The main looper is idled so the dialog opened by the row's button is showing before
        // ShadowDialog.getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.book).performClick();
    }

    @Test
    public void aMemberBooksFromTheListSeesMineAndAFullClassOrAGuestIsHandled() {
        ClassesListActivity classes = classes(StartTest.login("member", "member123"));
        RecyclerView rows = classes.findViewById(R.id.recyclerview);
        assertEquals("Strength basics", text(row(rows, 0).findViewById(R.id.name)));
        // The member starts with no bookings, so the My classes filter empties the list and All
        // classes brings both rows back.
        classes.findViewById(R.id.myClasses).performClick();
        waitFor(() -> count(rows) == 0);
        classes.findViewById(R.id.allClasses).performClick();
        waitFor(() -> count(rows) == 2);
        // Booking row 1, Morning spinning, must add exactly one bookings row, owned by user 3.
        bookFromTheList(classes, 1);
        waitFor(() -> server.store().table("bookings").size() == 1);
        assertEquals(3, newest("bookings").get("user_id").getAsInt());
        classes.findViewById(R.id.myClasses).performClick();
        waitFor(() -> count(rows) == 1 && "Morning spinning".equals(text(row(rows, 0).findViewById(R.id.name))));

        // The class fills up: another member's booking is refused and the list stays as it was.
        server.store().find("classes", 1).addProperty("capacity", "1");
        // Class 1 now holds one booking against a capacity of 1, so Omar's request for the same
        // row is refused by the server.
        ClassesListActivity omar = classes(StartTest.login("omar", "omar1234"));
        bookFromTheList(omar, 1);
        // Advancing the looper by a second runs any delayed UI work left by the refusal before the
        // test checks that the list still shows both rows and no booking was stored.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> count(omar.findViewById(R.id.recyclerview)) == 2);
        assertEquals(1, server.store().table("bookings").size());

        MainActivity main = StartTest.login("member", "member123");
        // Sign-out goes through a confirmation, then signUp on the login screen is used to carry
        // on as a guest.
        main.findViewById(R.id.SignOutLay).performClick();
        confirm();
        follow(main, LoginActivity.class).findViewById(R.id.signUp).performClick();
        // The guest's MainActivity is launched directly, and row 0's book button must send the
        // guest to the login screen instead of booking.
        MainActivity guestMain = launch(new Intent(main, MainActivity.class));
        guestMain.getTabHost().setCurrentTab(3);
        ClassesListActivity guest = launchTab(guestMain);
        row(guest.findViewById(R.id.recyclerview), 0).findViewById(R.id.add_btn).performClick();
        follow(guest, LoginActivity.class);
    }

    @Test
    public void detailsOpenByClassIdAndAMemberBooksAndCancelsThere() {
        MainActivity main = StartTest.login("member", "member123");
        // As a notification opens it.
        ClassesDetailsActivity details = launch(new Intent(main, ClassesDetailsActivity.class).putExtra("class_id", "1"));
        // The class id arrives as a String extra, and the screen fills in only after the server
        // answers, so the name is awaited before the other texts are checked.
        waitFor(() -> texts(details).contains("Morning spinning"));
        assertTrue(texts(details).contains("Tarek Trainer"));
        assertTrue(texts(details).contains("Sunday"));
        // The label reads bookings over capacity: 0 / 2 before and 1 / 2 after this member books,
        // and the button's label switches to bookCancel so the next click cancels.
        assertEquals("0 / 2", text(details.findViewById(R.id.capacity)));
        details.findViewById(R.id.book).performClick();
        waitFor(() -> "1 / 2".equals(text(details.findViewById(R.id.capacity))));
        assertEquals(details.getString(R.string.bookCancel), text(details.findViewById(R.id.book)));
        details.findViewById(R.id.book).performClick();
        // Cancelling removes the booking row outright, since the table must end empty.
        waitFor(() -> server.store().table("bookings").isEmpty());
        waitFor(() -> details.getString(R.string.book).equals(text(details.findViewById(R.id.book))));
    }

    @Test
    public void anAdminApprovesAndRejectsBookings() {
        // Both members book class 1, so the admin's details screen lists two users, with row 0
        // matching the first booking.
        for (String[] member : new String[][]{{"member", "member123"}, {"omar", "omar1234"}}) {
            MainActivity main = StartTest.login(member[0], member[1]);
            ClassesDetailsActivity details = launch(new Intent(main, ClassesDetailsActivity.class).putExtra("class_id", "1"));
            waitFor(() -> texts(details).contains("Morning spinning"));
            details.findViewById(R.id.book).performClick();
            waitFor(() -> details.getString(R.string.bookCancel).equals(text(details.findViewById(R.id.book))));
        }
        ClassesListActivity classes = classes(StartTest.login("admin", "admin123"));
        row(classes.findViewById(R.id.recyclerview), 1).findViewById(R.id.drag_item).performClick();
        ClassesDetailsActivity details = follow(classes, ClassesDetailsActivity.class);
        RecyclerView users = details.findViewById(R.id.recyclerview_users);
        waitFor(() -> count(users) == 2);
        // Approving row 0 and confirming sets the first booking's status to 1.
        row(users, 0).findViewById(R.id.approve_btn).performClick();
        confirm();
        waitFor(() -> server.store().table("bookings").get(0).get("status").getAsInt() == 1);
        // The list reloads after the approval, so row 1's cancel button is awaited before it is
        // clicked; rejecting that booking sets its status to 3.
        waitFor(() -> count(users) == 2 && row(users, 1).findViewById(R.id.cancel_btn).getVisibility() == View.VISIBLE);
        row(users, 1).findViewById(R.id.cancel_btn).performClick();
        confirm();
        waitFor(() -> server.store().table("bookings").get(1).get("status").getAsInt() == 3);
    }

    @Test
    public void anAdminAddsEditsAndDeletesAClass() {
        MainActivity main = StartTest.login("admin", "admin123");
        ClassesListActivity classes = classes(main);
        classes.findViewById(R.id.add).performClick();
        ClassAddActivity add = follow(classes, ClassAddActivity.class);
        // Submitting the empty form must stop at a field error on the class name.
        add.findViewById(R.id.add).performClick();
        assertTrue(((TextView) add.findViewById(R.id.class_name)).getError() != null);
        ((TextView) add.findViewById(R.id.class_name)).setText("Aqua fit");
        ((TextView) add.findViewById(R.id.capacity)).setText("12");
        add.findViewById(R.id.selectTeam).performClick();
        TeamListActivity trainers = follow(add, TeamListActivity.class);
        // Row 1 of the trainer list is Tarek Trainer; returnResult hands the pick back, and the
        // class is later stored with team_id 2.
        row(trainers.findViewById(R.id.recyclerview), 1).performClick();
        returnResult(add, trainers);
        assertEquals("Tarek Trainer", text(add.findViewById(R.id.selectTeam)));
        pickImage(add, R.id.customer_photo);
        add.findViewById(R.id.add).performClick();
        // Once the add screen's result reaches the list, the new class is the newest classes
        // record and shows first, making three rows.
        returnResult(classes, add);
        JsonObject added = newest("classes");
        assertEquals("Aqua fit", added.get("name").getAsString());
        assertEquals("2", added.get("team_id").getAsString());
        assertTrue(added.has("image"));
        RecyclerView rows = classes.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 3 && "Aqua fit".equals(text(row(rows, 0).findViewById(R.id.name))));

        row(rows, 0).findViewById(R.id.edit).performClick();
        ClassEditActivity edit = follow(classes, ClassEditActivity.class);
        ((TextView) edit.findViewById(R.id.capacity)).setText("15");
        edit.findViewById(R.id.add).performClick();
        waitFor(() -> "15".equals(added.get("capacity").getAsString()));
        String image = added.get("image").getAsString();
        // Picking a new photo on the edit screen changes the stored image by itself, with no
        // further press of the save button.
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> !image.equals(added.get("image").getAsString()));

        // Deleting row 0, the class added above, and confirming leaves the two seeded classes.
        row(rows, 0).findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> server.store().table("classes").size() == 2);
    }
}
