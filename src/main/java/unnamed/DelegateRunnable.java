/*
 * Runnable that, each time it runs, calls notifyDeleteSuccess on the MalwareRemovalHelper captured
 * at construction.
 */
package unnamed;

final class DelegateRunnable implements Runnable {
    private final MalwareRemovalHelper owner;

    DelegateRunnable(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.notifyDeleteSuccess();
    }
}
