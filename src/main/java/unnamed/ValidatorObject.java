/*
 * Holds what a yaml describes for a file and its patch: file names, current and previous versions,
 * and content and package containers for each. Both version setters remove one leading v, so an
 * input of v1.2 is stored as 1.2. toString lists all eight fields.
 */
package unnamed;

public class ValidatorObject {

    private String filename;
    private String patchFilename;

    private String currentVersion;
    private String previousVersion;

    /**
     * Each container holds an md5 and a size, and stays null until its setter runs.
     */
    private ContainerInfo contentContainer;
    private ContainerInfo patchContentContainer;

    private ContainerInfo packageContainer;
    private ContainerInfo patchPackageContainer;

    /**
     * Returns the version with any leading v already removed.
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setContentContainer(ContainerInfo contentContainer) {
        this.contentContainer = contentContainer;
    }

    public void setCurrentVersion(String currentVersion) {
        // The value must be non-null, since startsWith on null throws NullPointerException. Only
        // the first v is cut, so vv2 becomes v2.
        if (currentVersion.startsWith("v")) {
            currentVersion = currentVersion.substring(1);
        }
        this.currentVersion = currentVersion;
    }

    public String getPreviousVersion() {
        return previousVersion;
    }

    public void setPackageContainer(ContainerInfo packageContainer) {
        this.packageContainer = packageContainer;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public ContainerInfo getContentContainer() {
        return contentContainer;
    }

    public void setPatchContentContainer(ContainerInfo patchContentContainer) {
        this.patchContentContainer = patchContentContainer;
    }

    public void setPreviousVersion(String previousVersion) {
        // Unlike the current version, null is accepted here and stored as null.
        if (previousVersion == null || !previousVersion.startsWith("v")) {
            this.previousVersion = previousVersion;
        } else {
            this.previousVersion = previousVersion.substring(1);
        }
    }

    public ContainerInfo getPackageContainer() {
        return packageContainer;
    }

    public void setPatchPackageContainer(ContainerInfo patchPackageContainer) {
        this.patchPackageContainer = patchPackageContainer;
    }

    public void setPatchFilename(String patchFilename) {
        this.patchFilename = patchFilename;
    }

    public String getFilename() {
        return filename;
    }

    public String getPatchFilename() {
        return patchFilename;
    }

    public ContainerInfo getPatchContentContainer() {
        return patchContentContainer;
    }

    @Override
    public String toString() {
        // ContainerInfo defines no toString, so containers print in the default Object form; the
        // label is the literal YamlValidatorObject.
        return "YamlValidatorObject{" +
                "filename='" + filename + '\'' +
                ", patchFilename='" + patchFilename + '\'' +
                ", currentVersion='" + currentVersion + '\'' +
                ", previousVersion='" + previousVersion + '\'' +
                ", contentContainer=" + contentContainer +
                ", patchContentContainer=" + patchContentContainer +
                ", packageContainer=" + packageContainer +
                ", patchPackageContainer=" + patchPackageContainer +
                '}';
    }

    public ContainerInfo getPatchPackageContainer() {
        return patchPackageContainer;
    }
}
