/*
 * Relays a completed purchase to IntroViewPagerFragment, which then tells the intro manager the
 * page is finished.
 */
package unnamed;

final class PurchaseCallback implements PurchaseCompleteListener {
  private final IntroViewPagerFragment fragment;

  PurchaseCallback(IntroViewPagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPurchaseComplete() {
    fragment.onSubscriptionPurchased();
  }
}
