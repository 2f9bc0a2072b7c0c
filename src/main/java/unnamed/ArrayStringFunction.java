/*
 * Mapper bound to a fixed String array: casts each input to String and returns
 * owner.findComponentIndex with that array and string.
 */
package unnamed;

final class ArrayStringFunction implements Mapper {
    private final PackageMalwareScanner owner;
    private final String[] names;

    ArrayStringFunction(PackageMalwareScanner owner, String[] names) {
        this.owner = owner;
        this.names = names;
    }

    @Override
    public Object apply(Object name) {
        return owner.findComponentIndex(names, ((String) name));
    }
}
