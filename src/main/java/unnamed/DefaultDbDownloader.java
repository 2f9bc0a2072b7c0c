/*
 * Talks to the update server synchronously through ApiRequests, under the v3/database/android
 * path. It fetches a version.chk file for the latest version, a per-version YAML parsed into a
 * ValidatorObject, and raw patch bytes named by PatchManager. Failed responses become
 * IncDbUpdateException with a UniqueErr code, except a failed patch download, which throws
 * IOException. onError never returns normally: it wraps and throws every error it is given.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

import org.malwarebytes.antimalwarf.common.statistics.nebula.error.UniqueErr;
import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

public class DefaultDbDownloader implements DbDownloader {

    @Override
    public int getMaxRetries() {
        return 6;
    }

    @Override
    public ValidatorObject downloadYaml(String version) throws Exception {

        // Drops one leading "v", so "v1.4.2" is requested as "1.4.2" before encoding.
        if(version.startsWith("v")){
            version = version.substring(1);
        }
        String urlVersion = CryptoUtils.encodeVersion(version);

        String url = "v3/database/android/data/" + urlVersion;
        AppLogger.logDebug(this, "YamlPatch", "downloadYamlBlocking requesting " + url);

        Response<ResponseBody> response = ApiRequests.getSync(url);
        if (response != null && response.isSuccessful()) {
            // The body is trimmed before parsing, so trailing newlines do not reach the parser.
            return PatchInfoParser.parsePatchInfo(response.body().string().trim());
        } else {
            // A null response and an unsuccessful one both map to YAML_FAILURE; only the message
            // differs, with the latter carrying the HTTP message, code and URL.
            throw new AsyncDbIncrementManager.IncDbUpdateException(new FileNotFoundException(response == null ? "Yaml Response was null!" : response.message() + " (" + response.code() + ") for " + url), UniqueErr.YAML_FAILURE, true);
        }
    }

    @Override
    public void onError(String key, Exception e) {
        // Wraps the error with PATCH_DAY_ZERO_LOOKUP_FAILED and throws; the key is not used.
        throw new AsyncDbIncrementManager.IncDbUpdateException(e, UniqueErr.PATCH_DAY_ZERO_LOOKUP_FAILED, true);
    }

    @Override
    public byte[] downloadPatch(String currentVersion, String version) throws Exception {

        String patchName = getPatchName(currentVersion, version);
        AppLogger.logInfoDebug(this, "Asking for Patch from https://data-cdn.updates.example/" + "v3/database/android/data/" + patchName);
        Response<ResponseBody> patchResponse = ApiRequests.getSync("v3/database/android/data/" + patchName);

        // A null or unsuccessful response throws before the body is read.
        if ((patchResponse == null) || (!patchResponse.isSuccessful())) {
            throw new IOException("Failed to get patch increment. Response = " + (patchResponse == null ? null : patchResponse.message()));
        }

        AppLogger.logInfoDebug(this, "Patch download success");
        // Returns the whole body as bytes.
        return patchResponse.body().bytes();
    }

    @Override
    public String getLatestVersion() {
        try {
            // Am I up to date? (Throws an IncDbUpdateException)

            Response<ResponseBody> versionCheckResponse = ApiRequests.getSync("v3/database/android/version.chk");
            if (versionCheckResponse == null || !versionCheckResponse.isSuccessful()) {
                throw new AsyncDbIncrementManager.IncDbUpdateException(new IllegalStateException("Version check failed - " + (versionCheckResponse == null ? "Response was null" : versionCheckResponse.message())), UniqueErr.VERSION_CHECK_UNSUCCESSFUL, true);
            }

            return versionCheckResponse.body().string().trim();

        } catch (AsyncDbIncrementManager.IncDbUpdateException e) {
            // Rethrown unchanged, so the VERSION_CHECK_UNSUCCESSFUL code set above is not replaced
            // by VERSION_CHECK_FAILURE below.
            throw e;
        } catch (Exception e){
            // Any other failure, such as an IOException while reading the body, is wrapped as
            // VERSION_CHECK_FAILURE.
            throw new AsyncDbIncrementManager.IncDbUpdateException(e, UniqueErr.VERSION_CHECK_FAILURE, true);
        }
    }

    @Override
    public String getPatchName(String currentVersion, String version) {
        // Delegates to PatchManager with a fixed true flag.
        return PatchManager.patchFileName(currentVersion, version, true);
    }
}
