package com.fennovel.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;

import com.fennovel.R;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.PlansDaySelect;
import com.fennovel.data.model.Setting;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.classes.ClassesDetailsActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.activities.news.NewsDetailsActivity;
import com.fennovel.ui.activities.notification.NotificationsActivity;
import com.fennovel.ui.activities.nutrition.PlansActivity;
import com.fennovel.ui.activities.offer.OffersDetailsActivity;
import com.fennovel.ui.activities.product.ProductsListActivity;
import com.fennovel.ui.activities.registration.LoginActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.utilities.AppActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Helpers shared by the screens: the request secret, the session, errors, dates and the intents
 * that leave the app.
 */
public final class Tools {
    private static final String TAG = "gym";
    /**
     * Order matters because the first format that parses wins. SimpleDateFormat.parse need not
     * consume the whole text, so "yyyy-MM-dd" must come last or it would match a full timestamp
     * and lose the time.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    private Tools() {
    }

    /** The secret_token header of a request for a gym: the MD5 of the gym's id, in hex. */
    public static String md5(int gymId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(gymId).getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros, and %032x puts them back. A digest starting with
            // byte 0x0a still gives 32 hex characters, not 31. Signum 1 keeps the value
            // non-negative.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** The secret_token header before a gym is known: the same hash, of gym id 0. */
    public static String md5_2() {
        return md5(0);
    }

    /**
     * What went wrong with a request: an HTTP error gives its status code and the server's
     * Error.desc (or the status message); anything else, such as no connection, gives code 0 and
     * the connection message.
     */
    public static ErrorMessage errorMessage(Throwable e) {
        ErrorMessage errorMessage = new ErrorMessage();
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            errorMessage.setCode(http.code());
            errorMessage.setMessage(http.message());
            try {
                // errorBody().string() consumes the body, so it can be read only once.
                String body = http.response() != null && http.response().errorBody() != null
                        ? http.response().errorBody().string() : "";
                // The expected shape is {"Error":{"desc":...}}. An empty body, or one that isn't a
                // JSON object, throws here and is caught below.
                JsonObject error = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("Error");
                if (error != null && error.has("desc")) {
                    errorMessage.setMessage(error.get("desc").getAsString());
                }
            } catch (IOException | RuntimeException ignored) {
                // Not the server's envelope: the status message stands.
            }
        } else {
            errorMessage.setCode(0);
            errorMessage.setMessage("No connection to the server");
        }
        return errorMessage;
    }

    /** Ends the session (the token is no longer good) and opens the login screen. */
    public static void logout(Activity activity) {
        new Settings(activity).logout();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to signed-in
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** A guest asked for something that needs an account: the login screen. */
    public static void goLogin2(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    private static Customer customer(Context context) {
        Settings settings = new Settings(context);
        // The stored customer is read only while logged in. A guest gets null.
        return settings.isCustomerLogin() ? settings.getCustomerInfo(context) : null;
    }

    /** The logged-in user's role: 1 member, 2 admin, 3 trainer, 4 reception; 0 for a guest. */
    public static int getRoleID(Context context) {
        Customer customer = customer(context);
        return customer != null ? customer.getRole_id() : 0;
    }

    /** The logged-in user's id, 0 for a guest. */
    public static int getID(Context context) {
        Customer customer = customer(context);
        return customer != null ? customer.getId() : 0;
    }

    /** Whether the gym has the feature (news, offers, classes, ...) turned on. */
    public static boolean checkFeature(Context context, String feature) {
        Setting setting = new Settings(context).getGymSetting();
        return setting != null && setting.getFeatures() != null && setting.getFeatures().contains(feature);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may give null, which counts as no network.
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    public static void snack(String text, Activity activity) {
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    public static void log(String tag, String message) {
        // Everything logs under the one tag "gym". The caller's tag becomes a prefix of the
        // message.
        Log.d(TAG, tag + message);
    }

    // region dates: the server sends "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; text it can't read
    // is shown as it came.

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        for (String format : DATE_FORMATS) {
            try {
                // Locale.ENGLISH makes parsing independent of the device language. A new formatter
                // is made per call because SimpleDateFormat is not thread-safe.
                return new SimpleDateFormat(format, Locale.ENGLISH).parse(date.trim());
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        // Null when no format fits. Callers then show the text as it came.
        return null;
    }

    private static String format(String date, String pattern) {
        Date parsed = parse(date);
        // Output follows the default locale that LocaleHelper sets.
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /** A day, such as "05 Jan 2026". */
    public static String convertToDate(String date) {
        return format(date, "dd MMM yyyy");
    }

    /** A moment, such as "05 Jan 2026, 18:30". */
    public static String convertDateDriver(String date) {
        return format(date, "dd MMM yyyy, HH:mm");
    }

    /** A chart's axis label, such as "05/01". */
    public static String convertDateChart(String date) {
        return format(date, "dd/MM");
    }

    /** A class's day, such as "Monday 05 Jan". */
    public static String convertClassDate(String date) {
        return format(date, "EEEE dd MMM");
    }

    /** A reservation's day in the app's language, such as "Monday, 05 Jan". */
    public static String convertDateExpire(String date, Context context) {
        Date parsed = parse(date);
        // Uses the language stored in Settings, not the default locale.
        Locale locale = new Locale(new Settings(context).getLanguage());
        return parsed == null ? date : new SimpleDateFormat("EEEE, dd MMM", locale).format(parsed);
    }

    /** How long ago, such as "5 minutes ago". */
    public static String timeStamp(String date) {
        Date parsed = parse(date);
        // Minutes are the finest unit shown. Nothing is counted in seconds.
        return parsed == null ? date : DateUtils.getRelativeTimeSpanString(parsed.getTime(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** The seven days of the week, in the app's language, valued 1 (Sunday) to 7 (Saturday). */
    public static ArrayList<PlansDaySelect> getDaysList(Context context) {
        // getWeekdays() is indexed by the Calendar constants 1 to 7, and index 0 is empty. That is
        // why the loop runs SUNDAY..SATURDAY and never reads 0.
        String[] names = new DateFormatSymbols(new Locale(new Settings(context).getLanguage())).getWeekdays();
        ArrayList<PlansDaySelect> days = new ArrayList<>();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            PlansDaySelect select = new PlansDaySelect();
            select.setName(names[day]);
            select.setValue(String.valueOf(day));
            days.add(select);
        }
        return days;
    }

    // endregion

    /** Arabic-Indic digits turned into 0-9; other characters stay. */
    public static String arabicToDecimal(String number) {
        char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (ch >= '\u0660' && ch <= '\u0669') {
                chars[i] = (char) (ch - '\u0660' + '0');
            } else if (ch >= '\u06f0' && ch <= '\u06f9') {
                chars[i] = (char) (ch - '\u06f0' + '0');
            }
        }
        return new String(chars);
    }

    /**
     * The member id that a scanned card holds: the card shows it zero-padded (BarcodeAlertDialog),
     * so the padding goes; a code that isn't a number is passed on as it is.
     */
    public static String getMemberValue(String code) {
        String digits = arabicToDecimal(code.trim());
        // BigInteger takes any length without overflow. For example, "000123" becomes "123" and
        // "0000" becomes "0". Empty text does not match and is returned unchanged.
        return digits.matches("[0-9]+") ? new BigInteger(digits).toString() : digits;
    }

    /** A barcode (CODE_128) of the text, as a bitmap. */
    public static Bitmap CreateImage(String text, String type) throws WriterException {
        // The requested size is 600×200. The bitmap takes the matrix's actual size.
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 600, 200);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** A picture sent as Base64 text. */
    public static Bitmap encodeFromBase64(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed text. decodeByteArray gives
        // null when the bytes aren't an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A tapped push notification, delivered to SplashActivity: opens the main screen, or the login
     * screen for a guest, with the screen of the notification's target (the same targets as
     * PushNotificationMessage) on top, given the object's id or, for pictures and videos, its url.
     */
    public static void handleNotification(Activity activity, String title, String message, String target, String id,
                                          String orderType, String objectId, String objectName, String url) {
        Intent screen;
        // A null target goes to the default case, the notifications list.
        switch (target == null ? "" : target) {
            case "products":
                screen = new Intent(activity, ProductsListActivity.class).putExtra("product_id", id);
                break;
            case "offers":
                screen = new Intent(activity, OffersDetailsActivity.class).putExtra("offer_id", id);
                break;
            case "class":
                screen = new Intent(activity, ClassesDetailsActivity.class).putExtra("class_id", id);
                break;
            case "plan":
                screen = new Intent(activity, SubscriptionActivity.class).putExtra("plan_id", id);
                break;
            case "meals":
                screen = new Intent(activity, PlansActivity.class).putExtra("plan_id", id);
                break;
            case "team":
                screen = new Intent(activity, UsersProfileActivity.class).putExtra("customer_id", id);
                break;
            case "news":
                screen = new Intent(activity, NewsDetailsActivity.class).putExtra("news_id", id);
                break;
            case "gallery":
                screen = new Intent(activity, ImageActivity.class).putExtra("image", url);
                break;
            case "video":
                screen = new Intent(activity, ImageActivity.class).putExtra("video", url);
                break;
            default:
                screen = new Intent(activity, NotificationsActivity.class);
                break;
        }
        // Marks the screen as opened from a push notification.
        screen.putExtra(AppActivity.PUSH_NOTIFICATION_FLAG, "push");
        // Home sits under the target screen, so Back from the target lands on the main or login
        // screen instead of leaving the app.
        Intent home = new Intent(activity, new Settings(activity).isCustomerLogin() ? MainActivity.class : LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivities(new Intent[]{home, screen});
        activity.finish();
    }

    // region intents that leave the app

    public static void call(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendEmail(Activity activity, String email) {
        // The chooser's title is the address itself.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)), email));
    }

    public static void openSocial(Activity activity, String url) {
        view(activity, url.startsWith("http") ? url : "https://" + url);
    }

    public static void navigate(Activity activity, String uri) {
        view(activity, uri);
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " "
                        + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
    }

    public static void rateApp(Activity activity) {
        try {
            // Without an app for market: links, startActivity throws ActivityNotFoundException,
            // and the web page opens instead.
            view(activity, "market://details?id=" + activity.getPackageName());
        } catch (ActivityNotFoundException e) {
            view(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
    }

    private static void view(Activity activity, String uri) {
        // Throws ActivityNotFoundException when no app handles the uri. Only rateApp catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    // endregion
}
