/*
 * Builds, filters, enriches and sorts app lists with RxJava 1 Singles and Observables. On the main
 * path, getScannableAppsOfType takes the list from getAppsOfType, converts each entry with
 * ToScannableListMapper, and then passes the result through LoadAppsMapper into loadAppsOfType.
 * That step wraps applySavedSort in a deferred Single, which reads the per-Type sort preference
 * and sorts the same list in place. Every supplier calls PackageUtils.getInstalledApplications, so
 * the Types differ only in their filter step. The small helper classes are thin adapters over the
 * static methods here. The sort choice lives in Prefs under per-Type keys and in the ascending
 * flag of a SortType enum constant, which every user of that constant shares.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.Collections;
import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.util.Prefs;

import rx.Observable;
import rx.Single;

public class AppsListPresenter {

    /**
     * The preference is saved before sorting, so it is stored even when no case matches. The
     * switch has no default, so any other SortType leaves the order unchanged. Collections.sort
     * works in place and needs a modifiable list.
     */
    final void sortApps(List<ScannableAppInfo> apps, ScannableAppInfo.SortType sortType, ScannableAppInfo.Type showType) {
        saveSortPreference(sortType, showType);
        switch (sortType) {
            case BY_NAME:
                sortByName(sortType, apps);
                break;
            case BY_UPDATE_TS:
                sortByUpdateTime(sortType, apps);
                break;
            case BY_LAST_USAGE:
                sortByLastUsage(sortType, apps);
                break;
        }
    }

    private void saveSortPreference(ScannableAppInfo.SortType sortType, ScannableAppInfo.Type showType) {
        // Keys are scoped by Type name; for USER_INSTALLED this writes
        // "PREFS_KEY_SORT_USER_INSTALLED" and "PREFS_KEY_SORT_ASC_USER_INSTALLED", so each list
        // keeps its own sort.
        Prefs.putValue("PREFS_KEY_SORT_" + showType.name(), sortType.name());
        Prefs.putValue("PREFS_KEY_SORT_ASC_" + showType.name(), Boolean.valueOf(sortType.isAscending()));
    }

    private void sortByName(ScannableAppInfo.SortType sortType, List<ScannableAppInfo> apps) {
        Collections.sort(apps, new NameComparator(sortType));
        AppLogger.logInfoDebug(this.getClass().getSimpleName(), "sorted BY_NAME");
    }

    private void sortByUpdateTime(ScannableAppInfo.SortType sortType, List<ScannableAppInfo> apps) {
        Collections.sort(apps, new UpdateTimeComparator(sortType));
        AppLogger.logInfoDebug(this.getClass().getSimpleName(), "sorted BY_UPDATED_TS");
    }

    private void sortByLastUsage(ScannableAppInfo.SortType sortType, List<ScannableAppInfo> apps) {
        Collections.sort(apps, new LastUsageComparator(sortType));
        AppLogger.logInfoDebug(this.getClass().getSimpleName(), "sorted BY_LAST_USAGE");
    }

    /**
     * Runs inside the Single built by loadAppsAsync, so Prefs is read at subscription time. The
     * same list is sorted in place and returned.
     */
    final List applySavedSort(ScannableAppInfo.Type showType, List apps) throws Exception {
        String sortType = Prefs.getString("PREFS_KEY_SORT_" + showType.name());
        boolean isAscending = Prefs.isEnabled("PREFS_KEY_SORT_ASC_" + showType.name());
        ScannableAppInfo.SortType type;
        // When no sort has been saved for this Type, the Type's default sorting is used as
        // descending and is written back. The next call then reads it from Prefs.
        if (sortType == null) {
            type = showType.getDefaultSorting();
            type.setAscending(false);
            saveSortPreference(type, showType);
        } else {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            // setAscending changes the enum constant itself, so every holder of that constant sees
            // the new flag.
            type = ScannableAppInfo.SortType.valueOf(sortType);
            type.setAscending(isAscending);
        }
        // A new SortApplier is made on each call; it leads back to sortApps, which saves the same
        // preference again.
        createSortApplier().accept(apps, type, showType);

        return apps;
    }

    public Triple<List<ScannableAppInfo>, ScannableAppInfo.SortType, ScannableAppInfo.Type> createSortApplier() {
        return new SortApplier(this);
    }

    private Single<List<ScannableAppInfo>> loadAppsAsync(List<ScannableAppInfo> apps, ScannableAppInfo.Type showType) {
        return Single.fromCallable(new AppsLoadCallable(this, showType, apps));
    }

    /**
     * Returns false when looking up the app info raises NullPointerException; any other exception
     * propagates.
     */
    public Boolean isAppEnabled(ScannableAppInfo appInfo) {
        boolean enabled = false;
        try {
            enabled = PackageUtils.getApplicationInfo(appInfo.getPackageName()).enabled;
        } catch (NullPointerException ex) {
        }
        return enabled;
    }

    /**
     * Switching on a null type throws NullPointerException. Each named case reads the full
     * installed list and then narrows it in a flatMap step.
     */
    public Single<List<ApplicationInfo>> getAppsOfType(ScannableAppInfo.Type type) {
        Single<List<ApplicationInfo>> supplier;
        switch (type) {
            case USER_INSTALLED:
                supplier = Single.fromCallable(UserAppsSupplier.INSTANCE)
                        .flatMap(UserAppsListMapper.INSTANCE);
                break;
            case SYSTEM_APPS:
                supplier = Single.fromCallable(SystemAppsSupplier.INSTANCE)
                        .flatMap(SystemAppsListMapper.INSTANCE);
                break;
            case RECENTLY_USED:
                supplier = Single.fromCallable(RecentAppsSupplier.INSTANCE)
                        .flatMap(RecentAppsListMapper.INSTANCE);
                break;
            // Any Type without its own case gets the full, unfiltered installed list.
            default:
                supplier = Single.fromCallable(AllAppsSupplier.INSTANCE);
                break;
        }
        return supplier;
    }

    /**
     * Nothing runs until subscription. The result is converted, enriched by nothing here, and
     * sorted by the saved preference for this type.
     */
    public Single<List<ScannableAppInfo>> getScannableAppsOfType(ScannableAppInfo.Type type) {
        return getAppsOfType(type)
                .flatMap(ToScannableListMapper.INSTANCE)
                .flatMap(new LoadAppsMapper(this, type));
    }

    final Single loadAppsOfType(ScannableAppInfo.Type type, List apps) {
        return loadAppsAsync(apps, type);
    }

    static final Boolean isUserInstalled(ApplicationInfo app) {
        return app != null && !PackageUtils.isSystemApp(app);
    }

    /**
     * On an error, onErrorReturn emits one null item and then completes. isUserInstalled returns
     * false for null, so the filter drops that item.
     */
    final static Single userInstalledApps(List apps) {
        return Observable.from(apps)
                .onErrorReturn(UserAppsErrorMapper.INSTANCE)
                .filter(UserInstalledPredicate.INSTANCE)
                .toList()
                .toSingle();
    }

    public Single<ScannableAppInfo> loadAppInfo(ScannableAppInfo appInfo) {
        return Single.fromCallable(new AppInfoLoader(appInfo));
    }

    /**
     * The failure is wrapped in an Exception whose message names this pipeline so reports can tell
     * the three filters apart. Returning null provides the replacement item for onErrorReturn.
     */
    final static ApplicationInfo onUserAppsError(Throwable throwable) {
        ErrorReporter.logThrowable(new Exception("AppsListPresenter::getInstalledApps USER_INSTALLED", throwable));
        return null;
    }

    static final Boolean isRecentlyUsed(ApplicationInfo app) {
        // True when the last use is later than now minus DateUtils.DAY_MILLIS.
        return PackageUtils.getLastUsedTime(app) > System.currentTimeMillis() - DateUtils.DAY_MILLIS;
    }

    final static Single recentlyUsedApps(List apps) {
        return Observable.from(apps)
                .onErrorReturn(RecentAppsErrorMapper.INSTANCE)
                .filter(RecentlyUsedPredicate.INSTANCE)
                .toList()
                .toSingle();
    }

    final static ApplicationInfo onRecentlyUsedError(Throwable throwable) {
        ErrorReporter.logThrowable(new Exception("AppsListPresenter::getInstalledApps RECENTLY_USED", throwable));
        return null;
    }

    final static Single systemApps(List apps) {
        return Observable.from(apps)
                .onErrorReturn(SystemAppsErrorMapper.INSTANCE)
                .filter(SystemAppPredicate.INSTANCE)
                .toList()
                .toSingle();
    }

    final static ApplicationInfo onSystemAppsError(Throwable throwable) {
        ErrorReporter.logThrowable(new Exception("AppsListPresenter::getInstalledApps SYSTEM_APPS", throwable));
        return null;
    }

    /**
     * Mutates the given object and returns it. Any exception from the lookups is thrown to the
     * caller, which is the error path of the Single from loadAppInfo.
     */
    final static ScannableAppInfo fillAppInfo(ScannableAppInfo appInfo) throws Exception {
        appInfo.setSource(PackageUtils.getAppSource(appInfo.getPackageName()));
        appInfo.setAppPath(PackageUtils.getApplicationInfo(appInfo.getPackageName()).sourceDir);
        appInfo.setWhitelisted(ScannerApi.isAppWhitelisted(appInfo));
        return appInfo;
    }

    /**
     * Maps entries one to one and keeps their order. An empty input gives an empty list, because
     * toList emits once on completion.
     */
    final static Single toScannableAppList(List apps) {
        return Observable.from(apps)
                .map(ApplicationInfoToScannableMapper.INSTANCE)
                .toList()
                .toSingle();
    }

    /**
     * Compares the names as normalized by NameNormalizer, and negates the result when
     * isAscending() is true.
     */
    static final int compareByName(ScannableAppInfo.SortType sortType, ScannableAppInfo app1, ScannableAppInfo app2) {
        int comp = NameNormalizer.normalize(app1.getName()).compareTo(NameNormalizer.normalize(app2.getName()));
        return sortType.isAscending() ? comp * -1 : comp;
    }

    /**
     * Negates the result when isAscending() is false. With timestamps 100 and 200, compareTo gives
     * -1; when not ascending this becomes 1, so the 200 entry sorts first.
     */
    static final int compareByUpdateTime(ScannableAppInfo.SortType sortType, ScannableAppInfo app1, ScannableAppInfo app2) {
        long installTs1 = app1.getLastUpdateTs();
        long installTs2 = app2.getLastUpdateTs();
        int comp = Long.valueOf(installTs1).compareTo(installTs2);
        return !sortType.isAscending() ? comp * -1 : comp;
    }

    /**
     * Same rule as compareByUpdateTime, applied to last-usage timestamps: when not ascending,
     * larger timestamps come first.
     */
    static final int compareByLastUsage(ScannableAppInfo.SortType sortType, ScannableAppInfo app1, ScannableAppInfo app2) {
        long lastUsageTs1 = app1.getLastUsageTs();
        long lastUsageTs2 = app2.getLastUsageTs();
        int comp = Long.valueOf(lastUsageTs1).compareTo(lastUsageTs2);
        return !sortType.isAscending() ? comp * -1 : comp;
    }
}
