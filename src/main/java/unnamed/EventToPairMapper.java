package unnamed;

/**
 * Turns a file event into an (event, File) pair.
 */
final class EventToPairMapper implements csu
{
    static final csu INSTANCE;
    
    static {
        INSTANCE = new EventToPairMapper();
    }
    
    private EventToPairMapper() {
    }
    
    @Override
    public Object a(final Object o) {
        return ScanCoordinator.eventToPair((FileObserverManager.Event)o);
    }
}
