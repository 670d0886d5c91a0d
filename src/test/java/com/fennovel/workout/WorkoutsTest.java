/*
 * Drives the workout screens under Robolectric against a test server, and checks both the screens
 * and the server's store. Each test logs in as member, trainer or admin, opens a screen from the
 * drawer, clicks rows and buttons, and follows the activity each click starts. A child screen's
 * result goes back to its parent through returnResult before the parent's list is checked. The
 * expected counts come from the seed data: member 3 starts with three exercises, and the library
 * with two workouts, only one of them public.
 */
package com.fennovel.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.team.TeamListActivity;
import com.fennovel.ui.activities.team.TeamProfileActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.activities.workout.WorkoutActivity;
import com.fennovel.ui.activities.workout.WorkoutAddActivity;
import com.fennovel.ui.activities.workout.WorkoutDetailsActivity;
import com.fennovel.ui.activities.workout.WorkoutEditActivity;
import com.fennovel.ui.activities.workout.WorkoutViewAsActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralAddActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralDetailsActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A member's workout, the staff's management of it, and the exercise library. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutsTest extends AppHost {

    /**
     * Filters the exercises table by user_id. The tests compare its size against the seeded count
     * plus their own changes, e.g. 3 seeded + 2 added = 5.
     */
    private List<JsonObject> exercisesOf(int member) {
        return server.store().where("exercises", e -> e.get("user_id").getAsInt() == member);
    }

    /** The exercises of a day's row in a week list. */
    private static RecyclerView day(RecyclerView week, int day) {
        // Each day row of the week list holds a nested RecyclerView of that day's exercises. Index
        // 0 is Sunday, as the member test asserts.
        return find(row(week, day), RecyclerView.class);
    }

    /**
     * In the seeded data, Sunday has two exercises and day index 2 has one. Its first Sunday
     * exercise is Squat, whose details show the youtube_lay section.
     */
    @Test
    public void aMemberSeesTheOwnWorkoutByDayAndAnExercisesDetails() {
        WorkoutActivity workout = drawer(StartTest.login("member", "member123"), R.id.WorkoutLay, WorkoutActivity.class);
        RecyclerView week = workout.findViewById(R.id.recyclerview);
        // Waiting for all seven day rows makes sure the week has loaded before any day is read.
        waitFor(() -> count(week) == 7);
        assertTrue(text(row(week, 0).findViewById(R.id.day)).startsWith("Sunday"));
        assertEquals(2, count(day(week, 0)));
        assertEquals(1, count(day(week, 2)));
        row(day(week, 0), 0).performClick();
        WorkoutDetailsActivity details = follow(workout, WorkoutDetailsActivity.class);
        assertTrue(texts(details).contains("Squat"));
        assertTrue(texts(details).contains("Back straight."));
        assertEquals(View.VISIBLE, details.findViewById(R.id.youtube_lay).getVisibility());
    }

    /**
     * Opens the workout of the user in row 2 as the admin sees it. The profile's name text is
     * awaited before the tab is clicked, so the profile has loaded. The screen is returned once
     * its week shows seven rows.
     */
    private static WorkoutViewAsActivity monasWorkout() {
        UsersListActivity users = drawer(StartTest.login("admin", "admin123"), R.id.users_lay, UsersListActivity.class);
        row(users.findViewById(R.id.recyclerview), 2).performClick();
        UsersProfileActivity profile = follow(users, UsersProfileActivity.class);
        waitFor(() -> texts(profile).contains("Mona Member"));
        profile.findViewById(R.id.workout_tab).performClick();
        WorkoutViewAsActivity workout = follow(profile, WorkoutViewAsActivity.class);
        waitFor(() -> count(workout.findViewById(R.id.recyclerview)) == 7);
        return workout;
    }

    @Test
    public void staffAddAnExerciseFromTheLibraryForChosenDaysEditAndDeleteOne() {
        WorkoutViewAsActivity workout = monasWorkout();
        RecyclerView week = workout.findViewById(R.id.recyclerview);
        // Row 1 is Monday. Library row 1 is Squat, as the title check below confirms.
        row(week, 1).findViewById(R.id.add).performClick();
        WorkoutAddActivity add = follow(workout, WorkoutAddActivity.class);
        add.findViewById(R.id.selectWorkout).performClick();
        WorkoutGeneralActivity library = follow(add, WorkoutGeneralActivity.class);
        RecyclerView exercises = library.findViewById(R.id.recyclerview);
        waitFor(() -> count(exercises) == 2);
        row(exercises, 1).performClick();
        returnResult(add, library);
        assertEquals("Squat", text(add.findViewById(R.id.exerciseTitle)));
        // The first press of btnAddWorkout only opens the day picker, shown by the selectDay text.
        // The second press, after the days are ticked, sends the exercise.
        add.findViewById(R.id.btnAddWorkout).performClick();
        waitFor(() -> texts(add).contains(add.getString(R.string.selectDay)));
        RecyclerView days = add.findViewById(R.id.recyclerview);
        // Rows 1 and 4 are picked, and the server stores days 1-based: row 1 becomes day "2" and
        // row 4 becomes day "5".
        row(days, 1).findViewById(R.id.day).performClick();
        row(days, 4).findViewById(R.id.day).performClick();
        add.findViewById(R.id.btnAddWorkout).performClick();
        waitFor(() -> exercisesOf(3).size() == 5);
        // The new rows follow the three seeded ones, so index 3 is Monday's and index 4 is the
        // other day's. Monday's object is kept, and the edit check below relies on the store
        // changing this same object.
        JsonObject monday = exercisesOf(3).get(3);
        assertEquals("2", monday.get("day").getAsString());
        assertEquals("Squat", monday.get("name").getAsString());
        assertEquals("5", exercisesOf(3).get(4).get("day").getAsString());
        waitFor(() -> texts(add).contains(add.getString(R.string.exercisesAdded)));
        add.onBackPressed();
        // Once the result is delivered the week reloads. Monday had no exercises before, so it now
        // shows exactly one.
        returnResult(workout, add);
        waitFor(() -> count(day(week, 1)) == 1);

        // Edit and delete are reached through each exercise's overflow menu, picked by item id
        // with choose.
        row(day(week, 1), 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        WorkoutEditActivity edit = follow(workout, WorkoutEditActivity.class);
        type(edit, R.id.numberOfSets, "5");
        pickImage(edit, R.id.customer_photo);
        edit.findViewById(R.id.add).performClick();
        // The edit screen sends both the new set count and the picked photo. The wait ends only
        // when both are stored.
        waitFor(() -> "5".equals(monday.get("sets").getAsString()) && monday.has("image"));

        // Deleting day row 4's only exercise brings member 3's rows from 5 back to 4.
        row(day(week, 4), 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        waitFor(() -> exercisesOf(3).size() == 4);

        // A photo that the server refuses (its exercise was deleted meanwhile) or can't be sent is
        // not left shown as saved.
        ImageView photo = edit.findViewById(R.id.customer_photo);
        // The drawable after the successful upload is the reference. Both failed uploads below
        // must leave it in place.
        Drawable shown = photo.getDrawable();
        // Without its row, the next upload is answered with "No such record".
        server.store().table("exercises").remove(monday);
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> texts(edit).contains("No such record"));
        assertSame(shown, photo.getDrawable());
        // Waiting for that message to clear makes sure the next wait sees a new message, not the
        // old one.
        waitFor(() -> !texts(edit).contains("No such record"));
        // With the server stopped, the upload fails as a connection error instead.
        server.stop();
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> texts(edit).contains("No connection to the server"));
        assertSame(shown, photo.getDrawable());
    }

    @Test
    public void theLibraryShowsEachRoleItsExercisesWithSearchAndDetails() {
        WorkoutGeneralActivity memberLibrary = drawer(StartTest.login("member", "member123"), R.id.WorkoutGeneralLay, WorkoutGeneralActivity.class);
        RecyclerView rows = memberLibrary.findViewById(R.id.recyclerview);
        // Members see the public exercises only.
        waitFor(() -> count(rows) == 1);
        // The one public exercise is Squat.
        row(rows, 0).performClick();
        WorkoutGeneralDetailsActivity details = follow(memberLibrary, WorkoutGeneralDetailsActivity.class);
        assertTrue(texts(details).contains("Squat"));

        WorkoutGeneralActivity staffLibrary = drawer(StartTest.login("trainer", "trainer123"), R.id.WorkoutGeneralLay, WorkoutGeneralActivity.class);
        RecyclerView all = staffLibrary.findViewById(R.id.recyclerview);
        waitFor(() -> count(all) == 2);
        ((SearchView) staffLibrary.findViewById(R.id.searchView)).setQuery("dead", false);
        // "dead" matches "Deadlift", so the search ignores case.
        waitFor(() -> count(all) == 1 && "Deadlift".equals(text(row(all, 0).findViewById(R.id.name))));
        // Clearing the search by hand shows all the exercises again.
        ((SearchView) staffLibrary.findViewById(R.id.searchView)).setQuery("", false);
        waitFor(() -> count(all) == 2);

        // A trainer's profile lists the trainer's own exercises.
        TeamListActivity trainers = drawer(StartTest.login("admin", "admin123"), R.id.ourTeamLay, TeamListActivity.class);
        // Row 1 of the admin's team list is the trainer whose bio text is awaited before the tab
        // is opened.
        row(trainers.findViewById(R.id.recyclerview), 1).performClick();
        TeamProfileActivity tarek = follow(trainers, TeamProfileActivity.class);
        waitFor(() -> texts(tarek).contains("Strength coach"));
        tarek.findViewById(R.id.tab_workouts).performClick();
        // The workouts tab loads its list in a fragment inside frameLayout_workout, and the list
        // can only be read after that fragment exists.
        waitFor(() -> tarek.getSupportFragmentManager().findFragmentById(R.id.frameLayout_workout) != null);
        RecyclerView his = tarek.getSupportFragmentManager().findFragmentById(R.id.frameLayout_workout).getView().findViewById(R.id.recyclerview);
        waitFor(() -> count(his) == 2);
        // Deleting one there reloads his list from its first page.
        row(his, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        // The workouts table goes from 2 to 1, and the profile list then shows one row.
        waitFor(() -> server.store().table("workouts").size() == 1);
        waitFor(() -> count(his) == 1);
    }

    @Test
    public void aTrainerAddsEditsAndDeletesLibraryExercises() {
        WorkoutGeneralActivity library = drawer(StartTest.login("trainer", "trainer123"), R.id.WorkoutGeneralLay, WorkoutGeneralActivity.class);
        RecyclerView rows = library.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        library.findViewById(R.id.add).performClick();
        WorkoutGeneralAddActivity add = follow(library, WorkoutGeneralAddActivity.class);
        // Saving an empty form must set an error on the title field.
        add.findViewById(R.id.update).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.exerciseTitle)).getError());
        type(add, R.id.exerciseTitle, "Lunges");
        type(add, R.id.exerciseDetails, "Step forward, knee over ankle.");
        type(add, R.id.numberOfSets, "3");
        type(add, R.id.numberOfReps, "12");
        type(add, R.id.restTime, "60");
        add.findViewById(R.id.radio_public).performClick();
        pickImage(add, R.id.customer_photo);
        add.findViewById(R.id.update).performClick();
        // Two seeded workouts plus the new one make three.
        waitFor(() -> server.store().table("workouts").size() == 3);
        waitFor(() -> texts(add).contains(add.getString(R.string.exercisesAdded)));
        add.onBackPressed();
        returnResult(library, add);
        List<JsonObject> made = server.store().table("workouts");
        // The new workout is the table's last row. created_by is expected to be 2, the id recorded
        // for the trainer login.
        JsonObject lunges = made.get(made.size() - 1);
        assertEquals("1", lunges.get("is_public").getAsString());
        assertEquals(2, lunges.get("created_by").getAsInt());
        assertTrue(lunges.has("image"));
        // The list is expected newest first, so the new exercise is row 0.
        waitFor(() -> count(rows) == 3 && "Lunges".equals(text(row(rows, 0).findViewById(R.id.name))));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        WorkoutGeneralEditActivity edit = follow(library, WorkoutGeneralEditActivity.class);
        type(edit, R.id.numberOfReps, "10");
        edit.findViewById(R.id.add).performClick();
        // The reps field is stored under "repeat".
        waitFor(() -> "10".equals(lunges.get("repeat").getAsString()));
        // Picking an image through R.id.edit is expected to upload it without pressing add, so the
        // stored image must change from this value.
        String image = lunges.get("image").getAsString();
        pickImage(edit, R.id.edit);
        waitFor(() -> !image.equals(lunges.get("image").getAsString()));
        returnResult(library, edit);
        // The library must settle after the returned result before row 0 is used again.
        settled(library);

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        // Deleting the new exercise takes the workouts table from 3 back to 2.
        waitFor(() -> server.store().table("workouts").size() == 2);
        waitFor(() -> count(rows) == 2);
    }
}
