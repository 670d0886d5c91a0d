/*
 * Covers meal plans, a trainer's editing of a member's plan, the meal library and body records
 * under Robolectric against AppHost's server, checking the screens and the server's store
 * together. A plan is shown as a week list of seven day rows, each holding its own nested
 * RecyclerView of meals, which the day helper reaches. Screens are opened through the drawer, a
 * tab or a row, results are passed back with returnResult, and each change is awaited in the store
 * because it lands only after the server answers. In the seeds the member is user 3 and Laila is
 * user 5.
 */
package com.fennovel.nutrition;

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
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.body.ProgressAddActivity;
import com.fennovel.ui.activities.body.ProgressChartActivity;
import com.fennovel.ui.activities.body.ProgressListActivity;
import com.fennovel.ui.activities.nutrition.PlansActivity;
import com.fennovel.ui.activities.nutrition.PlansAddActivity;
import com.fennovel.ui.activities.nutrition.PlansDetailsActivity;
import com.fennovel.ui.activities.nutrition.PlansEditActivity;
import com.fennovel.ui.activities.nutrition.PlansViewAsActivity;
import com.fennovel.ui.activities.nutrition.meal.PlansItemAddActivity;
import com.fennovel.ui.activities.nutrition.meal.PlansItemDetailsActivity;
import com.fennovel.ui.activities.nutrition.meal.PlansItemEditActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionDetailsActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralAddActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralEditActivity;
import com.fennovel.ui.activities.team.TeamListActivity;
import com.fennovel.ui.activities.team.TeamProfileActivity;
import com.fennovel.ui.activities.team.TeamUsersListActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meal plans, the staff's management of them, the meal library, and body records with their charts. */
@RunWith(RobolectricTestRunner.class)
public class NutritionTest extends AppHost {

    /**
     * Returns the first RecyclerView found inside the given day row of the week list, which holds
     * that day's meals; the week must have loaded its rows first.
     */
    private static RecyclerView day(RecyclerView week, int day) {
        return find(row(week, day), RecyclerView.class);
    }

    @Test
    public void aMemberReadsTheOwnMealPlanItsMealsAndAnItem() {
        PlansActivity plans = drawer(StartTest.login("member", "member123"), R.id.plansLay, PlansActivity.class);
        RecyclerView week = plans.findViewById(R.id.recyclerview);
        // The member's week has seven day rows with two meals on day 0, and a member gets no
        // add-item button on a meal.
        waitFor(() -> count(week) == 7);
        assertEquals(2, count(day(week, 0)));
        row(day(week, 0), 0).findViewById(R.id.drag_item).performClick();
        PlansDetailsActivity meal = follow(plans, PlansDetailsActivity.class);
        waitFor(() -> texts(meal).contains("Breakfast"));
        RecyclerView items = meal.findViewById(R.id.recyclerView);
        waitFor(() -> count(items) == 2);
        assertEquals(View.GONE, meal.findViewById(R.id.addItem).getVisibility());
        // The first item of Breakfast is Oats, shown with 300 on its details screen.
        row(items, 0).findViewById(R.id.drag_item).performClick();
        PlansItemDetailsActivity item = follow(meal, PlansItemDetailsActivity.class);
        assertTrue(texts(item).contains("Oats"));
        assertTrue(texts(item).contains("300"));
    }

    @Test
    public void aTrainerPlansAMembersMealsAndTheirItems() {
        MainActivity main = StartTest.login("trainer", "trainer123");
        // Tab 1 is the trainer's member list; row 0 is Laila, whose plan opens in the view-as
        // screen.
        main.getTabHost().setCurrentTab(1);
        TeamUsersListActivity members = launchTab(main);
        row(members.findViewById(R.id.recyclerview), 0).performClick();
        UsersProfileActivity laila = follow(members, UsersProfileActivity.class);
        waitFor(() -> texts(laila).contains("Laila Member"));
        laila.findViewById(R.id.plans_tab).performClick();
        PlansViewAsActivity plans = follow(laila, PlansViewAsActivity.class);
        RecyclerView week = plans.findViewById(R.id.recyclerview);
        // Waiting for seven rows means the week has loaded before any day row is addressed.
        waitFor(() -> count(week) == 7);

        // Adding on day 0 opens the add form, and library row 1, Oat breakfast, is picked as the
        // meal.
        row(week, 0).findViewById(R.id.add).performClick();
        PlansAddActivity add = follow(plans, PlansAddActivity.class);
        add.findViewById(R.id.mealSelect).performClick();
        NutritionGeneralActivity library = follow(add, NutritionGeneralActivity.class);
        row(library.findViewById(R.id.recyclerview), 1).performClick();
        returnResult(add, library);
        assertEquals("Oat breakfast", text(add.findViewById(R.id.mealName)));
        RecyclerView days = add.findViewById(R.id.recyclerview);
        // Day rows 0 and 2 are ticked, so one submit stores two meals for user 5; the first
        // stored, day row 0, carries day value 1.
        row(days, 0).findViewById(R.id.day).performClick();
        row(days, 2).findViewById(R.id.day).performClick();
        add.findViewById(R.id.addCatBTN).performClick();
        waitFor(() -> server.store().where("meals", m -> m.get("user_id").getAsInt() == 5).size() == 2);
        JsonObject sunday = server.store().where("meals", m -> m.get("user_id").getAsInt() == 5).get(0);
        assertEquals("1", sunday.get("day").getAsString());
        waitFor(() -> texts(add).contains(add.getString(R.string.mealAdded)));
        // After going back, the returned result reloads the plan, and day 0 shows the new meal.
        add.onBackPressed();
        returnResult(plans, add);
        waitFor(() -> count(day(week, 0)) == 1);

        row(day(week, 0), 0).findViewById(R.id.edit).performClick();
        PlansEditActivity edit = follow(plans, PlansEditActivity.class);
        // Editing the time writes 07:30 to that same stored meal.
        type(edit, R.id.mealTime, "07:30");
        edit.findViewById(R.id.add).performClick();
        waitFor(() -> "07:30".equals(sunday.get("time").getAsString()));
        returnResult(plans, edit);

        row(day(week, 0), 0).findViewById(R.id.drag_item).performClick();
        PlansDetailsActivity meal = follow(plans, PlansDetailsActivity.class);
        waitFor(() -> texts(meal).contains("Oat breakfast"));
        meal.findViewById(R.id.addItem).performClick();
        PlansItemAddActivity item = follow(meal, PlansItemAddActivity.class);
        // An empty item is refused with an error on its name; Honey at 60 calories is stored and a
        // dialog then shows.
        item.findViewById(R.id.addMeal).performClick();
        assertNotNull(((TextView) item.findViewById(R.id.mealName)).getError());
        type(item, R.id.mealName, "Honey");
        type(item, R.id.mealCalories, "60");
        item.findViewById(R.id.addMeal).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Honey", newest("eats").get("name").getAsString());
        // Done adding: the dialog's other button leaves.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_negative).performClick();
        // After leaving, the new eats row belongs to the meal stored for day 0, and the meal
        // screen lists it.
        returnResult(meal, item);
        JsonObject honey = newest("eats");
        assertEquals(sunday.get("id").getAsInt(), honey.get("meal_id").getAsInt());
        RecyclerView items = meal.findViewById(R.id.recyclerView);
        waitFor(() -> count(items) == 1);

        row(items, 0).findViewById(R.id.edit).performClick();
        PlansItemEditActivity itemEdit = follow(meal, PlansItemEditActivity.class);
        type(itemEdit, R.id.mealCalories, "64");
        itemEdit.findViewById(R.id.add).performClick();
        waitFor(() -> "64".equals(honey.get("calories").getAsString()));
        returnResult(meal, itemEdit);
        // settled lets work started by the returned edit result finish before row 0's delete is
        // clicked.
        settled(meal);
        row(items, 0).findViewById(R.id.delete).performClick();
        confirm();
        // The item is gone once its id no longer finds a record.
        waitFor(() -> server.store().find("eats", honey.get("id").getAsInt()) == null);

        // Deleting the day 2 meal leaves one meal for user 5.
        row(day(week, 2), 0).findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> server.store().where("meals", m -> m.get("user_id").getAsInt() == 5).size() == 1);
    }

    @Test
    public void theMealLibraryShowsEachRoleItsMealsWithSearchAndDetails() {
        // The member's library holds one meal and the trainer's two, so each role gets its own
        // list; Oat breakfast's details include 450.
        NutritionGeneralActivity memberLibrary = drawer(StartTest.login("member", "member123"), R.id.nutritionGeneralLay, NutritionGeneralActivity.class);
        RecyclerView rows = memberLibrary.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 1);
        row(rows, 0).performClick();
        NutritionDetailsActivity details = follow(memberLibrary, NutritionDetailsActivity.class);
        waitFor(() -> texts(details).contains("Oat breakfast"));
        assertTrue(texts(details).stream().anyMatch(t -> t.contains("450")));

        NutritionGeneralActivity staffLibrary = drawer(StartTest.login("trainer", "trainer123"), R.id.nutritionGeneralLay, NutritionGeneralActivity.class);
        RecyclerView all = staffLibrary.findViewById(R.id.recyclerview);
        waitFor(() -> count(all) == 2);
        ((SearchView) staffLibrary.findViewById(R.id.searchView)).setQuery("lunch", false);
        waitFor(() -> count(all) == 1 && "Cutting lunch".equals(text(row(all, 0).findViewById(R.id.name))));

        TeamListActivity trainers = drawer(StartTest.login("admin", "admin123"), R.id.ourTeamLay, TeamListActivity.class);
        // The admin opens Tarek, row 1 of the team list; his nutrition tab is a fragment, so its
        // view is read only once the fragment manager holds it in the frame.
        row(trainers.findViewById(R.id.recyclerview), 1).performClick();
        TeamProfileActivity tarek = follow(trainers, TeamProfileActivity.class);
        waitFor(() -> texts(tarek).contains("Strength coach"));
        tarek.findViewById(R.id.tab_nutrition).performClick();
        waitFor(() -> tarek.getSupportFragmentManager().findFragmentById(R.id.frameLayout_nutrition) != null);
        View tab = tarek.getSupportFragmentManager().findFragmentById(R.id.frameLayout_nutrition).getView();
        RecyclerView his = tab.findViewById(R.id.recyclerview);
        waitFor(() -> count(his) == 2);
        // Clearing a search by hand shows all his meals again; deleting one reloads them from the
        // first page.
        ((SearchView) tab.findViewById(R.id.searchView)).setQuery("lunch", false);
        waitFor(() -> count(his) == 1);
        ((SearchView) tab.findViewById(R.id.searchView)).setQuery("", false);
        waitFor(() -> count(his) == 2);
        // Delete sits in the row's more menu; after confirming, the library drops to one meal and
        // the tab reloads to one row.
        row(his, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        waitFor(() -> server.store().table("nutrition").size() == 1);
        waitFor(() -> count(his) == 1);
    }

    @Test
    public void aTrainerAddsEditsAndDeletesLibraryMeals() {
        NutritionGeneralActivity library = drawer(StartTest.login("trainer", "trainer123"), R.id.nutritionGeneralLay, NutritionGeneralActivity.class);
        RecyclerView rows = library.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        library.findViewById(R.id.add).performClick();
        NutritionGeneralAddActivity add = follow(library, NutritionGeneralAddActivity.class);
        // An empty form is refused with an error on the meal name.
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.mealName)).getError());
        type(add, R.id.mealName, "Protein shake");
        type(add, R.id.mealDesc, "Whey and milk.");
        type(add, R.id.mealCalories, "250");
        // Choosing public stores is_public as 1 and the picked photo sets an image; the add screen
        // then shows mealAdded and stays open until back is pressed.
        add.findViewById(R.id.radio_public).performClick();
        pickImage(add, R.id.addPhoto);
        add.findViewById(R.id.add).performClick();
        waitFor(() -> server.store().table("nutrition").size() == 3);
        JsonObject shake = newest("nutrition");
        assertEquals("1", shake.get("is_public").getAsString());
        assertTrue(shake.has("image"));
        waitFor(() -> texts(add).contains(add.getString(R.string.mealAdded)));
        add.onBackPressed();
        returnResult(library, add);
        // Back on the list, the new meal comes first among three rows.
        waitFor(() -> count(rows) == 3 && "Protein shake".equals(text(row(rows, 0).findViewById(R.id.name))));

        // Edit is reached through the row's more menu; saving 270 calories updates the stored
        // meal, and picking a new photo replaces its image without another save.
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        NutritionGeneralEditActivity edit = follow(library, NutritionGeneralEditActivity.class);
        type(edit, R.id.mealCalories, "270");
        edit.findViewById(R.id.add).performClick();
        waitFor(() -> "270".equals(shake.get("calories").getAsString()));
        String image = shake.get("image").getAsString();
        pickImage(edit, R.id.addPhoto);
        waitFor(() -> !image.equals(shake.get("image").getAsString()));
        returnResult(library, edit);
        // settled lets the list's reload finish before the next menu is opened on row 0.
        settled(library);

        // Deleting the new meal and confirming leaves the two seeded ones.
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        waitFor(() -> server.store().table("nutrition").size() == 2);
    }

    @Test
    public void bodyRecordsAreAddedWithTheirBmiChartedAndSeenByTheStaff() {
        ProgressListActivity progress = drawer(StartTest.login("member", "member123"), R.id.bodyProgressLay, ProgressListActivity.class);
        RecyclerView rows = progress.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        progress.findViewById(R.id.add).performClick();
        ProgressAddActivity add = follow(progress, ProgressAddActivity.class);
        // An empty weight is refused, and so is a height of a lone dot, which is no number.
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.Weight_et)).getError());
        type(add, R.id.Height_et, ".");
        type(add, R.id.Weight_et, "78");
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.Height_et)).getError());
        type(add, R.id.Height_et, "175");
        type(add, R.id.Weight_et, "78");
        pickImage(add, R.id.customer_photo);
        // 175 cm and 78 kg store a bmi near 25.5, as 78 / 1.75² ≈ 25.47, with the category text
        // BMI3 and an image, for user 3.
        add.findViewById(R.id.add).performClick();
        returnResult(progress, add);
        JsonObject record = newest("inbodies");
        assertEquals(3, record.get("user_id").getAsInt());
        assertEquals(25.5, Double.parseDouble(record.get("bmi").getAsString()), 0.05);
        assertEquals(add.getString(R.string.BMI3), record.get("desc").getAsString());
        assertTrue(record.has("image"));
        waitFor(() -> count(rows) == 3);
        // The chart's weight line has one point per record: the two seeded plus the new one.
        progress.findViewById(R.id.toolbarProgress).performClick();
        ProgressChartActivity chart = follow(progress, ProgressChartActivity.class);
        assertEquals(3, ((lecho.lib.hellocharts.view.LineChartView) chart.findViewById(R.id.chart_weight))
                .getLineChartData().getLines().get(0).getValues().size());

        UsersListActivity users = drawer(StartTest.login("admin", "admin123"), R.id.users_lay, UsersListActivity.class);
        // Row 2 of the admin's users list is Mona, and her progress tab must list three records.
        row(users.findViewById(R.id.recyclerview), 2).performClick();
        UsersProfileActivity mona = follow(users, UsersProfileActivity.class);
        waitFor(() -> texts(mona).contains("Mona Member"));
        mona.findViewById(R.id.progress_tab).performClick();
        ProgressListActivity hers = follow(mona, ProgressListActivity.class);
        waitFor(() -> count(hers.findViewById(R.id.recyclerview)) == 3);
    }
}
