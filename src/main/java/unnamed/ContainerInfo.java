package unnamed;

/**
 * Immutable name and code pair. The code is boxed and may be null.
 */
public class ContainerInfo {

    private String name;
    private Integer code;

    public ContainerInfo(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }
}
