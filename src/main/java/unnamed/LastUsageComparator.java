/*
 * Adapts compareByLastUsage to a Comparator for Collections.sort. The SortType captured here has
 * its ascending flag read on every comparison.
 */
package unnamed;

import java.util.Comparator;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class LastUsageComparator implements Comparator {
    private final ScannableAppInfo.SortType sortType;

    LastUsageComparator(ScannableAppInfo.SortType sortType) {
        this.sortType = sortType;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return AppsListPresenter.compareByLastUsage(sortType, (ScannableAppInfo) o1, (ScannableAppInfo) o2);
    }
}
