/*
 * Runnable that, when a Handler runs it, passes a loaded app list to a callback through
 * PermissionDatabase.deliverResults on that handler's thread.
 */
package unnamed;

import java.util.List;

final class AppsDeliveryTask implements Runnable {
  private final ItemsCallback callback;

  private final List apps;

  AppsDeliveryTask(
      final ItemsCallback callback,
      final List apps
  ) {
    this.callback = callback;
    this.apps = apps;
  }

  @Override
  public void run() {
    PermissionDatabase.deliverResults(callback, apps);
  }
}
