/*
 * Base for dialog fragments whose content comes from a data-binding layout. onCreateDialog
 * inflates the subclass's layout and hands the builder and binding to setupDialog. It then builds
 * the AlertDialog and registers a DialogShowListener that restyles the buttons once the dialog is
 * shown. The binding stays in a field that getBinding returns, and it is null until onCreateDialog
 * has run.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.malwarebytes.antimalwarf.R;

public abstract class BaseBindingDialogFragment<T extends ViewDataBinding>
extends DialogFragment {
    private T binding;

    public BaseBindingDialogFragment() {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
    }

    protected T getBinding() {
        return this.binding;
    }

    protected abstract int getLayoutResId();

    protected abstract void setupDialog(AlertDialog.Builder builder, T binding);

    /**
     * Called from the show listener, because the AlertDialog creates its buttons only when it is
     * shown. -1 and -2 are the positive and negative button ids.
     */
    final void applyButtonStyles(DialogInterface dialogInterface) {
        ((AlertDialog)dialogInterface).getButton(-1).setTextAppearance(this.getActivity(), R.style.PositiveButton);
        ((AlertDialog)dialogInterface).getButton(-2).setTextAppearance(this.getActivity(), R.style.NegativeButton);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.DialogTheme);
        // Inflated with no parent, since the dialog, not a view group, hosts this content.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), this.getLayoutResId(), null, false);
        this.setupDialog(builder, this.binding);
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogShowListener(this));
        return alertDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
