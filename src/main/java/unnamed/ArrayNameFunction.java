/*
 * Mapper bound to a fixed name array: casts each input to String and returns owner.findNameIndex
 * for that array and name.
 */
package unnamed;

final class ArrayNameFunction implements Mapper {
    private final PackageMalwareScanner owner;
    private final String[] names;

    ArrayNameFunction(PackageMalwareScanner owner, String[] names) {
        this.owner = owner;
        this.names = names;
    }

    @Override
    public Object apply(Object name) {
        return owner.findNameIndex(names, ((String) name));
    }
}
