/*
 * Callback interface that delivers an array of boxed integers to onValues.
 */
package unnamed;

public interface ValuesCallback {
    void onValues(Integer[] values);
}
