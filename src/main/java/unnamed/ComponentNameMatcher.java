/*
 * Rx function for the poly heuristics scan that matches each emitted path against the component
 * names gathered from the package's services, activities and receivers.
 */
package unnamed;

import rx.functions.Func1;

final class ComponentNameMatcher implements Func1 {
    private final PatternMatcher rules;
    private final String[] componentNames;

    ComponentNameMatcher(PatternMatcher rules, String[] componentNames) {
        this.rules = rules;
        this.componentNames = componentNames;
    }

    @Override
    public Object call(Object item) {
        return ScanMethods.matchComponentName(this.rules, this.componentNames, (String) item);
    }
}
