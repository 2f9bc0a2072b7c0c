package unnamed;

/**
 * Passes the hash to the fragment, which then chooses between saved results and a rescan.
 */
final class ScanHashConsumer implements csq {
    private final PrivacyAuditFragment fragment;

    ScanHashConsumer(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final Object hash) {
        fragment.onHashLoaded((String) hash);
    }
}
