package unnamed;

/**
 * Tests each path against all stored component names and returns the Integer from matchesAny.
 */
final class ComponentNameMatcher implements csu {
    private final PatternMatcher rules;
    private final String[] componentNames;

    ComponentNameMatcher(PatternMatcher rules, String[] componentNames) {
        this.rules = rules;
        this.componentNames = componentNames;
    }

    @Override
    public Object a(Object item) {
        return ScanMethods.matchComponentName(this.rules, this.componentNames, (String) item);
    }
}
