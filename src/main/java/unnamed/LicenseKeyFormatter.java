package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicBoolean;

import org.malwarebytes.antimalwarf.common.view.KeystoneInputEditText;

/**
 * Automatically formats the entered text into groups of five
 * upper-case letters and digits separated by '-', e.g.
 * {@code XXXXX-XXXXX-XXXXX}
 */
public class LicenseKeyFormatter implements TextWatcher {

    /**
     * Guards against re-entry. Edits made to the Editable inside afterTextChanged call this
     * watcher again.
     */
    private AtomicBoolean isFormatting = new AtomicBoolean(false);

    static void attach(KeystoneInputEditText editText) {
        editText.addTextChangedListener(new LicenseKeyFormatter());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * <p>
     * Removes every symbol that is not a latin letter or a digit, upper-cases the rest
     * and inserts '-' after every five symbols.
     * </p>
     * <p>
     * <h4>For example:</h4>
     * Before formatting:
     * <pre>
     *     'abc12345678'
     * </pre>
     * <p>
     * After formatting:
     * <pre>
     *     'ABC12-34567-8'
     * </pre>
     * </p>
     *
     * @param s
     * the text for formatting.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Nested calls caused by our own edits return here. The flag is cleared only at the end.
        if (isFormatting.getAndSet(true)) {
            return;
        }

        // valid offset
        int offset = 0;

        // building a string representing license key
        String text = s.toString();
        StringBuilder rawBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // offset tracks the position in s, which shrinks as characters are deleted. For 'a-b',
            // index 1 is deleted and 'b' is then read at offset 1.
            offset++;
            char symbol = text.charAt(i);
            // Only ASCII digits and letters are kept. Typed dashes are removed too, so an already
            // formatted key comes out unchanged.
            boolean isValidSymbol = (symbol >= '0' && symbol <= '9')
                    || (symbol >= 'A' && symbol <= 'Z')
                    || (symbol >= 'a' && symbol <= 'z');
            if (isValidSymbol) {
                rawBuilder.append(symbol);
            } else {
                // removing invalid symbol
                s.delete(offset - 1, offset);
                offset--;
            }
        }
        String raw = rawBuilder.toString();

        // building formatted string key
        int constant = 1;
        offset = 0;
        for (int j = 0; j < raw.length(); j++) {

            // a '-' after every five symbols
            if (constant == 5 + 1) {
                s.insert(offset, "-");
                offset++;
                constant = 1;
            }

            // upper-casing the symbol in place
            s.replace(offset, offset + 1, raw.substring(j, j + 1).toUpperCase());

            offset++;
            constant++;
        }

        isFormatting.set(false);
    }
}
