/*
 * Callable run on PackageStatsProvider's single executor thread. It calls fetchPackageStats, so
 * the semaphore wait happens on that thread and not on the caller's.
 */
package unnamed;

import android.content.pm.PackageStats;

import java.util.concurrent.Callable;

final class StatsTask implements Callable<PackageStats> {
  private final PackageStatsProvider provider;
  private final String packageName;

  StatsTask(PackageStatsProvider provider, String packageName) {
    this.provider = provider;
    this.packageName = packageName;
  }

  @Override
  public PackageStats call() throws Exception {
    return provider.fetchPackageStats(packageName);
  }
}
