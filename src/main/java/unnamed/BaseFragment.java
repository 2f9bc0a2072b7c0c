package unnamed;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the app's fragments: a support Fragment whose streams can be bound to its lifecycle
 * with bindToLifecycle.
 */
public abstract class BaseFragment extends RxFragment {
}
