package unnamed;

/**
 * One row of the free-or-pro comparison page: the feature's title and whether each plan has it.
 * The page is "presented" to users without pro, so they see the free column; pro users see the
 * pro column.
 */
public class FeatureInfo {
    private final int titleRes;
    private final boolean inFree;
    private final boolean inPro;

    public FeatureInfo(int titleRes, boolean inFree, boolean inPro) {
        this.titleRes = titleRes;
        this.inFree = inFree;
        this.inPro = inPro;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean hasFeatureWhenPresented() {
        return inFree;
    }

    public boolean hasFeatureWhenNotPresented() {
        return inPro;
    }
}
