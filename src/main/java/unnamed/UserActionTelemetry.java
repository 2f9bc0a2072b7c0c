package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.statistics.nebula.client.TelemetryClient;

/**
 * Records what the user does in the settings screens as UserEvents: the control's type, the page,
 * the preference key and its new value. The newest MAX_EVENTS are kept for the app and its tests
 * to read back, and each is sent as user-action telemetry, which goes out only while help-us is on.
 */
public final class UserActionTelemetry {
    static final int MAX_EVENTS = 100;
    private static final LinkedList<UserEvent> events = new LinkedList<>();

    private UserActionTelemetry() {
    }

    private static void record(String type, String page, String key, String value) {
        Map<String, String> payload = new HashMap<>();
        payload.put("page", page);
        payload.put("key", key);
        payload.put("value", value);
        AppLogger.logDebug(UserActionTelemetry.class, type, page + " | " + key + " = " + value);
        UserEvent event = new UserEvent("settings", type, payload);
        synchronized (events) {
            events.addLast(event);
            if (events.size() > MAX_EVENTS) {
                events.removeFirst();
            }
        }
        TelemetryClient.sendUserAction(HydraApp.getAppContext(), event);
    }

    /**
     * A click or choice; type is the control, such as "click" or "select".
     */
    public static void sendSettingChange(Context context, String type, String page, String key, String value) {
        record(type, page, key, value);
    }

    /**
     * A checked or switched setting; type is "check" or "switch".
     */
    public static void sendSetting(Context context, String type, String page, String key, boolean value) {
        record(type, page, key, String.valueOf(value));
    }

    /**
     * A permission or feature the user allowed or refused.
     */
    public static void sendToggle(Context context, String page, String name, boolean value) {
        record("toggle", page, name, String.valueOf(value));
    }

    /**
     * The kept events, oldest first.
     */
    public static List<UserEvent> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
