/*
 * Gson-serialized user event holding a category, a type and a string-to-string payload map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class UserEvent {
	@SerializedName(value = "category")
	private String category;
	@SerializedName(value = "type")
	private String type;
	@SerializedName(value = "payload")
	private Map<String, String> payload;

	public UserEvent(String category, String type, Map<String, String> payload) {
		this.category = category;
		this.type = type;
		// A null payload is replaced by an empty map, so isValid can call isEmpty on it; such an
		// event then fails isValid.
		if (payload == null) {
			this.payload = new HashMap<>();
		} else {
			this.payload = payload;
		}
	}

	public boolean isValid() {
		// category and type get no null substitute, so a null in either makes this throw
		// NullPointerException.
		return !category.isEmpty() && !type.isEmpty() && !payload.isEmpty();
	}
}
