package unnamed;

import android.support.v7.widget.RecyclerView;

public class SimpleItemTouchCallback extends no.a {

    private final ItemTouchHelperAdapter adapter;

    public SimpleItemTouchCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.j() != 0) {
            return b(0, 48);
        }
        return 0;
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Notify the adapter of the move
        if (source.j() != target.j()) {
            // Holders with differing j() are refused, and the adapter is not called.
            return false;
        }
        // The result of onItemMove is ignored, and true is returned whenever j() matches.
        adapter.onItemMove(source.g(), target.g());
        return true;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int i) {
        // The int argument is unused, and only the holder's g() reaches the adapter.
        adapter.onItemDismiss(viewHolder.g());
    }
}
