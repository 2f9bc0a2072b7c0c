/*
 * Singleton consumer that casts each value to Long and passes it to
 * PowerConnectionReceiver.onTimerTick; any other type throws ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.receiver.PowerConnectionReceiver;

public final class PowerConnectionCallback implements Consumer {
    public static final Consumer INSTANCE = new PowerConnectionCallback();

    private PowerConnectionCallback() {
    }

    @Override
    public void accept(Object it) {
        PowerConnectionReceiver.onTimerTick((Long) it);
    }
}
