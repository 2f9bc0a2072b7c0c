/*
 * Receives each timer tick from SecurityAuditFragment.startRefreshTimer and makes the fragment
 * rerun its audit, ignoring the tick count.
 */
package unnamed;

final class ConsentSubscriber implements Consumer<Long> {

    private final SecurityAuditFragment fragment;

    ConsentSubscriber(final SecurityAuditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void accept(Long refreshTickCount) {
        fragment.onRefreshTick(refreshTickCount);
    }
}
