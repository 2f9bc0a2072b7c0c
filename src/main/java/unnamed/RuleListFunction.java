/*
 * Mapper holding a list fixed at construction: casts each input to ScanInfo and returns
 * owner.matchesRuleList with that list first.
 */
package unnamed;

import java.util.List;

final class RuleListFunction implements Mapper {
    private final PackageMalwareScanner owner;
    private final List list;

    RuleListFunction(PackageMalwareScanner owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public Object apply(Object scanInfo) {
        return owner.matchesRuleList(list, ((ScanInfo) scanInfo));
    }
}
