/*
 * Action that, when run, calls onDeletionFinished on the MalwareRemovalHelper it was built with.
 */
package unnamed;

final class ActionRunnable implements Action {
    private final MalwareRemovalHelper owner;

    ActionRunnable(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onDeletionFinished();
    }
}
