/*
 * Callback that receives a whole list of items in a single call.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback<T> {

	void onItems(List<T> appInfoList);
}
