/*
 * The three-argument callback returned by createSortApplier. It casts its arguments and calls
 * sortApps, which saves the choice and then sorts the list in place.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class SortApplier implements Triple {
    private final AppsListPresenter presenter;

    SortApplier(AppsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object apps, Object sortType, Object type) {
        presenter.sortApps((List) apps, (ScannableAppInfo.SortType) sortType, (ScannableAppInfo.Type) type);
    }
}
