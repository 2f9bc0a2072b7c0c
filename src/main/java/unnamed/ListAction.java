/*
 * Action that, when run, passes its captured list to PackageMalwareScanner.clearDexFiles.
 */
package unnamed;

import java.util.List;

final class ListAction implements Action {
    private final List list;

    ListAction(List list) {
        this.list = list;
    }

    @Override
    public void run() {
        PackageMalwareScanner.clearDexFiles(list);
    }
}
