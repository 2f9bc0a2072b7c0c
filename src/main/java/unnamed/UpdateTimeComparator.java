/*
 * Adapts compareByUpdateTime to a Comparator for Collections.sort. The captured SortType's
 * ascending flag is read on every comparison.
 */
package unnamed;

import java.util.Comparator;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class UpdateTimeComparator implements Comparator {
    private final ScannableAppInfo.SortType sortType;

    UpdateTimeComparator(ScannableAppInfo.SortType sortType) {
        this.sortType = sortType;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return AppsListPresenter.compareByUpdateTime(sortType, (ScannableAppInfo) o1, (ScannableAppInfo) o2);
    }
}
