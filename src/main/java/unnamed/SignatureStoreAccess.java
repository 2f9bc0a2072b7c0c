/*
 * Static accessor that returns the MalwareDatabase singleton as the SignatureStore.
 */
package unnamed;

public abstract class SignatureStoreAccess
{
    public static SignatureStore getSignatureStore()
    {
        return MalwareDatabase.getInstance();
    }
}
