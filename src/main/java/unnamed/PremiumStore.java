package unnamed;

import org.malwarebytes.antimalwarf.common.enums.PremiumStatus;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;
import org.malwarebytes.antimalwarf.premium.keystone.model.entities.Installation;

import java.util.Calendar;
import java.util.Date;

/**
 * The premium state and the checks read from it. The state is what the licence server last
 * answered for this installation in this run, and the purchase the billing service holds; nothing
 * else (no setting, stored date or dev switch) counts. PremiumManager fills it.
 */
public abstract class PremiumStore {

    /** Days before its end from which a licence counts as ending soon. */
    static final int EXPIRATION_NEAR_DAYS = 7;

    private volatile Installation installation;

    public static PremiumStore getInstance() {
        return PremiumManager.getInstance();
    }

    /**
     * Checks the licence with the server when a check is due.
     */
    public abstract void checkIfDue();

    public Installation getInstallation() {
        return installation;
    }

    void setInstallation(Installation installation) {
        this.installation = installation;
    }

    /**
     * A licence redeemed on this installation, not yet ended, for the premium product.
     */
    public boolean isPremium() {
        return hasValidLicense() && !isProProduct();
    }

    /**
     * A licence of the pro product, which gives some of the premium features.
     */
    public boolean isProActive() {
        return hasValidLicense() && isProProduct();
    }

    public boolean hasProFeatures() {
        return isProActive();
    }

    /**
     * A licence without end.
     */
    public boolean isPerpetual() {
        Installation current = installation;
        return current != null && current.getLicense() != null && current.getLicense().getExpirationDate() == null;
    }

    /**
     * Premium from a licence or a purchase.
     */
    public boolean hasActivePremium() {
        return isPremium() || BillingHelper.getInstance().hasActivePurchase();
    }

    public boolean isTrialActive() {
        long end = getTrialEndMillis();
        return !hasActivePremium() && end > 0 && end > AppLogger.now();
    }

    /**
     * A trial was started and has ended, and no premium followed it.
     */
    public boolean isTrialExpired() {
        long end = getTrialEndMillis();
        return !hasActivePremium() && end > 0 && end <= AppLogger.now();
    }

    public boolean hasAnyPremium() {
        return hasActivePremium() || isTrialActive();
    }

    /**
     * Days until the trial ends; -1 without an active trial.
     */
    public int getTrialDaysLeft() {
        return isTrialActive() ? daysUntil(getTrialEndMillis()) : -1;
    }

    /**
     * Days until the premium ends; -1 when it has no end or there is no premium.
     */
    public int getDaysUntilExpiration() {
        long end = getExpirationMillis();
        return end > 0 ? daysUntil(end) : -1;
    }

    /**
     * True unless the premium ends within EXPIRATION_NEAR_DAYS; a renewing subscription or a
     * licence without end never ends.
     */
    public boolean isExpirationFar() {
        if (BillingHelper.getInstance().isSubscribedNow() || isPerpetual()) {
            return true;
        }
        int days = getDaysUntilExpiration();
        return !isValidDaysValue(days) || days > EXPIRATION_NEAR_DAYS;
    }

    /**
     * A count of days that is known: zero or more.
     */
    public boolean isValidDaysValue(int days) {
        return days >= 0;
    }

    public String getPremiumStatusLabel() {
        PremiumStatus status;
        if (hasActivePremium()) {
            status = PremiumStatus.PREMIUM;
        } else if (isTrialActive()) {
            status = PremiumStatus.TRIAL;
        } else if (isProActive()) {
            status = PremiumStatus.PRO;
        } else {
            status = PremiumStatus.FREE;
        }
        return status.getStatus();
    }

    private boolean hasValidLicense() {
        Installation current = installation;
        if (current == null || current.getLicense() == null) {
            return false;
        }
        String expiration = current.getLicense().getExpirationDate();
        return expiration == null || DateUtils.parseIsoTimestamp(expiration) > AppLogger.now();
    }

    private boolean isProProduct() {
        Installation current = installation;
        return current != null && current.getProduct() != null
                && Installation.Product.PRO.equalsIgnoreCase(current.getProduct().getStatus());
    }

    private long getTrialEndMillis() {
        Installation current = installation;
        if (current == null || current.getTrial() == null || current.getTrial().getExpirationDate() == null) {
            return 0;
        }
        return DateUtils.parseIsoTimestamp(current.getTrial().getExpirationDate());
    }

    /**
     * The end of a purchased period, else of the licence; 0 when unknown or without end.
     */
    private long getExpirationMillis() {
        BillingHelper billing = BillingHelper.getInstance();
        if (billing.hasActivePurchase()) {
            Purchase purchase = billing.getPurchase();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(purchase.getPurchaseTime());
            calendar.add(billing.getCurrentSkuType() == BillingHelper.SkuType.YEARLY ? Calendar.YEAR : Calendar.MONTH, 1);
            return calendar.getTimeInMillis();
        }
        Installation current = installation;
        if (!isPremium() || isPerpetual()) {
            return 0;
        }
        return DateUtils.parseIsoTimestamp(current.getLicense().getExpirationDate());
    }

    private static int daysUntil(long end) {
        return Math.max(0, DateUtils.daysBetween(new Date(AppLogger.now()), new Date(end)));
    }
}
