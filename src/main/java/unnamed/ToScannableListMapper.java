/*
 * The first flatMap step of getScannableAppsOfType: converts the ApplicationInfo list to
 * ScannableAppInfo objects through toScannableAppList.
 */
package unnamed;

import java.util.List;

final class ToScannableListMapper implements Mapper {
    static final Mapper INSTANCE = new ToScannableListMapper();

    private ToScannableListMapper() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.toScannableAppList((List) input);
    }
}
