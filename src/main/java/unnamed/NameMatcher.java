package unnamed;

/**
 * Case-insensitive match of an observed entry's value against a fixed name.
 */
final class NameMatcher implements csu {
    private final String name;

    NameMatcher(final String name) {
        this.name = name;
    }

    @Override
    public Object a(final Object o) {
        return SignatureCacheManager.matchesName(this.name, (SortableEntry) o);
    }
}
