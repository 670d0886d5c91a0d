package com.fennovel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fxn.pix.Pix;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gymserver.GymServer;

/**
 * What the tests share: the gym server's replacement on this machine for each test, and the host's
 * part that Android would play: starting the activities that the app asks for and running the main
 * looper until a reply from the server has come back.
 */
public abstract class AppHost {
    protected GymServer server;

    @Before
    public void startServer() throws Exception {
        // Android creates the manifest's content providers at the app's start; Robolectric doesn't.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fennovel.firebaseinitprovider");
        server = GymServer.start(GymServer.PORT);
        // A new run of the app starts with no snackbar queued; Robolectric keeps the material
        // library's statics from one test to the next, so the last test's snackbar is forgotten.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server's reply has been shown). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the activity to start another, and returns the intent it started. */
    public static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the screen that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the main screen's current tab, as Android's TabHost would: the tab's screen has the
     * main screen as its parent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchTab(Activity main) {
        Intent intent = shadowOf(shadowOf(((android.app.TabActivity) main).getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            shadowOf(controller.get()).setParent(main);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the next screen that the activity opens. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertNotNull(intent.getComponent());
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        return launch(intent);
    }

    /** Opens the drawer's item on the main screen and follows the screen it starts. */
    public static <T extends Activity> T drawer(Activity main, int item, Class<T> expected) {
        main.findViewById(item).performClick();
        return follow(main, expected);
    }

    /** Rows in the list (0 before the reply has come). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list's row at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> count(list) > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list down to refresh it, as the user would. */
    public static void pullToRefresh(Activity screen) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swiperefresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen's list has stopped refreshing (its reply has been shown). */
    public static void settled(Activity screen) {
        waitFor(() -> !((SwipeRefreshLayout) screen.findViewById(R.id.swiperefresh)).isRefreshing());
    }

    /** Chooses the item of the popup menu that is showing. */
    public static void choose(int item) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        fail("no such menu item");
    }

    /** Confirms the dialog that is showing (the app's AlertDialog), once it shows. */
    public static void confirm() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
    }

    /**
     * Clicks the view that opens the image picker and picks an image, as the user would: the
     * storage permission granted, the picker's result a real image file.
     */
    public static void pickImage(Activity screen, int button) {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(button).performClick();
        Intent picker = nextStarted(screen);
        try {
            File image = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(image.getAbsolutePath());
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, paths));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves the screen for a moment (the screen off, another app) and comes back. */
    public static void leaveAndComeBack(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /**
     * Waits for the screen to finish and hands its result to the screen that started it, which then
     * resumes, as on Android.
     */
    public static void returnResult(Activity to, Activity from) {
        waitFor(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(to);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text a view shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Types the value into the screen's field. */
    public static void type(Activity screen, int field, String value) {
        ((TextView) screen.findViewById(field)).setText(value);
    }

    /** The record of the table that the server stored last. */
    public JsonObject newest(String table) {
        List<JsonObject> records = server.store().table(table);
        return records.get(records.size() - 1);
    }

    /** The texts that the screen shows, in order. */
    public static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
