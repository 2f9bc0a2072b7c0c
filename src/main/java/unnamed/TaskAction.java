package unnamed;

import rx.functions.Action0;

/**
 * rx's Action0 for the actions that name their method run.
 */
public interface TaskAction extends Action0 {
    void run();

    @Override
    default void call() {
        run();
    }
}
