package unnamed;

/**
 * AppVerifier reads internalBuild to decide whether a second signature digest is accepted.
 */
public final class BuildFlags {
    /**
     * Whether this is an internal build.
     */
    public static final Boolean internalBuild = true;
}
