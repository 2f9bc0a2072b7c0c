package unnamed;

/**
 * A page of the premium screen (PremiumActivity), which the price helpers are called for.
 */
public interface PremiumPageListener {
}
