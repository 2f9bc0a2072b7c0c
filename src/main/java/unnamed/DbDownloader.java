/*
 * Defines a database update source: the latest version, its YAML patch info, the patch bytes and
 * name, a retry limit and error handling.
 */
package unnamed;

public interface DbDownloader {

    int getMaxRetries();

    ValidatorObject downloadYaml(String version) throws Exception;

    void onError(String version, Exception e);

    byte[] downloadPatch(String latestVersion, String currentVersion) throws Exception;

    String getLatestVersion();

    String getPatchName(String currentVersion, String latestVersion);

}
