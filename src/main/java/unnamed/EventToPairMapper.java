/*
 * Stateless shared mapper in ScanCoordinator's event pipeline that turns each file event into an
 * (event, File) pair through eventToPair.
 */
package unnamed;

import rx.functions.Func1;

final class EventToPairMapper implements Func1
{
    static final Func1 INSTANCE;
    
    static {
        INSTANCE = new EventToPairMapper();
    }
    
    private EventToPairMapper() {
    }
    
    @Override
    public Object call(final Object o) {
        return ScanCoordinator.eventToPair((FileObserverManager.Event)o);
    }
}
