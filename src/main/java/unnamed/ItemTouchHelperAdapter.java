/*
 * These are the callbacks an adapter implements to receive item moves and swipe dismissals by
 * position.
 */
package unnamed;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
