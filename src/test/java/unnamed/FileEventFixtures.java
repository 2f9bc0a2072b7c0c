package unnamed;

import android.os.FileObserver;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Hands a file event to a tag's observer, as the kernel does. Robolectric's FileObserver reports
 * only creates, modifies and deletes, never the CLOSE_WRITE or MOVED_TO that the app's observers
 * pass on; and each one it makes keeps a watch service open for the rest of the run, so tests
 * that deliver their own events take {@link NoWatchFileObserver} in its place.
 */
public final class FileEventFixtures {

    private FileEventFixtures() {
    }

    /**
     * The event (a FileObserver constant) for the file, to an observer under the tag.
     */
    public static void deliver(String tag, int event, File file) {
        new RecursiveFileObserver(FileObserverManager.getInstance(), tag, file.getParent(), 0)
                .onEvent(event, file.getAbsolutePath());
    }

    /**
     * A FileObserver that watches nothing: its events come from deliver.
     */
    @Implements(FileObserver.class)
    public static class NoWatchFileObserver {
        @Implementation
        protected void startWatching() {
        }

        @Implementation
        protected void stopWatching() {
        }
    }
}
