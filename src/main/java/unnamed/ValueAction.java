package unnamed;

import rx.functions.Action1;

/**
 * rx's Action1 under the name the scanners' per-item actions implement.
 */
public interface ValueAction<T> extends Action1<T> {
}
