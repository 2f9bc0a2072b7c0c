/*
 * Checks LicenseKeyFormatter on a KeystoneInputEditText, for both pasted and typed input, and
 * checks how CryptoUtils.decodeLicenseKey decodes, trims and rejects keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.common.view.KeystoneInputEditText;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseKeyTest {

    /**
     * Builds a fresh field with the formatter attached. When keyByKey is true it appends one
     * character at a time, as typing does; otherwise it sets the whole text at once, as pasting
     * does.
     */
    private static String formatted(String typed, boolean keyByKey) {
        KeystoneInputEditText input = new KeystoneInputEditText(RuntimeEnvironment.getApplication());
        LicenseKeyFormatter.attach(input);
        if (keyByKey) {
            for (char c : typed.toCharArray()) {
                input.append(String.valueOf(c));
            }
        } else {
            input.setText(typed);
        }
        return input.getText().toString();
    }

    @Test
    public void keysAreUpperCasedAndGroupedByFiveWithAnythingElseDropped() {
        // Eleven characters are upper-cased and split into groups of 5, 5 and 1, with dashes
        // between the groups.
        assertEquals("ABC12-34567-8", formatted("abc12345678", false));
        assertEquals("ABC12-34567-8", formatted("abc12345678", true));
        assertEquals("ABCDE-12345-FGHIJ-KLMNO", formatted("AB-CDE 12345_fghij.klmno", false));
        assertEquals("ABCDE-12345", formatted("ABCDE-12345", false));
        // The accented letters and "!" are dropped, so only "b" and "c" remain, upper-cased.
        assertEquals("BC", formatted("\u00c4b\u00e9c!", true));
        assertEquals("", formatted("- -", false));
    }

    @Test
    public void aKeyIsCheckedByDecodingItAndNothingLeftIsNoKey() {
        // "%2D" decodes to "-", and the trailing space is trimmed away.
        assertEquals("ABCDE-12345", CryptoUtils.decodeLicenseKey("ABCDE%2D12345 "));
        // "+" decodes to a space.
        assertEquals("A B", CryptoUtils.decodeLicenseKey("A+B"));
        assertNull(CryptoUtils.decodeLicenseKey(null));
        assertNull(CryptoUtils.decodeLicenseKey("   "));
        // "%20" decodes to only a space, which counts as no key, just like null or blank input; a
        // malformed escape also gives null.
        assertNull(CryptoUtils.decodeLicenseKey("%20"));
        assertNull(CryptoUtils.decodeLicenseKey("ABC%zz"));
    }
}
