/*
 * Shared singleton predicate for Observable.filter that keeps a File only when it is non-null.
 */
package unnamed;

import java.io.File;

import rx.functions.Func1;

final class NonNullFileMapper implements Func1 {
    static final Func1 INSTANCE = new NonNullFileMapper();

    private NonNullFileMapper() {
    }

    @Override
    public Object call(Object input) {
        return DirectoryScanner.isPresent((File) input);
    }
}
