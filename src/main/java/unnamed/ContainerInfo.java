package unnamed;

/**
 * Immutable md5 and size of a file a yaml describes. The size is boxed and may be null.
 */
public class ContainerInfo {

    private String name;
    private Integer code;

    public ContainerInfo(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    public String getMd5() {
        return name;
    }

    public Integer getSize() {
        return code;
    }
}
