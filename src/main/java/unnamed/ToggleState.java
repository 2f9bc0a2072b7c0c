/*
 * Data-binding model of four boolean flags, all false at first, read through getters and changed
 * through setters. Each setter calls notifyChange only when the value actually changes, so calling
 * setActive(true) twice fires one notification. That notification covers every property of the
 * object, not just the changed flag.
 */
package unnamed;

import android.databinding.BaseObservable;

public class ToggleState extends BaseObservable {
    private boolean enabled = false;
    private boolean active = false;
    private boolean paused = false;
    private boolean locked = false;

    public void setActive(boolean value) {
        if (active != value) {
            active = value;
            notifyChange();
        }
    }

    public void setPaused(boolean value) {
        if (paused != value) {
            paused = value;
            notifyChange();
        }
    }

    public boolean getActive() {
        return active;
    }

    public void setLocked(boolean value) {
        if (locked != value) {
            locked = value;
            notifyChange();
        }
    }

    public boolean getPaused() {
        return paused;
    }

    public void setEnabled(boolean value) {
        if (enabled != value) {
            enabled = value;
            notifyChange();
        }
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
