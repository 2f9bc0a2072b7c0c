package unnamed;

/**
 * Passes the emitted error on to the fragment's onPriceError; the argument must be a Throwable.
 */
final class ThrowableCallback implements csq {

    private final SelectPremiumPackageFragment presenter;

    ThrowableCallback(SelectPremiumPackageFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object arg) {
        presenter.onPriceError((Throwable) arg);
    }
}
