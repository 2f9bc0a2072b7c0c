package unnamed;

/**
 * A name and value pair kept in the scan cache: the version name and the package name of an app
 * that was scanned clean. Equal pairs are the same entry.
 */
public class SortableEntry {
    private String name;
    private String value;

    public SortableEntry() {
    }

    public SortableEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SortableEntry)) {
            return false;
        }
        SortableEntry other = (SortableEntry) o;
        return (this.name == null ? other.name == null : this.name.equals(other.name))
                && (this.value == null ? other.value == null : this.value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return 31 * (this.name == null ? 0 : this.name.hashCode()) + (this.value == null ? 0 : this.value.hashCode());
    }
}
