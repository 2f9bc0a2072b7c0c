/*
 * Fetches a package's size statistics through PackageManager's getPackageSizeInfo, looked up by
 * reflection, and turns its asynchronous callback into a blocking call. getPackageStats submits a
 * StatsTask to a single-thread executor and waits for it. The task calls back into
 * fetchPackageStats, which waits on a semaphore until the callback has stored the result in
 * lastStats. A failure at any step yields null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Semaphore;

import org.malwarebytes.antimalwarf.common.HydraApp;

public class PackageStatsProvider {
  private static PackageStatsProvider instance;

  ///////// associated with reporting the application size ///////////////////////
  // This Semaphore helps to block the current thread from where
  //  getPackageStats method is called and waits until
  // onGetStatsCompleted is called.
  private final Semaphore lock = new Semaphore(1, true);
  /**
   * Written by the callback through the shared instance and read right after the semaphore wait;
   * the single executor thread keeps fetches from overlapping.
   */
  private PackageStats lastStats;
  private PackageManager packageManager;
  private ExecutorService executor;

  /**
   * Stays null when the method is not found; fetchPackageStats then fails inside its try and
   * returns null.
   */
  private Method sizeMethod = null;

  private PackageStatsProvider(Context context) {
    executor = Executors.newSingleThreadExecutor();
    packageManager = context.getPackageManager();

    try {
      sizeMethod =
          packageManager.getClass().getMethod("getPackageSizeInfo",
              String.class,
              IPackageStatsObserver.class);
    } catch (NoSuchMethodException | UnsupportedOperationException e) {
      AppLogger.logErrorThrowable("AppProcessInfoProvider", "AmHiddenMemoryUtilsService", e);
      ErrorReporter.report(e);
    }
  }

  public static synchronized PackageStatsProvider getInstance() {
    if (instance == null) {
      instance = new PackageStatsProvider(HydraApp.getAppContext());
    }

    return instance;
  }

  public PackageStats getPackageStats(String packageName) {
    FutureTask<PackageStats> future = new FutureTask<>(new StatsTask(this, packageName));
    // The caller's thread blocks on future.get until the executor's one thread has finished this
    // request and any earlier ones.
    executor.submit(future);
    PackageStats packageSize = null;

    try {
      packageSize = future.get();
    } catch (InterruptedException ex) {
      AppLogger.logErrorThrowable("AppProcessInfoProvider", "getPackageStats", ex);
    } catch (ExecutionException ex) {
      AppLogger.logErrorThrowable("AppProcessInfoProvider", "getPackageStats", ex);
    }

    return packageSize;
  }

  /*package*/
  final PackageStats fetchPackageStats(String packageName) throws Exception {
    try {
      // Handshake with one permit: this acquire takes it, the callback's release gives it back,
      // and the second acquire blocks until then. The release after that leaves one permit for the
      // next call.
      lock.acquire();

      sizeMethod.invoke(packageManager, new Object[]{packageName, new IPackageStatsObserver.Stub() {
        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
          // getInstance returns this same singleton, so the value lands where the waiting call
          // reads it.
          PackageStatsProvider.getInstance().lastStats = pStats;
          lock.release();
        }
      }});

      lock.acquire();
      lock.release();
      return lastStats;
    } catch (Exception ex) {
      AppLogger.logErrorThrowable("AppProcessInfoProvider", "getPackageStats", ex);
      // Gives the permit back after a failed invoke, so the next fetch can still acquire it.
      lock.release();
      return null;
    }
  }
}
