/*
 * Orders CallBlockerEntry objects with CallBlockerMainFragment.compareByTime. Both arguments must
 * be CallBlockerEntry or the casts throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import org.malwarebytes.antimalwarf.call_blocker.controller.CallBlockerMainFragment;

public final class BlockedNumberComparator implements Comparator {
    public static final Comparator INSTANCE = new BlockedNumberComparator();

    private BlockedNumberComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        return CallBlockerMainFragment.compareByTime((CallBlockerEntry) first, (CallBlockerEntry) second);
    }
}
