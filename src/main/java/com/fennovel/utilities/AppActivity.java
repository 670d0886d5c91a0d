/*
 * A base activity that gives subclasses shared setup and UI helpers. onCreate builds a
 * connection-status snackbar with a custom orange layout and stores it in a static field. It then
 * applies the saved locale and layout direction, and records push-notification extras from the
 * launching intent. onNewIntent records the same extras from later intents. changeDirection
 * refreshes the static language, token and currency fields that every instance shares. The
 * remaining helpers show snackbars and toasts, hide the keyboard, dismiss a held dialog and enable
 * full screen. onPause unregisters the activity from the event bus.
 */
package com.fennovel.utilities;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.fennovel.R;
import com.fennovel.tools.BusProvider;
import com.fennovel.tools.LocaleHelper;
import com.fennovel.tools.Settings;

public class AppActivity extends AppCompatActivity implements ComponentCallbacks2, DialogInterface.OnDismissListener {
    public static final String PUSH_NOTIFICATION_FLAG = "pnflag",
            PUSH_NOTIFICATION_INOFORMATION = "push_notification_information",
            PUSH_NOTIFICATION_CART = "push_notification_cart",
            URL = "url";
    /**
     * These fields are static, so every activity shares them. Each run of changeDirection in any
     * instance overwrites them.
     */
    public static String language, token, currency;
    /**
     * This instance is created during field initialization, before onCreate runs. changeDirection
     * replaces it.
     */
    public Settings settings = new Settings(this);
    /**
     * Only one snackbar exists for the whole app, and the activity that built it most recently
     * owns it. showConnectionStatus acts only on that one.
     */
    private static Snackbar connectionStatue;
    /**
     * Each stays null until an intent carries the matching extra. It keeps its value when a later
     * intent lacks that extra.
     */
    protected String openInformation, checkoutCart;

    private AlertDialog progressDialog;
    private Menu menu;

    /**
     * false means the connection is lost and the snackbar is shown; true dismisses it. Nothing
     * happens until some activity has built the snackbar.
     */
    public static void showConnectionStatus(boolean state) {
        if (connectionStatue != null) {
            if (!state) {
                connectionStatue.show();
            } else {
                connectionStatue.dismiss();
            }
        }
    }

    /**
     * Hide the virtual keyboard.
     */
    protected void hideInputType() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * This replaces the shared snackbar with one anchored to the given view, which is cast to
     * ViewGroup. The layout params cast assumes the snackbar ends up under a CoordinatorLayout.
     */
    public void showConnectionStatus2(boolean state, View view, Activity activity) {
        connectionStatue = Snackbar.make(view, R.string.error_connection, Snackbar.LENGTH_SHORT);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) connectionStatue.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        // The built-in message is hidden and shrunk to one pixel, so only the inflated custom
        // layout is visible.
        textView.setVisibility(View.INVISIBLE);
        textView.setHeight(1);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) connectionStatue.getView().getLayoutParams();
        View snackView = LayoutInflater.from(activity).inflate(R.layout.toast_network_snakebar, (ViewGroup) view, false);
        snackbarLayout.addView(snackView);
        connectionStatue.getView().setLayoutParams(params);

        connectionStatue.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.colorOrange));

        if (connectionStatue != null) {
            if (!state) {
                connectionStatue.show();
            } else {
                connectionStatue.dismiss();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the menu displayed, and the menu is left unchanged.
        return true;
    }

    public void snack(String text) {
        Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    public void snackLong(String text) {
        Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
    }

    public void snackInternet() {
        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.noInternet), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike showConnectionStatus2, this anchors to the content view, so the later cast
        // expects FrameLayout params.
        connectionStatue = Snackbar.make(findViewById(android.R.id.content), R.string.error_connection, Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) connectionStatue.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        textView.setHeight(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) connectionStatue.getView().getLayoutParams();
        View snackView = LayoutInflater.from(AppActivity.this).inflate(R.layout.toast_network_snakebar, (ViewGroup) findViewById(android.R.id.content), false);
        snackbarLayout.addView(snackView);
        connectionStatue.getView().setLayoutParams(params);

        connectionStatue.getView().setBackgroundColor(ContextCompat.getColor(AppActivity.this, R.color.colorOrange));

        // Subclasses can read the static language and token only after super.onCreate returns.
        changeDirection();
        checkShowInformation(getIntent());
    }

    protected void changeDirection() {
        // The locale is read from a fresh Settings built on the application context before the
        // field is refreshed.
        LocaleHelper.setLocale(this, new Settings(getApplicationContext()).getLanguage());
        settings = new Settings(this);
        currency = settings.getCurrency();
        language = settings.getLanguage();
        token = settings.getCustomerTokenBearer();
        // The stored language is expected to be present. en gives left-to-right layout, and any
        // other value, such as the second array entry, gives right-to-left.
        if (language.equals("en")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This makes onPrepareOptionsMenu run again each time the activity returns to the
        // foreground.
        invalidateOptionsMenu();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkShowInformation(intent);
    }

    /**
     * A field is overwritten only when its extra is present, so a value from an earlier intent
     * survives a later one that lacks it.
     */
    private void checkShowInformation(Intent intent) {
        if (intent.hasExtra(PUSH_NOTIFICATION_INOFORMATION)) {
            openInformation = intent.getStringExtra(PUSH_NOTIFICATION_INOFORMATION);
        }
        if (intent.hasExtra(PUSH_NOTIFICATION_CART)) {
            checkoutCart = intent.getStringExtra(PUSH_NOTIFICATION_CART);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The activity leaves the shared bus on every pause, so it gets no bus events while
        // paused.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A reference to the menu is kept for later use.
        this.menu = menu;
        return true;
    }

    protected void hideAlertDialog() {
        // With no dialog held, this does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void setFullScreen() {
        // Android requires requestWindowFeature before any content is set, so subclasses must call
        // this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void toastInternet() {
        // The application context ties the toast to the app rather than to this activity.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
    }

    protected void toast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Hide the keyboard from the currently focused view.
     *
     * @param context unused
     * @param view    unused
     */
    protected void hideKeyboard(Context context, View view) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Dismissing a dialog requires no action in this class.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
