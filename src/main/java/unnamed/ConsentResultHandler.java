/*
 * Pairs a consent-request result with the audit item that was clicked, so
 * SecurityAuditFragment.onConsentResult can update that item's enabled flag and refresh the list.
 */
package unnamed;

final class ConsentResultHandler implements ResultCallback<VerifyAppsResponse.Consent> {

    private final SecurityAuditFragment fragment;
    private final AuditItem auditItem;

    ConsentResultHandler(final SecurityAuditFragment fragment, final AuditItem auditItem) {
        super();
        this.fragment = fragment;
        this.auditItem = auditItem;
    }

    @Override
    public void onResult(final Result<VerifyAppsResponse.Consent> result) {
        fragment.onConsentResult(auditItem, result);
    }
}
