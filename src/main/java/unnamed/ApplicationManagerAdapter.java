/*
 * Lists apps in a RecyclerView below a single header row at position 0, whose text comes from the
 * StringHolder's getValue. Each app sits one position below its list index, so binding reads
 * getApp(position - 1). View type 0 inflates the header layout and type 1 an app row. Clicks on
 * app rows go to the optional ItemClickListener with the adapter position, header included.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.common.model.object.ApplicationManagerApp;

public class ApplicationManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list object is kept, not a copy, so replaceApps and getApps work on that same
     * list.
     */
    private final List<ApplicationManagerApp> apps;
    private ItemClickListener listener;
    private StringHolder presenter;

    public ApplicationManagerAdapter(StringHolder presenter, List<ApplicationManagerApp> apps) {
        this.presenter = presenter;
        this.apps = apps;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the header, while an empty list gives one
        // row, the header alone; three apps give four rows.
        return apps == null ? 0 : apps.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplicationManagerApp app;
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.titleView.setText(presenter.getValue());
        } else if (holder instanceof AppViewHolder) {
            AppViewHolder appViewHolder = (AppViewHolder)holder;
            app = getApp(position - 1);
            // A null icon or name leaves that view's current content as it is instead of clearing
            // it.
            if (app.getIcon() != null) {
                appViewHolder.iconView.setImageDrawable(app.getIcon());
            }
            if (app.getName() != null) {
                appViewHolder.nameView.setText(app.getName());
            }
        }

    }

    public void setItemClickListener(ApplicationManagerAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the list held since construction, so the caller's original list changes
     * too, then redraws every row.
     */
    public void replaceApps(List<ApplicationManagerApp> apps) {
        this.apps.clear();
        this.apps.addAll(apps);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header_permission_group_, parent, false);
                vh = new HeaderViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_am_app_item, parent, false);
                vh = new AppViewHolder(view);
                break;
            default:
                // getItemViewType only returns 0 or 1, so reaching this branch means a view type
                // outside those two was requested.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return vh;
    }

    public List<ApplicationManagerApp> getApps() {
        return apps;
    }

    public ApplicationManagerApp getApp(int position) {
        return apps.get(position);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.list_header_text);
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView nameView;

        public AppViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            iconView = (ImageView) itemView.findViewById(uk.co.chrisjenx.calligraphy.R.id.icon);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition counts the header, so the listener must subtract one to index the
            // apps list. It can be RecyclerView.NO_POSITION while layout changes are pending.
            if (listener != null)
                listener.onItemClick(view, getAdapterPosition());
        }
    }
}
