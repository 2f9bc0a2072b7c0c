/*
 * Wraps an IssuesAdapter so that running this Runnable calls enableIgnoreAll on it, wherever the
 * Runnable is later executed.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

public final class AdapterRefreshRunnable
implements Runnable {
    private final IssuesAdapter adapter;

    public AdapterRefreshRunnable(IssuesAdapter issuesAdapter) {
        this.adapter = issuesAdapter;
    }

    @Override
    public void run() {
        this.adapter.enableIgnoreAll();
    }
}
