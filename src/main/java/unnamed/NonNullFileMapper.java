package unnamed;

import java.io.File;

final class NonNullFileMapper implements csu {
    static final csu INSTANCE = new NonNullFileMapper();

    private NonNullFileMapper() {
    }

    @Override
    public Object a(Object input) {
        return DirectoryScanner.isPresent((File) input);
    }
}
