/*
 * Tests chat and the gym's branches through their screens, against the server started by AppHost,
 * checking both what the screens show and what the server's store recorded. Each test logs in with
 * StartTest.login and reaches its screen from the drawer, a toolbar button or a profile. It then
 * steps through activities with follow, row and waitFor. Some tests change the store directly,
 * such as blocking a user, or stop the server partway to check how a screen handles a failed
 * reply.
 */
package com.fennovel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.MapActivity;
import com.fennovel.ui.activities.branch.BranchAddActivity;
import com.fennovel.ui.activities.branch.BranchDetailsActivity;
import com.fennovel.ui.activities.branch.BranchEditActivity;
import com.fennovel.ui.activities.branch.BranchesListActivity;
import com.fennovel.ui.activities.chat.ChatDetailsActivity;
import com.fennovel.ui.activities.chat.ChatListActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat inbox and conversations, and the gym's branches. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndBranchesTest extends AppHost {

    /**
     * Going by the ids asserted below, the member is user 3 and the admin is user 2.
     */
    @Test
    public void aMemberChatsWithTextAndAnImageAndABlockedConversationTakesNoMessages() throws Exception {
        MainActivity main = StartTest.login("member", "member123");
        // The toolbar's chat button is clicked only after it has turned visible.
        waitFor(() -> main.findViewById(R.id.toolbarChat).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.toolbarChat).performClick();
        ChatListActivity inbox = follow(main, ChatListActivity.class);
        RecyclerView chats = inbox.findViewById(R.id.recyclerview);
        // The inbox should list two conversations; the second one is opened and should hold two
        // messages.
        waitFor(() -> count(chats) == 2);
        assertEquals("Adam Admin", text(row(chats, 0).findViewById(R.id.title_tv)));
        row(chats, 1).performClick();
        ChatDetailsActivity chat = follow(inbox, ChatDetailsActivity.class);
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        waitFor(() -> count(messages) == 2);
        assertTrue(texts(chat).contains("Yes, Monday at six."));

        // Sending with the field empty sets an error on it.
        chat.findViewById(R.id.send).performClick();
        assertNotNull(((TextView) chat.findViewById(R.id.comment_et)).getError());
        type(chat, R.id.comment_et, "See you then.");
        chat.findViewById(R.id.send).performClick();
        waitFor(() -> count(messages) == 3);
        // The newest message row records the sender and receiver: 3 to 2.
        JsonObject sent = newest("messages");
        assertEquals(3, sent.get("sender_id").getAsInt());
        assertEquals(2, sent.get("receiver_id").getAsInt());
        // Picking an image with the attach button sends it as a fourth message, and the stored row
        // has an image field.
        pickImage(chat, R.id.attach);
        waitFor(() -> count(messages) == 4);
        assertTrue(newest("messages").has("image"));

        // After user 2 is blocked in the store, a new copy of the chat started from the same
        // intent still shows all four messages but hides the input area.
        server.store().find("users", 2).addProperty("is_block", 1);
        ChatDetailsActivity blocked = launch(chat.getIntent());
        waitFor(() -> count(blocked.findViewById(R.id.recyclerview)) == 4);
        assertEquals(View.GONE, blocked.findViewById(R.id.addCommentLay).getVisibility());
    }

    @Test
    public void staffOpenAConversationFromAMembersProfile() {
        // Row 2 of the admin's user list is the member whose profile is opened.
        UsersListActivity users = drawer(StartTest.login("admin", "admin123"), R.id.users_lay, UsersListActivity.class);
        row(users.findViewById(R.id.recyclerview), 2).performClick();
        UsersProfileActivity mona = follow(users, UsersProfileActivity.class);
        waitFor(() -> texts(mona).contains("Mona Member"));
        mona.findViewById(R.id.chat).performClick();
        ChatDetailsActivity chat = follow(mona, ChatDetailsActivity.class);
        // That conversation starts with one message; the reply sent from here goes to user 3.
        waitFor(() -> count(chat.findViewById(R.id.recyclerview)) == 1);
        type(chat, R.id.comment_et, "It's at the desk until nine.");
        chat.findViewById(R.id.send).performClick();
        waitFor(() -> count(chat.findViewById(R.id.recyclerview)) == 2);
        assertEquals(3, newest("messages").get("receiver_id").getAsInt());
    }

    @Test
    public void branchesListAndOneBranchCallsAndNavigates() {
        // The member sees two branches; the second one is opened.
        BranchesListActivity branches = drawer(StartTest.login("member", "member123"), R.id.branches_lay, BranchesListActivity.class);
        RecyclerView rows = branches.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        assertEquals("Miami", text(row(rows, 0).findViewById(R.id.name)));
        row(rows, 1).performClick();
        BranchDetailsActivity smouha = follow(branches, BranchDetailsActivity.class);
        assertTrue(texts(smouha).contains("20 Victor Emmanuel Square"));
        // Calling and navigating only start intents, so the test reads their data: a tel: URI with
        // the branch's phone and a URI holding its coordinates.
        smouha.findViewById(R.id.call).performClick();
        assertEquals("tel:+201000000003", nextStarted(smouha).getDataString());
        smouha.findViewById(R.id.navigate).performClick();
        assertTrue(nextStarted(smouha).getDataString().contains("31.2156,29.9553"));
        // A reload that fails keeps the branches shown.
        server.stop();
        // pullToRefresh calls the refresh listener directly, and settled waits until the spinner
        // stops; the list must then still be visible.
        pullToRefresh(branches);
        settled(branches);
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    @Test
    public void anAdminAddsABranchWithItsPlaceEditsAndDeletesIt() {
        BranchesListActivity branches = drawer(StartTest.login("admin", "admin123"), R.id.branches_lay, BranchesListActivity.class);
        waitFor(() -> count(branches.findViewById(R.id.recyclerview)) == 2);
        // A branch with no image has the admin's menu too.
        assertEquals(View.VISIBLE, row(branches.findViewById(R.id.recyclerview), 0).findViewById(R.id.more_btn).getVisibility());
        // The add screen's form sent empty sets an error on the name.
        branches.findViewById(R.id.add).performClick();
        BranchAddActivity add = follow(branches, BranchAddActivity.class);
        add.findViewById(R.id.addBranch).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.name)).getError());
        type(add, R.id.name, "Stanley");
        type(add, R.id.address, "Stanley Bridge");
        type(add, R.id.phone, "01000000005");
        // The map picks the place; Google's map can't draw here, so its answer is handed back.
        shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the location permissions granted and GPS enabled, the location row starts
        // MapActivity.
        shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        add.findViewById(R.id.location_ll).performClick();
        Intent map = nextStarted(add);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // LAT and LNG come back as strings; the stored row later holds lng as the number 29.961.
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("LAT", "31.2391").putExtra("LNG", "29.9610"));
        // Adding before a photo is picked opens the picker instead of sending.
        pickImage(add, R.id.addBranch);
        // With a photo picked through its own button, the next addBranch click sends the form.
        pickImage(add, R.id.updatePhoto);
        add.findViewById(R.id.addBranch).performClick();
        // Leaving the screen for a moment while the save runs still gets its reply.
        leaveAndComeBack(add);
        // returnResult waits for the add screen to finish, hands its result to the list and
        // resumes it; the list should then show three rows with the new branch first.
        returnResult(branches, add);
        BranchesListActivity list = branches;
        JsonObject stanley = newest("branches");
        assertEquals("Stanley", stanley.get("name").getAsString());
        assertEquals(29.961, stanley.get("lng").getAsDouble(), 0.0001);
        assertTrue(stanley.has("image"));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 3 && "Stanley".equals(text(row(rows, 0).findViewById(R.id.name))));

        // The row's more button opens a popup menu, and choose picks its edit entry.
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        BranchEditActivity edit = follow(list, BranchEditActivity.class);
        type(edit, R.id.address, "14 Stanley Bridge");
        edit.findViewById(R.id.add).performClick();
        leaveAndComeBack(edit);
        // The test polls the same record object that newest returned, so it sees the address once
        // the server has changed it.
        waitFor(edit::isFinishing);
        waitFor(() -> "14 Stanley Bridge".equals(stanley.get("address").getAsString()));
        String image = stanley.get("image").getAsString();
        // Picking an image on the edit screen changes the stored image path without another save.
        pickImage(edit, R.id.image);
        waitFor(() -> !image.equals(stanley.get("image").getAsString()));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        // Delete asks for confirmation; once confirmed, the table is back to two rows.
        choose(R.id.delete);
        confirm();
        waitFor(() -> server.store().table("branches").size() == 2);
    }
}
