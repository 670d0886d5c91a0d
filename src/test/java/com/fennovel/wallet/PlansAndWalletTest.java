package com.fennovel.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.recharge.RechargeAddActivity;
import com.fennovel.ui.activities.recharge.RechargeEditActivity;
import com.fennovel.ui.activities.recharge.RechargeListActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.subscription.SubscriptionAddActivity;
import com.fennovel.ui.activities.subscription.SubscriptionEditActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Membership plans and wallet packages, and a member's wallet recharged by the staff. */
@RunWith(RobolectricTestRunner.class)
public class PlansAndWalletTest extends AppHost {

    /**
     * Waits until the adapter is set and holds at least one page, so callers can read getCount and
     * page views straight away. A screen whose list is empty never meets this.
     */
    private static ViewPager pages(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.slider_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return pager;
    }

    @Test
    public void membershipPlansPageByTheDots() {
        SubscriptionActivity plans = drawer(StartTest.login("member", "member123"), R.id.subscriptionsLay, SubscriptionActivity.class);
        ViewPager pager = pages(plans);
        // The seeded data holds two plans. Yearly is on the first page and Monthly on the second.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(plans).contains("Yearly"));
        pager.setCurrentItem(1);
        assertTrue(texts(plans).contains("Monthly"));
        // Only staff may add plans, so a member's screen hides the add button.
        assertEquals(android.view.View.GONE, plans.findViewById(R.id.add).getVisibility());
    }

    @Test
    public void plansAndPackagesShowTheirDotsAndAreGoneWhenTheLastOneWasDeletedElsewhere() {
        MainActivity main = StartTest.login("admin", "admin123");
        Activity plans = drawer(main, R.id.subscriptionsLay, SubscriptionActivity.class);
        Activity packages = drawer(main, R.id.recharge_Lay, RechargeListActivity.class);
        // Kept in the same order as the screens in the loop below, so tables[i++] pairs each
        // screen with its own table.
        String[] tables = {"plans", "wallets"};
        int i = 0;
        for (Activity screen : new Activity[]{plans, packages}) {
            // The dots are checked only once pages are shown.
            pages(screen);
            assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.spring_dots_indicator).getVisibility());
            // Another admin deletes the last ones; the screen comes back and shows none.
            server.store().table(tables[i++]).clear();
            // The test relies on resuming to make the screen fetch its list again. Without it the
            // cleared table would not reach the screen.
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
            waitFor(() -> screen.findViewById(R.id.empty_tv).getVisibility() == android.view.View.VISIBLE);
            // The pager is laid out again, as when the stale page's image arrives.
            screen.findViewById(R.id.slider_pager).requestLayout();
            texts(screen);
            // The empty text alone is not enough: the adapter must also have dropped every page.
            assertEquals(0, ((ViewPager) screen.findViewById(R.id.slider_pager)).getAdapter().getCount());
        }
    }

    @Test
    public void anAdminAddsEditsAndDeletesPlans() {
        MainActivity main = StartTest.login("admin", "admin123");
        SubscriptionActivity plans = drawer(main, R.id.subscriptionsLay, SubscriptionActivity.class);
        pages(plans);
        plans.findViewById(R.id.add).performClick();
        SubscriptionAddActivity add = follow(plans, SubscriptionAddActivity.class);
        // Saving an empty form must stop at the name field's error and store nothing.
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.name)).getError());
        type(add, R.id.name, "Quarterly");
        type(add, R.id.price, "1350");
        type(add, R.id.duration, "3");
        type(add, R.id.details, "Three months.");
        pickImage(add, R.id.customer_photo);
        add.findViewById(R.id.add).performClick();
        waitFor(add::isFinishing);
        JsonObject plan = newest("plans");
        assertEquals("Quarterly", plan.get("name").getAsString());
        assertTrue(plan.has("image"));

        plans = drawer(main, R.id.subscriptionsLay, SubscriptionActivity.class);
        ViewPager pager = pages(plans);
        // The two seeded plans plus the one just added.
        assertEquals(3, pager.getAdapter().getCount());
        pager.findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        SubscriptionEditActivity edit = follow(plans, SubscriptionEditActivity.class);
        type(edit, R.id.name, "Quarterly plus");
        edit.findViewById(R.id.add).performClick();
        // plan is read again on every check, so this passes only if the store edits the same
        // object in place rather than replacing it.
        waitFor(() -> "Quarterly plus".equals(plan.get("name").getAsString()));
        String image = plan.get("image").getAsString();
        // Picking an image on the edit screen saves it by itself, with no second press of the save
        // button.
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> !image.equals(plan.get("image").getAsString()));

        pager.findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        // Three plans before the delete, two after.
        waitFor(() -> server.store().table("plans").size() == 2);
    }

    @Test
    public void anAdminAddsEditsAndDeletesWalletPackages() {
        MainActivity main = StartTest.login("admin", "admin123");
        RechargeListActivity packages = drawer(main, R.id.recharge_Lay, RechargeListActivity.class);
        // The seeded data holds two packages.
        assertEquals(2, pages(packages).getAdapter().getCount());
        packages.findViewById(R.id.add).performClick();
        RechargeAddActivity add = follow(packages, RechargeAddActivity.class);
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.name)).getError());
        type(add, R.id.name, "Gold");
        type(add, R.id.price, "500");
        type(add, R.id.points, "650");
        pickImage(add, R.id.customer_photo);
        add.findViewById(R.id.add).performClick();
        waitFor(add::isFinishing);
        JsonObject wallet = newest("wallets");
        // Points are stored as a string, so the check compares text.
        assertEquals("650", wallet.get("points").getAsString());
        assertTrue(wallet.has("image"));

        packages = drawer(main, R.id.recharge_Lay, RechargeListActivity.class);
        ViewPager pager = pages(packages);
        assertEquals(3, pager.getAdapter().getCount());
        pager.findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        RechargeEditActivity edit = follow(packages, RechargeEditActivity.class);
        type(edit, R.id.points, "700");
        edit.findViewById(R.id.add).performClick();
        // As with plans, the stored object must be edited in place for this check to see the
        // change.
        waitFor(() -> "700".equals(wallet.get("points").getAsString()));
        String image = wallet.get("image").getAsString();
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> !image.equals(wallet.get("image").getAsString()));

        pager.findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        waitFor(() -> server.store().table("wallets").size() == 2);
    }

    @Test
    public void staffRechargeAMembersWalletWithAPackage() {
        UsersListActivity users = drawer(StartTest.login("admin", "admin123"), R.id.users_lay, UsersListActivity.class);
        RecyclerView rows = users.findViewById(R.id.recyclerview);
        // The third row is Mona Member, whose user id is 3 below.
        row(rows, 2).performClick();
        UsersProfileActivity profile = follow(users, UsersProfileActivity.class);
        waitFor(() -> texts(profile).contains("Mona Member"));
        profile.findViewById(R.id.recharge_tab).performClick();
        RechargeListActivity packages = follow(profile, RechargeListActivity.class);
        ViewPager pager = pages(packages);
        // The newest package, Plus, gives 300 points.
        pager.findViewById(R.id.subscribe).performClick();
        // The first confirmation comes before the recharge. The wallet is checked before the
        // second one is answered.
        confirm();
        // Mona starts with 100 points, so 100 + 300 from Plus gives 400.
        waitFor(() -> "400".equals(server.store().find("users", 3).get("wallet").getAsString()));
        confirm();
        returnResult(profile, packages);
        // The points text has a unit after the number, so only its start is compared.
        waitFor(() -> text(profile.findViewById(R.id.points)).startsWith("400 "));
    }
}
