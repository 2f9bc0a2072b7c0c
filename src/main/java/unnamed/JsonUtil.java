/*
 * Parses JSON into an object of the given class with one shared Gson, logging the raw text, the
 * result and the public field names of DevModeConfig, whichever class was requested.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Field;

public class JsonUtil {
    private static String TAG = "debug_test";

    private static Gson converter = new Gson();

    public static Object fromJson(String json, Class<?> clazz) {
        Object object = null;

        try {
            AppLogger.logInfoDebug(TAG, "Json data: " + json);
            object = converter.fromJson(json, clazz);
            AppLogger.logInfoDebug(TAG, "Object to string: " + object.toString());

            Class<?> class1 = DevModeConfig.class;
            Field[] field = class1.getFields();
            AppLogger.logInfoDebug(TAG, "Class: " + class1.getName());

            for (Field field1 : field) {
                AppLogger.logInfoDebug(TAG, "Field " + field1.getName());
            }
        } catch (RuntimeException runtimeException ) {
            object = null;
            AppLogger.logErrorThrowable("JsonUtil", "fromJson", runtimeException);
        }

        return object;
    }
}
