package unnamed;

/**
 * A JSON configuration file fetched from the update server by URL (DataApi.getConfigByUrl).
 * Nothing reads its fields yet, so it declares none.
 */
public class ConfigBody {
}
