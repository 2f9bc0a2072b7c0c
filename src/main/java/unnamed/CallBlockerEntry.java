package unnamed;

/**
 * A blocked phone number: one of the bundled database's, or one the user added (custom), with the
 * time it was added.
 */
public class CallBlockerEntry {
    private String number;
    private long addedTs;
    private boolean custom;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getAddedTs() {
        return addedTs;
    }

    public void setAddedTs(long addedTs) {
        this.addedTs = addedTs;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }
}
