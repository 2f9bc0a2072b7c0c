package unnamed;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * The app's resources for code that holds no context.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return HydraApp.getStringRes(resId);
    }
}
