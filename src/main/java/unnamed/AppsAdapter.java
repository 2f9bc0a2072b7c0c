/*
 * Backs a RecyclerView of ScannableAppInfo rows, binding each through an AppItemBinding and
 * leaving selection state, sorting and reloads to an AppActionListener. The list is replaced by
 * setApps, reordered by sortApps and shrunk by removeApp, and each change is followed by the
 * matching notify call. Redraws for given app instances need two calls in order: selectApp marks
 * their current indices, then refreshSelectedApps notifies and forgets them. Both take the
 * adapter's own monitor, which removeApp also takes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * Adapter for one tab's app list. selectedPositions collects indices into apps, which
 * refreshSelectedApps then redraws in one batch.
 */
public class AppsAdapter extends RecyclerView.Adapter {

  /**
   * Gives selection state, the sort source and the app type, and takes reload requests from
   * bindViewHolder; inflateViewHolder also hands it to every row binding.
   */
  private final AppActionListener listener;
  private final List<ScannableAppInfo> apps = new ArrayList<>();
  /**
   * Holds indices as they were when selectApp ran; refreshSelectedApps reads them back unchanged.
   */
  private final Set<Integer> selectedPositions = new HashSet<>();

  public AppsAdapter(AppActionListener listener) {
    this.listener = listener;
  }

  public AppViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    AppItemBinding binding = AppItemBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);

    binding.setListener(listener);
    return new AppViewHolder(binding);
  }

  public void bindViewHolder(AppViewHolder holder, int position) {
    ScannableAppInfo app = getApp(position);
    holder.binding.setAppInfo(app);
    // Selection comes from the listener, not from selectedPositions, which only drives redraws.
    holder.binding.setSelected(listener.isAppSelected(app));

    // An app without its path makes the listener reload it while it is still being bound.
    if (app.getAppPath() == null) {
      listener.onAppReloadRequested(app);
    }

    // A timestamp of 0 or less means no update date is known. The else branch clears the label,
    // because a recycled holder would otherwise keep the previous row's text.
    if (app.getLastUpdateTs() > 0) {
      String date = DateUtils.formatDate(app.getLastUpdateTs());
      holder.binding.labelView.setText(
          HydraApp.getStringFormatted(R.string.updated_date, new Object[]{date}));
    } else {
      holder.binding.labelView.setText("");
    }

    // Applies the variables set above at once, so the row shows the new app now instead of after
    // the next binding pass.
    holder.binding.executePendingBindings();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates AppViewHolder.
    bindViewHolder((AppViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }

  public ScannableAppInfo getApp(int position) {
    return apps.get(position);
  }

  /**
   * name must be non-null, and i tracks the foreach index. Only the first row with this package
   * name is removed. break ends the loop right after the removal, since going on with the
   * ArrayList iterator after remove would throw ConcurrentModificationException.
   */
  public void removeApp(String name) {
    synchronized (this) {
      int i = -1;

      for (ScannableAppInfo app : apps) {
        i++;

        if (name.equals(app.getPackageName())) {
          apps.remove(i);
          notifyItemRemoved(i);
          break;
        }
      }
    }
  }

  /**
   * Copies the elements into the adapter's own list, so later changes to the caller's list don't
   * change the rows. A full notify covers the whole new content.
   */
  public void setApps(List<ScannableAppInfo> apps) {
    this.apps.clear();
    this.apps.addAll(apps);
    notifyDataSetChanged();
  }

  public void sortApps(ScannableAppInfo.SortType sort) {
    // The call's return value is not used, so the shown order depends on the sort source
    // rearranging the list it is given. notifyDataSetChanged then rebinds every row.
    listener.getSortSource().call(apps, sort, listener.getAppsType());
    notifyDataSetChanged();
  }

  /**
   * Compares by identity, so an equal but separate instance is not marked. Example: with apps [A,
   * B, C], selectApp(B) adds index 1, while a reloaded copy of B adds nothing.
   */
  public synchronized void selectApp(ScannableAppInfo app) {
    int i = -1;

    for (ScannableAppInfo item : apps) {
      i++;

      if (app == item) {
        selectedPositions.add(i);
      }
    }
  }

  /**
   * A position marked twice sits in the set once and is redrawn once. Clearing afterwards makes
   * the next batch start empty.
   */
  public synchronized void refreshSelectedApps() {
    for (Integer position : selectedPositions) {
      notifyItemChanged(position);
    }

    selectedPositions.clear();
  }

  public static class AppViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so bindViewHolder can set the row's variables without looking up views.
     */
    private final AppItemBinding binding;

    public AppViewHolder(AppItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public interface AppActionListener {

    Boolean isAppSelected(ScannableAppInfo app);

    void onAppClick(ScannableAppInfo app);

    void onAppMenuClick(View menu, ScannableAppInfo app);

    Triple<List<ScannableAppInfo>,
        ScannableAppInfo.SortType,
        ScannableAppInfo.Type> getSortSource();

    ScannableAppInfo.Type getAppsType();

    void onAppReloadRequested(ScannableAppInfo app);
  }
}
