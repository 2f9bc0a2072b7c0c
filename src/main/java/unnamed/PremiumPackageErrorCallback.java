package unnamed;

/**
 * Passes the emitted error on to the fragment's onPriceError.
 */
final class PremiumPackageErrorCallback implements csq {

    private final PremiumPackageFragment owner;

    PremiumPackageErrorCallback(PremiumPackageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object arg) {
        owner.onPriceError((Throwable) arg);
    }
}
