package com.fennovel.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fennovel.utilities.slidingswitch.SlideListener;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's own views and checks that the forms and lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    /**
     * Measures and lays out with exact sizes, so touch x values fall in known halves without a
     * window.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static MotionEvent event(int action, float x) {
        // Down time and event time are the same; y is 10, inside the 40-pixel height.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0);
    }

    private static String[] tap(SlidingSwitch view, float x) {
        // An array lets the listener write back; "none" means no callback fired.
        String[] picked = {"none"};
        view.setSlideListener(new SlideListener() {
            @Override
            public void onFirstOptionSelected() {
                picked[0] = "first";
            }

            @Override
            public void onSecondOptionSelected() {
                picked[0] = "second";
            }
        });
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, x));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, x));
        return picked;
    }

    @Test
    public void slidingSwitchTellsWhichOptionWasTapped() {
        SlidingSwitch view = new SlidingSwitch(context);
        layout(view, 200, 40);
        // At width 200, x=150 lands in the right half and gives the second option, and x=50 gives
        // the first.
        assertEquals("second", tap(view, 150)[0]);
        assertEquals("first", tap(view, 50)[0]);
        // Right to left, the first option stands on the right.
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertEquals("first", tap(view, 150)[0]);
        // Set by the code, the switch moves without telling the listener.
        String[] picked = tap(view, 150);
        // Cleared after the tap, so only setRight could change it.
        picked[0] = "none";
        view.setRight(false);
        assertEquals("none", picked[0]);
    }

    @Test
    public void swipeLayoutOpensPastHalfTheActionsAndCloses() {
        SwipeLayout row = new SwipeLayout(context);
        View actions = new View(context);
        View surface = new View(context);
        // The 100-wide actions lie under the 300-wide surface, so an open row sits at translation
        // -100.
        row.addView(actions, new SwipeLayout.LayoutParams(100, 50));
        row.addView(surface, new SwipeLayout.LayoutParams(300, 50));
        layout(row, 300, 50);

        // A 30-pixel drag is under half of the 100-wide actions, so the row springs back.
        row.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 250));
        row.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 220));
        row.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 220));
        // One second of idle lets the settle animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a short drag slides back", 0f, surface.getTranslationX(), 0.01);

        // A 70-pixel drag is past half, so the row snaps fully open.
        row.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 250));
        row.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 180));
        row.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 180));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("open uncovers the actions", -100f, surface.getTranslationX(), 0.01);

        row.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, surface.getTranslationX(), 0.01);
    }

    @Test
    public void permissionChecksNeedEveryPermission() {
        // The location check needs both fine and coarse; fine alone is not enough.
        assertFalse(PermissionUtils.areLocationPermissionsGranted(context));
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse("coarse is missing", PermissionUtils.areLocationPermissionsGranted(context));
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(PermissionUtils.areLocationPermissionsGranted(context));

        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        // The camera alone passes the camera check, but the image check also needs storage.
        assertTrue(ImageUtils.hasPermissions(context, PermissionUtils.CAMERA_PERMISSIONS));
        assertFalse("the images are missing", PermissionUtils.areImagePermissionsGranted(context));
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(PermissionUtils.areImagePermissionsGranted(context));
    }
}
