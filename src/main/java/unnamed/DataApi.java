/*
 * Retrofit interface. The two price calls return Rx Singles built from a fixed query string, and
 * the second adds a country parameter. The two @Url calls fetch any full URL, either as a raw
 * ResponseBody or as a ConfigBody.
 */
package unnamed;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Single;

/**
 * The interface which provides files by URL and product prices.
 */
public interface DataApi {

    @GET("/prices?client_id=CLIENT_ID&product_id=203617")
    Single<List<ProductPrice>> getPrices();

    @GET("/prices?client_id=CLIENT_ID&product_id=203617")
    Single<List<ProductPrice>> getPricesByCountry(@Query("country") String countryCode);

    @GET
    Call<ResponseBody> getFileByUrl(@Url String url);

    @GET
    Call<ConfigBody> getConfigByUrl(@Url String url);
}
