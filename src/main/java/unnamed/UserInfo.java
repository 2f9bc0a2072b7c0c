/*
 * Holds a user's email and id for Gson, set through chained with-methods or the of factory.
 * Equality compares both fields and treats two nulls as equal.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("email")
    private String email;

    @SerializedName("mwb_user_id")
    private String userId;

    public static UserInfo of(String email, String userId) {
        // Either value may be null; each is stored as given.
        return new UserInfo().withEmail(email).withUserId(userId);
    }

    public UserInfo withEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserInfo withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UserInfo)) {
            return false;
        } else {
            UserInfo lhs = (UserInfo) o;
            return !(this.email != null ? !this.email.equals(lhs.email) : lhs.email != null) && !(this.userId != null ? !this.userId.equals(lhs.userId) : lhs.userId != null);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The seed is the Class object's hash, not the class name string, so the value can differ
        // between process runs while staying consistent with equals within one run.
        int result1 = result * 31 + UserInfo.class.hashCode();
        result1 = result1 * 31 + (this.email != null ? this.email.hashCode() : 0);
        result1 = result1 * 31 + (this.userId != null ? this.userId.hashCode() : 0);
        return result1;
    }
}
