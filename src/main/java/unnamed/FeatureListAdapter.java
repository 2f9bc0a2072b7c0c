/*
 * Displays an array of string resource ids as one text row each, and supplies a decoration that
 * pads only the first and last rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public class FeatureListAdapter extends RecyclerView.Adapter<FeatureListAdapter.FeatureViewHolder> {

    /**
     * Null until setFeatureIds runs, and getItemCount treats null as an empty list; the caller's
     * array is kept by reference.
     */
    private int[] featureIds;

    @Override
    public int getItemCount() {
        return featureIds == null ? 0 : featureIds.length;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_new_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        // Each id goes to setText(int), so it must name a string resource; an id of 0 throws
        // Resources.NotFoundException.
        holder.nameView.setText(featureIds[position]);
    }

    void setFeatureIds(int[] featureIds) {
        this.featureIds = featureIds;
        notifyDataSetChanged();
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        FeatureViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_feature_name);
        }
    }

    static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int topSpacing;
        private final int bottomSpacing;

        SpacingItemDecoration(Context context, int top, int bottom) {
            // Density is multiplied before the cast to int: at 2.75, 20 gives 55 px.
            this.topSpacing = (int) (context.getResources().getDisplayMetrics().density * top);
            this.bottomSpacing = (int) (context.getResources().getDisplayMetrics().density * bottom);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the first row gets top padding and only the last row gets bottom padding; with
            // a single row the else-if means only the top padding is applied.
            if (parent.getChildAdapterPosition(view) == 0){
                outRect.top = topSpacing;
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
