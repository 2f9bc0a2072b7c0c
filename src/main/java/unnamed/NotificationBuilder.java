/*
 * Collects the settings for one notification through chained setters and turns them into an
 * Android Notification with build. The package-private getters exist for NotificationHelper, which
 * reads each setting when build hands it this builder. Unset fields keep the defaults below: the
 * app name as title, maximum priority, the primary color, ticker on, no progress, no big text
 * style and the default channel.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.app.Notification;
import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;

public class NotificationBuilder {

    private String title;
    /**
     * Resource id for the title, used only when title is empty.
     */
    private int titleRes = R.string.app_name;
    private int priority = NotificationCompat.PRIORITY_MAX;
    private int colorRes = R.color.cPrimary;
    private boolean showTicker = true;
    private boolean showProgress = false;
    private boolean bigTextStyle = false;

    /**
     * Null by default; NotificationHelper passes it on unchanged as the content, ticker and big
     * text.
     */
    private String text = null;
    private PendingIntent contentIntent = null;
    private PendingIntent deleteIntent = null;

    private NotificationCompat.Action[] actions = null;
    private int channelIdRes = R.string.notification_channel_default;

    /**
     * Defaults, progress and number start at 0; a number of 0 or below is never shown as a badge
     * count.
     */
    private int defaults = 0;
    private int progressMax = 0;
    private int progress = 0;

    private int number = 0;

    private int getTitleRes() {
        return titleRes;
    }

    public NotificationBuilder setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public NotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setShowTicker(boolean showTicker) {
        this.showTicker = showTicker;
        return this;
    }

    /**
     * The varargs array is stored by reference; a call with no arguments stores an empty array,
     * which adds no actions.
     */
    public NotificationBuilder setActions(NotificationCompat.Action... actions) {
        this.actions = actions;
        return this;
    }

    public NotificationBuilder setChannelIdRes(int channelIdRes) {
        this.channelIdRes = channelIdRes;
        return this;
    }

    public NotificationBuilder setDeleteIntent(PendingIntent deleteIntent) {
        this.deleteIntent = deleteIntent;
        return this;
    }

    public NotificationBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public NotificationBuilder setBigTextStyle(boolean bigTextStyle) {
        this.bigTextStyle = bigTextStyle;
        return this;
    }

    /**
     * The small and large icons are fixed resources with no setters.
     */
    int getSmallIconRes() {
        return R.drawable.ic_notification_small;
    }

    public NotificationBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationBuilder setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    int getPriority() {
        return priority;
    }

    public NotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    int getDefaults() {
        return defaults;
    }

    public NotificationBuilder setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        return this;
    }

    int getColorRes() {
        return colorRes;
    }

    /**
     * Progress is drawn only when setShowProgress(true) is also called, measured against the max
     * from setProgressMax.
     */
    public NotificationBuilder setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    boolean isShowTicker() {
        return showTicker;
    }

    public NotificationBuilder setNumber(int number) {
        this.number = number;
        return this;
    }

    boolean isBigTextStyle() {
        return bigTextStyle;
    }

    int getLargeIconRes() {
        return R.mipmap.ic_launcher;
    }

    /**
     * An empty or null title is replaced by the string for titleRes and stored, so a later
     * setTitleRes has no effect once this has run.
     */
    CharSequence getTitle() {
        if (StringUtils.isEmpty(title)) {
            title = HydraApp.getStringRes(getTitleRes());
        }
        return title;
    }

    int getNumber() {
        return number;
    }

    boolean isShowProgress() {
        return showProgress;
    }

    String getText() {
        return text;
    }

    PendingIntent getContentIntent() {
        return contentIntent;
    }

    PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    NotificationCompat.Action[] getActions() {
        return actions;
    }

    int getProgressMax() {
        return progressMax;
    }

    int getProgress() {
        return progress;
    }

    int getChannelIdRes() {
        return channelIdRes;
    }

    /**
     * Each call creates a new Notification from the settings held at that moment.
     */
    public Notification build() {
        return NotificationHelper.buildNotification(this);
    }
}
