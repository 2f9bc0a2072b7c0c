/*
 * Lists permission groups in a RecyclerView, one row per group with no header, and binds each row
 * through a generated data-binding object via setPermissionGroup. Row clicks go to the optional
 * click listener with the adapter position, which here equals the group's index.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;

public class PermissionGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a private copy: the constructor and replaceGroups copy entries in, so later changes to
     * the caller's list do not change the rows.
     */
    private List<PermissionGroup> groups = new ArrayList<>();
    private PermissionGroupClickListener listener;

    public PermissionGroupAdapter(List<PermissionGroup> groups) {
        // A null list leaves the adapter empty instead of failing.
        if (groups != null)
            this.groups.addAll(groups);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates PermissionGroupViewHolder, so this cast relies on
        // there being one view type.
        PermissionGroupViewHolder vh = (PermissionGroupViewHolder) holder;
        PermissionGroup group = getGroup(position);
        vh.binding.setPermissionGroup(group);
    }

    public void setItemClickListener(PermissionGroupAdapter.PermissionGroupClickListener listener) {
        this.listener = listener;
    }

    public void replaceGroups(List<PermissionGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemPrivacyAuditElementBinding binding = ListItemPrivacyAuditElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PermissionGroupViewHolder(binding.getRoot(), binding);
    }

    public PermissionGroup getGroup(int groupIndex) {
        return groups.get(groupIndex);
    }

    public interface PermissionGroupClickListener {
        void onItemClick(View view, int position);
    }

    public class PermissionGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ListItemPrivacyAuditElementBinding binding;

        public PermissionGroupViewHolder(View itemView, ListItemPrivacyAuditElementBinding binding) {
            super(itemView);

            this.binding = binding;
            // The listener sits on the binding's root, the same view passed to super, so a tap
            // anywhere on the row counts.
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onItemClick(view, getAdapterPosition());
        }
    }
}
