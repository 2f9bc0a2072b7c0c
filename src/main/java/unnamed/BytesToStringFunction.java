package unnamed;

/**
 * Turns dex bytes into a String so that string signatures can be matched against them.
 */
final class BytesToStringFunction implements csu {
    static final csu INSTANCE = new BytesToStringFunction();

    private BytesToStringFunction() {}

    @Override
    public Object a(Object item) {
        // Uses the platform default charset, and malformed byte sequences become replacement
        // characters instead of errors.
        return new String((byte[]) item);
    }
}
