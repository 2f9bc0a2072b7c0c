/*
 * Shared stateless Mapper that casts each input to BillingHelper.SkuType and returns its getValue
 * result.
 */
package unnamed;

import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;

public final class SkuTypeConverter
implements Mapper {
    public static final Mapper INSTANCE = new SkuTypeConverter();

    private SkuTypeConverter() {
    }

    @Override
    public Object apply(Object object) {
        return ((BillingHelper.SkuType)object).getValue();
    }
}
