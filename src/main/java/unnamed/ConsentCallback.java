/*
 * Forwards each consent-status result requested by VerifyAppsManager.refreshConsent back to that
 * manager's handleConsentResult, which updates its consent flags.
 */
package unnamed;

final class ConsentCallback implements ResultCallback<VerifyAppsResponse.Consent> {

    private final VerifyAppsManager verifyAppsMgr;

    ConsentCallback(final VerifyAppsManager verifyAppsMgr) {
        super();
        this.verifyAppsMgr = verifyAppsMgr;
    }

    @Override
    public void onResult(final Result<VerifyAppsResponse.Consent> result) {
        verifyAppsMgr.handleConsentResult(result);
    }
}
