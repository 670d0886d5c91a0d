package com.fennovel.ui.components;

import com.fennovel.tools.Settings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the gym's push messages and shows each through PushNotificationMessage; keeps the
 * device's push token in Settings, which MainActivity sends to the server (set_token). The
 * message's data carries the same fields that SplashActivity reads from a tapped notification:
 * title, message, object (the target screen), object_id, order_type, object_name and url.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("message");
        // Data fields win. The notification block only fills a title or message that the data
        // lacks.
        if (remoteMessage.getNotification() != null) {
            title = title != null ? title : remoteMessage.getNotification().getTitle();
            message = message != null ? message : remoteMessage.getNotification().getBody();
        }
        // The same url is passed for both link arguments, and the source is always "push".
        PushNotificationMessage.notify(this, false, remoteMessage, title, message, data.get("url"), data.get("url"),
                data.get("object"), data.get("object_id"), data.get("order_type"), "push", data.get("object_name"));
    }

    @Override
    public void onNewToken(String token) {
        // The new token is only stored here; nothing in this class sends it to the server.
        new Settings(this).setCustomerPushNotificationToken(token);
    }
}
