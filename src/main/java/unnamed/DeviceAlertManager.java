/*
 * Rings the default ringtone at full ring volume and vibrates the device for a limited time, and
 * stops both on request. startAlert and stopAlert act on one lazily created shared instance.
 * Ringing and vibrating each have an AtomicBoolean, so a second start while one is active does
 * nothing, and each starts an RxJava timer whose subscription is kept in a field. Ending the
 * subscription runs the stop action, which stops the ringtone or cancels the vibrator. The timer
 * finishing runs the reset action, which clears the flag and the SMS control notification.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.notification.Notifications;

import rx.Observable;
import rx.Subscription;

public class DeviceAlertManager
{
    /**
     * Set by compareAndSet when an alert starts and cleared by the reset actions or the stop
     * methods, so a repeated startAlert while active starts no second ring or vibration.
     */
    private AtomicBoolean ringing = new AtomicBoolean(false);
    private AtomicBoolean vibrating = new AtomicBoolean(false);

    /**
     * Kept so stopRinging and stopVibrating can unsubscribe, which is what runs the stop actions.
     */
    private Subscription ringSubscription;
    private Subscription vibrateSubscription;

    private static DeviceAlertManager instance;
    public static DeviceAlertManager getInstance() {
        if(instance == null) {
            instance = new DeviceAlertManager();
        }
        return instance;
    }

    private DeviceAlertManager() { }

    public static void startAlert(Context ctx) {
        DeviceAlertManager alert = DeviceAlertManager.getInstance();
        alert.scheduleRing(ctx);
        alert.scheduleVibration(ctx);
    }

    public static void stopAlert() {
        DeviceAlertManager alert = DeviceAlertManager.getInstance();
        alert.stopRinging();
        alert.stopVibrating();

        // Also removes the SMS control alert notification; the system service can be null, hence
        // the check.
        NotificationManager manager =
                (NotificationManager) HydraApp
                        .getAppContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            manager.cancel(Notifications.Type.SMS_CONTROL_ALERT.getId());
        }
    }

    private void scheduleRing(Context ctx)
    {
        if (ringing.compareAndSet(false, true)) {
            // 60 * 1000 ms gives a one-minute limit before the timer stops the ringtone.
            ringDevice(ctx, 60 * 1000);
        }
    }

    private void scheduleVibration(Context ctx)
    {
        if(vibrating.compareAndSet(false, true)) {
            vibrateDevice(ctx, 60 * 1000);
        }
    }

    private void ringDevice(Context ctx, long durationMillis)
    {
        try {
            Uri rUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            // getRingtone can return null, in which case nothing plays and no timer or
            // subscription is made.
            final Ringtone ringtone = RingtoneManager.getRingtone(ctx.getApplicationContext(), rUri);
            //play ringtone
            if (ringtone != null) {
                // Order is play, force the volume up, then start the timer. doOnUnsubscribe stops
                // this ringtone when the subscription ends, and doOnTerminate resets the flag when
                // the timer completes or errors, which an unsubscribe does not trigger.
                ringtone.play();

                //maximize device volume
                maximizeVolume(ctx);

                //create timer to stop ringtone
                Observable<Long> stopTimer = Observable.timer(durationMillis, TimeUnit.MILLISECONDS)
                        .share()
                        .doOnUnsubscribe(new RingtoneStopAction(this, ringtone));
                //when the timer finishes, reset the ringing flag; one subscription, so stopRinging ends it all
                ringSubscription = stopTimer.doOnTerminate(new RingResetAction(this))
                        .subscribe(RingTickConsumer.instance, RingErrorConsumer.instance);
            }
        }
        catch (Exception e) { AppLogger.logErrorThrowable(this, "makeDeviceRing", e); }
    }

    private void vibrateDevice(Context ctx, long durationMillis)
    {
        try {
            Vibrator vibe = (Vibrator) ctx.getApplicationContext()
                .getSystemService(Context.VIBRATOR_SERVICE);

            if(vibe != null) {
                // Starts an 800 ms vibration, then the same timer pattern as ringing, so
                // stopVibrating can cancel it.
                vibe.vibrate(800);

                //create timer to stop vibration
                Observable<Long> stopTimer = Observable.timer(durationMillis, TimeUnit.MILLISECONDS)
                        .share()
                        .doOnUnsubscribe(new VibrateStopAction(this, vibe));
                //when the timer finishes, reset the vibrating flag; one subscription, so stopVibrating ends it all
                vibrateSubscription = stopTimer.doOnTerminate(new VibrateResetAction(this))
                        .subscribe(VibrateTickConsumer.instance, VibrateErrorConsumer.instance);
            }
        }
        catch (Exception e) { AppLogger.logErrorThrowable(this, "makeDeviceVibrate", e); }
    }

    /**
     * Sets the ring stream to its maximum, raises it once more and switches the ringer to normal,
     * so silent or vibrate mode does not mute the ringtone; FLAG_ALLOW_RINGER_MODES lets the
     * volume calls change the ringer mode.
     */
    private void maximizeVolume(Context ctx)
    {
        AudioManager am = (AudioManager) ctx.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setStreamVolume(
                    AudioManager.STREAM_RING,
                    am.getStreamMaxVolume(AudioManager.STREAM_RING),
                    AudioManager.FLAG_ALLOW_RINGER_MODES);

            am.adjustStreamVolume(AudioManager.STREAM_RING,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_ALLOW_RINGER_MODES);
            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }

    /**
     * Unsubscribing runs RingtoneStopAction. The flag is cleared here because doOnTerminate does
     * not fire on unsubscribe; with no active ring, only the flag is cleared.
     */
    private void stopRinging()
    {
        if(ringSubscription != null) {
            ringSubscription.unsubscribe();
            ringSubscription = null;
        }
        ringing.set(false);
    }

    private void stopVibrating()
    {
        if(vibrateSubscription != null) {
            vibrateSubscription.unsubscribe();
            vibrateSubscription = null;
        }
        vibrating.set(false);
    }

    /**
     * Called by RingtoneStopAction when the subscription ends. Stop failures are only logged, and
     * the field is cleared so a later stopRinging finds nothing to unsubscribe.
     */
    final void stopRingtone(Ringtone ringtone)
    {
        try { ringtone.stop(); }
        catch (Exception e) {
            AppLogger.logErrorThrowable(this, "makeDeviceStopRinging", e);
        }
        ringSubscription = null;
    }

    final void cancelVibration(Vibrator vibe)
    {
        try { vibe.cancel(); }
        catch (Exception e) {
            AppLogger.logErrorThrowable(this, "makeDeviceStopVibrating", e);
        }

        vibrateSubscription = null;
    }

    /**
     * Called by VibrateResetAction when the timer terminates, so a later alert can vibrate again.
     */
    final void resetVibrateFlag()
    {
        vibrating.set(false);
        Notifications.clearSmsControlNotification();
    }

    final void resetRingFlag()
    {
        ringing.set(false);
        Notifications.clearSmsControlNotification();
    }

    /**
     * The timer emits one value and nothing is done with it; the stop and reset actions do the
     * work.
     */
    static final void onRingTick(Long time) { }

    static final void onVibrateTick(Long time) { }
}
