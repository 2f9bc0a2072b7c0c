/*
 * Turns a root path string into a File; any input that is not a String fails the cast.
 */
package unnamed;

import java.io.File;

final class AnalysablePathToFileFunc implements ValueFunction {
    static final ValueFunction INSTANCE = new AnalysablePathToFileFunc();

    private AnalysablePathToFileFunc() {
    }

    @Override
    public Object apply(Object value) {
        return new File((String)value);
    }
}
