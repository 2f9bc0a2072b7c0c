/*
 * Shows ScannerResponse items in a RecyclerView, one row per response, each with its icon and a
 * text line built by describeResponse. setItems replaces the whole list and rebinds every row. The
 * date and time formats are taken once from the app context when the adapter is built, so an
 * existing adapter keeps the formats it started with.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

public class ScannerResponseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ScannerResponse> items = new ArrayList<>();

    private final java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(HydraApp.getAppContext());
    private final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(HydraApp.getAppContext());

    class ResponseViewHolder extends RecyclerView.ViewHolder {

        ListItemRansomwareBinding binding;

        public ResponseViewHolder(View itemView, ListItemRansomwareBinding b) {
            super(itemView);
            binding = b;
        }
    }

    // html selects an HTML line break instead of a newline between the parts.
    public static String describeResponse(ScannerResponse response,
                                          java.text.DateFormat dateFormat,
                                          java.text.DateFormat timeFormat,
                                          boolean html) {
        String description = "";

        if (response.getAppName() != null) {
            description += MbStringUtils.trimWhitespace(response.getAppName());
        }

        if (response.getLastInstalledTs() > 0) {
            if (description.length() > 0) {
                description += html ? "<br>" : "\n";
            }
            // The timestamp is read as milliseconds since the epoch, as java.util.Date expects.
            Date date = new Date(response.getLastInstalledTs());
            description +=
                    HydraApp.getStringRes(R.string.arp_remediation_item_installed_on)
                            + dateFormat.format(date)
                            + " "
                            + timeFormat.format(date);
        }

        return description;
    }

    private ScannerResponse getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only ResponseViewHolder.
        ResponseViewHolder itemHolder = (ResponseViewHolder) holder;
        final ScannerResponse item = getItem(position);

        // A null icon clears the ImageView, so no image is kept from an earlier row.
        if (item.getIcon() != null) {
            itemHolder.binding.icon.setImageDrawable(item.getIcon());
        } else {
            itemHolder.binding.icon.setImageDrawable(null);
        }

        itemHolder.binding.details.setText(describeResponse(item, dateFormat, timeFormat, false));
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to arlist are not seen.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setItems(List<ScannerResponse> arlist) {
        items.clear();
        items.addAll(arlist);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        ListItemRansomwareBinding binding = (ListItemRansomwareBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_potential_ransomware_app,
                parent,
                false
        );
        return new ResponseViewHolder(binding.getRoot(), binding);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Returns the live backing list; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<ScannerResponse> getItems() {
        return items;
    }
}
