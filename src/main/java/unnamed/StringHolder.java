/*
 * Mutable holder for a single String value, null until set.
 */
package unnamed;

public class StringHolder {
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String val) {
        this.value = val;
    }
}
