/*
 * Turns a NotificationBuilder into an Android Notification, and posts or cancels notifications
 * through NotificationManagerCompat with the app context. Each Notifications.Type supplies the id,
 * so posting again for the same type replaces the shown notification, and cancelNotification
 * removes it. The notify methods set the flags first and then post.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.notification.Notifications;

public class NotificationHelper {

    static Notification buildNotification(NotificationBuilder notificationBuilder) {
        return createBuilder(notificationBuilder).build();
    }

    private static NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(HydraApp.getAppContext());
    }

    /**
     * Assigning flags replaces any flags the notification already had, leaving only auto-cancel;
     * the ongoing and no-clear variants below do the same with their own flags.
     */
    public static void notifyAutoCancel(Notification notification, Notifications.Type type) {
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        postNotification(notification, type);
    }

    public static void cancelNotification(Notifications.Type type) {
        getNotificationManager().cancel(type.getId());
    }

    private static NotificationCompat.Builder createBuilder(NotificationBuilder notificationBuilder) {
        Context context = HydraApp.getAppContext();
        // The channel id is the string behind channelIdRes, looked up in the app context.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, context.getString(notificationBuilder.getChannelIdRes()));

        builder.setContentTitle(notificationBuilder.getTitle());
        builder.setColor(HydraApp.getAppColor(notificationBuilder.getColorRes()));
        builder.setContentText(notificationBuilder.getText());
        // The ticker reuses the content text, or is null when showTicker is false.
        builder.setTicker(notificationBuilder.isShowTicker() ? notificationBuilder.getText() : null);
        // Sets the timestamp to 0 instead of the default current time.
        builder.setWhen(0);
        // The count and the small badge icon are set only for a positive number; the default of 0
        // leaves both unset.
        if (notificationBuilder.getNumber() > 0) {
            builder.setNumber(notificationBuilder.getNumber());
            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        }
        builder.setContentIntent(notificationBuilder.getContentIntent());
        if (notificationBuilder.getDeleteIntent() != null) {
            builder.setDeleteIntent(notificationBuilder.getDeleteIntent());
        }
        builder.setSmallIcon(notificationBuilder.getSmallIconRes());
        builder.setLargeIcon(BitmapFactory.decodeResource(HydraApp.getAppResources(),
                notificationBuilder.getLargeIconRes()));

        // At most three actions are shown
        if (notificationBuilder.getActions() != null) {
            for (int i = 0; i < notificationBuilder.getActions().length && i < 3; i++) {
                builder.addAction(notificationBuilder.getActions()[i]);
            }
        }

        builder.setPriority(notificationBuilder.getPriority());
        builder.setDefaults(notificationBuilder.getDefaults());
        // Public lockscreen visibility is set only from Lollipop on, where the API for it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        if (notificationBuilder.isShowProgress()) {
            // The progress bar is determinate and drawn as progress out of progressMax, for
            // example 30 of 100.
            builder.setProgress(notificationBuilder.getProgressMax(),
                    notificationBuilder.getProgress(),
                    false);
        }

        if (notificationBuilder.isBigTextStyle()) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            // The expanded text is the same text as the content line.
            style.bigText(notificationBuilder.getText());
            builder.setStyle(style);
        }
        return builder;
    }

    public static void notifyOngoing(Notification notification, Notifications.Type type) {
        // Ongoing plus no-clear keeps the notification from being swiped away or cleared by the
        // user.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        postNotification(notification, type);
    }

    public static void notifyNoClear(Notification notification, Notifications.Type type) {
        notification.flags = Notification.FLAG_NO_CLEAR;

        postNotification(notification, type);
    }

    public static void postNotification(Notification notification, Notifications.Type type) {
        getNotificationManager().notify(type.getId(), notification);
    }
}
