package unnamed;

/**
 * Decodes the dex bytes as text using the platform default charset.
 */
final class BytesToStringFunc implements StreamFunction {
    static final StreamFunction INSTANCE = new BytesToStringFunc();

    private BytesToStringFunc() {
    }

    @Override
    public Object call(Object obj) {
        return new String((byte[]) obj);
    }
}
