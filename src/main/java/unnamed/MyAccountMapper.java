/*
 * Singleton mapper that casts each input to ApiCall and returns whatever
 * MyAccountManager.checkResponse gives for it.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.myaccount.utils.MyAccountManager;

public final class MyAccountMapper implements Mapper {
    public static final Mapper INSTANCE = new MyAccountMapper();

    private MyAccountMapper() {
    }

    @Override
    public Object apply(Object response) {
        return MyAccountManager.checkResponse((ApiCall) response);
    }
}
