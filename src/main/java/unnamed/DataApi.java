package unnamed;

import java.util.List;

import rx.Single;

/**
 * The interface which provides files by URL and product prices.
 */
public interface DataApi {

    /**
     * Both price calls share one path. The country variant is used only when fetchPrices finds a
     * dev-mode override.
     */
    @cri(a = "/prices?client_id=CLIENT_ID&product_id=203617")
    Single<List<ProductPrice>> getPrices();

    @cri(a = "/prices?client_id=CLIENT_ID&product_id=203617")
    Single<List<ProductPrice>> getPricesByCountry(@crw(a = "country") String countryCode);

    @cri
    cqi<avu> getFileByUrl(@crz String url);

    @cri
    cqi<ConfigBody> getConfigByUrl(@crz String url);
}
