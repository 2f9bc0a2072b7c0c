/*
 * Data-binding model for a trial dialog. It holds a title, a message and an enabled flag, and
 * notifies bound views by a fixed property id on each set. It forwards confirm, cancel and dismiss
 * to the Actions listener, and each is a no-op while no listener is set.
 */
package unnamed;

import android.databinding.BaseObservable;

public class TrialDialogViewModel extends BaseObservable
{
    public interface Actions
    {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }

    private Actions listener;
    /**
     * Backs getTitle and setTitle.
     */
    private String trial;
    private boolean enabled;
    private String message;

    public void setListener(Actions listener)
    {
        this.listener = listener;
    }

    public void setTitle(String trial)
    {
        this.trial = trial;
        // raw data binding property id
        notifyPropertyChanged(53);
    }
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
        notifyPropertyChanged(7);
    }
    public String getTitle()
    {
        return trial;
    }

    public void setMessage(String message){
        this.message = message;
        notifyPropertyChanged(54);
    }
    public String getMessage(){return message;}

    public void onConfirm()
    {
        if(listener != null)
            listener.onConfirm();
    }

    public void onCancel()
    {
        if(listener != null)
            listener.onCancel();
    }
    public void onDismiss(){
        if(listener != null)
            listener.onDismiss();
    }

    public boolean isEnabled(){return enabled;}
}
