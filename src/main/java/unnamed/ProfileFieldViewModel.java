/*
 * Data-binding model for a field with a title, a message and one action. Setters store the text
 * and notify bound views by a fixed property id. onAction forwards to the listener when one is set
 * and does nothing otherwise.
 */
package unnamed;

import android.databinding.BaseObservable;

public class ProfileFieldViewModel extends BaseObservable
{
    public interface ActionListener
    {
        void onAction();
    }

    private ActionListener listener;
    private String title;
    private String message;

    public void setListener(ActionListener listener)
    {
        this.listener = listener;
    }

    public void setTitle(String title)
    {
        this.title = title;
        // raw data binding property id
        notifyPropertyChanged(9);
    }

    public String getTitle()
    {
        return title;
    }

    public void setMessage(String message)
    {
        this.message = message;
        notifyPropertyChanged(8);
    }

    public String getMessage()
    {
        return message;
    }

    public void onAction()
    {
        if(listener != null)
            listener.onAction();
    }
}
