/*
 * Holds the text and enabled flag that a data-bound layout shows, and forwards six user actions to
 * one registered Callbacks object. Each setter stores its value, then calls notifyPropertyChanged
 * with a fixed id so bound views read the matching getter again. The getters only return the
 * field. The on-methods are what the layout calls, and each one passes straight to the listener
 * method of the same name.
 */
package unnamed;

import android.databinding.BaseObservable;

public class AccountViewModel extends BaseObservable
{
    public interface Callbacks
    {
        void onSave();
        void onEdit();
        void onShare();
        void onCancel();
        void onDelete();
        void onReset();
    }

    /**
     * Optional. While it is null every on-method does nothing, so clicks that arrive before
     * setListener are dropped instead of throwing.
     */
    private Callbacks listener;
    private String title;
    private String subtitle;
    private String description;
    private String footer;
    private boolean enabled;

    /**
     * Replaces any earlier listener. Passing null turns all six actions into no-ops.
     */
    public void setListener(Callbacks listener)
    {
        this.listener = listener;
    }

    public void setTitle(String title)
    {
        this.title = title;
        // raw data binding property id
        notifyPropertyChanged(2);
    }
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
        notifyPropertyChanged(7);
    }
    public String getTitle()
    {
        return title;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
        notifyPropertyChanged(3);
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setFooter(String footer)
    {
        this.footer = footer;
        notifyPropertyChanged(9);
    }

    public String getFooter()
    {
        return footer;
    }

    public void setDescription(String description)
    {
        this.description = description;
        notifyPropertyChanged(8);
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isEnabled(){return enabled;}

    public void onSave()
    {
        if(listener != null)
            listener.onSave();
    }

    public void onDelete()
    {
        if(listener != null)
            listener.onDelete();
    }

    public void onEdit()
    {
        if(listener != null)
            listener.onEdit();
    }

    public void onShare()
    {
        if(listener != null)
            listener.onShare();
    }

    public void onCancel()
    {
        if(listener != null)
            listener.onCancel();
    }

    public void onReset()
    {
        if(listener != null)
            listener.onReset();
    }

}
