package unnamed;

import rx.functions.Action0;

/**
 * rx's Action0 under the name the code's actions implement, with their method a.
 */
public interface csp extends Action0 {
    void a();

    @Override
    default void call() {
        a();
    }
}
