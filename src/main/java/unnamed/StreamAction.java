package unnamed;

import rx.functions.Action0;

/**
 * rx's Action0 under the name the apk scan's stage actions implement.
 */
public interface StreamAction extends Action0 {
}
