/*
 * Turns one incoming push message into a system notification whose tap target is chosen by a
 * target string. notify first checks the user's preference, then creates the Android 8+ channel
 * and builds the notification. It then raises the stored badge count and the launcher badge, and
 * picks the content Intent: a known target becomes an int code and then a detail screen carrying
 * the id, an unknown one the splash screen, a null one the notifications list. Every notification
 * is posted under one fixed tag and id, so a new push replaces the last one and cancel removes it.
 */
package com.fennovel.ui.components;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.fennovel.R;
import com.fennovel.tools.Settings;
import com.fennovel.ui.activities.SplashActivity;
import com.fennovel.ui.activities.classes.ClassesDetailsActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.activities.news.NewsDetailsActivity;
import com.fennovel.ui.activities.notification.NotificationsActivity;
import com.fennovel.ui.activities.nutrition.PlansActivity;
import com.fennovel.ui.activities.offer.OffersDetailsActivity;
import com.fennovel.ui.activities.product.ProductsListActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Helper class for showing and canceling push notifications.
 * <p>
 * This class makes heavy use of the {@link NotificationCompat.Builder} helper
 * class to create notifications in a backward-compatible way.
 */
public class PushNotificationMessage
{

    /**
     * Used both for the channel created on Android 8+ and for the builder; on those versions the
     * two must match or the notification has no channel to post to.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "channel_id";
    public static final String CHANNEL_NAME = "Notification Channel";
    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_TAG = "PushMessage";

    /**
     * Accepted values of the target argument. notify maps each to an int code, and any other
     * string ends up opening the splash screen.
     */
    private static final String PRODUCT = "products"; //products list
    private static final String NOTIFICATIONS = "notifications"; //notifications list
    private static final String OFFERS = "offers"; // offer data
    private static final String TEAM = "team"; // team data
    private static final String CLASS = "class"; //class data
    private static final String NEWS = "news"; //news data
    private static final String MEALS = "meals"; // meals data
    private static final String GALLERY = "gallery"; // images data
    private static final String VIDEO = "video"; //video data
    /**
     * Opens the subscription screen as code 4, while MEALS as code 5 opens the plans screen; both
     * send the id under the same plan_id key.
     */
    private static final String PLAN = "plan";


    /**
     * Builds and posts the notification for one push. title fills the title and ticker, message
     * the text, id the detail extra and img the gallery or video extra. pnflag goes into every
     * Intent except the null-target one, which gets the fixed value push. remoteMessage must be
     * non-null, because its data map is read before anything else.
     */
    public static void notify(final Context context, boolean isSender, RemoteMessage remoteMessage, final String title, final String message,
                              final String url, final String img, final String target, final String id, final String category_id, final String pnflag, final String media)
    {
        final Resources res = context.getResources();
        Gson gson = new Gson();
        String gsonData = gson.toJson(remoteMessage.getData());

        //=====check if notifications allowed or not
        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // When the user has switched this preference off the method returns at once, so neither
        // the channel, the badge count nor the notification is touched; a missing key counts as
        // switched on.
        if (!sharedPrefs.getBoolean("notifications_new_message", true))
        {
            return;
        }

        //=====Open channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Channels exist only from Android 8 (O); creating one again with the same ID does not
            // reset the importance of an existing channel, so repeating this on every push keeps
            // the first settings.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Default importance makes a sound but shows no heads-up pop-up; lights are on and the
            // full content is shown on the lock screen.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, importance);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        // Only used on versions before channels; from Android 8 on, the channel's own sound
        // applies instead.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        //-----display details
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setGroup("com.examplestore.WORK_EMAIL")
                .setGroupSummary(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTicker(title)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setNumber(1)
                .setStyle(new NotificationCompat.BigTextStyle()).setAutoCancel(true);


        //==== update the launcher badge
        int badge_count = Settings.getBadgeCount(context) + 1;
        // The count is read, raised by one and stored before the launcher icon is updated, so a
        // stored 4 becomes 5 in both places; this method only ever raises it.
        Settings.setBadgeCount(context, badge_count);
        ShortcutBadger.applyCount(context, badge_count);


        // A switch on a null String throws NullPointerException, so a null target is handled
        // separately in the else branch below.
        if (target != null)
        {
            // First step: the target string becomes a code from 0 to 9, or -1 for anything
            // unknown; for example news gives 7 and blog gives -1.
            int TYPE = -1;
            switch (target)
            {
                case PRODUCT:
                    TYPE = 0;
                    break;
                case NOTIFICATIONS:
                    TYPE = 1;
                    break;
                case OFFERS:
                    TYPE = 2;
                    break;
                case CLASS:
                    TYPE = 3;
                    break;
                case PLAN:
                    TYPE = 4;
                    break;
                case MEALS:
                    TYPE = 5;
                    break;
                case TEAM:
                    TYPE = 6;
                    break;
                case NEWS:
                    TYPE = 7;
                    break;
                case GALLERY:
                    TYPE = 8;
                    break;
                case VIDEO:
                    TYPE = 9;
                    break;
                default:
                    TYPE = -1;
                    break;
            }
            // Second step: each code picks the activity and the extra key that carries id. All
            // PendingIntents use request code 0 with FLAG_UPDATE_CURRENT, so an earlier tap target
            // for the same activity takes on the extras of the newest push.
            switch (TYPE)
            {
                case 0: //products
                    try
                    {
                        // Opens the products list with the id under product_id.
                        Intent intent = new Intent(context, ProductsListActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        intent.putExtra("product_id", id);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 1: //Notifications
                    try
                    {
                        // The notifications list gets no extras at all, not even pnflag.
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, NotificationsActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 2: //OFFERS
                    try
                    {
                        Intent intent = new Intent(context, OffersDetailsActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        intent.putExtra("offer_id", id);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 3: //classes
                    try
                    {
                        Intent intent = new Intent(context, ClassesDetailsActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        intent.putExtra("class_id", id);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 4: //Plan
                    try
                    {
                        // The id is sent as plan_id, the same key the meals case uses for a
                        // different screen.
                        Intent intent = new Intent(context, SubscriptionActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        intent.putExtra("plan_id", id);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);

                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

                    }
                    break;
                case 5: //Meals
                    try
                    {
                        Intent intent = new Intent(context, PlansActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        intent.putExtra("plan_id", id);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 6: //Team -users
                    try
                    {
                        // Opens a user profile, passing id as customer_id.
                        Intent intent = new Intent(context, UsersProfileActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        intent.putExtra("customer_id", id);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 7: //News
                    try
                    {
                        Intent intent = new Intent(context, NewsDetailsActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        intent.putExtra("news_id", id);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 8: //Gallery -Images
                    try
                    {
                        Intent intent = new Intent(context, ImageActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        // img is joined to an empty string, so a null img arrives as the text null
                        // rather than as a missing extra.
                        intent.putExtra("image", "" + img);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                case 9: //Video
                    try
                    {
                        Intent intent = new Intent(context, ImageActivity.class);
                        intent.putExtra("pnflag", pnflag);
                        // Video reuses the image screen; only the extra key differs, and it
                        // carries img, not id.
                        intent.putExtra("video", "" + img);
                        PendingIntent MyPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(MyPendingIntent);
                    }
                    catch (NumberFormatException e)
                    {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                    break;
                default:
                    // An unknown target (code -1) opens the splash screen, keeping pnflag but
                    // dropping id.
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.putExtra("pnflag", pnflag);
                    builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    break;
            }
        }
        else
        {
            // With no target the tap opens the notifications list, and pnflag is set to the fixed
            // value push whatever the caller passed.
            Intent intent = new Intent(context, NotificationsActivity.class);
            intent.putExtra("pnflag", "push");
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        }
        // Goes through the private overload below, which overwrites any notification already shown
        // under the same tag and id.
        notify(context, builder.build());
    }


    /**
     * Posts under NOTIFICATION_TAG with id 0. Because both are fixed, at most one of these
     * notifications is visible at a time.
     */
    private static void notify(final Context context, final Notification notification)
    {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFICATION_TAG, 0, notification);
    }

    /**
     * Finds the notification by the same tag and id 0 that notify uses; the stored badge count and
     * the launcher badge are left as they are.
     */
    public static void cancel(final Context context)
    {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_TAG, 0);
    }

}
