/*
 * Retrofit declaration for the key generation service: a GET of the mobile resource and a
 * form-encoded POST that sends machine_id. Both return an Observable of the raw Response for
 * StyxClient.unwrapResponse to check.
 */
package unnamed;

import org.malwarebytes.antimalwarf.premium.keystone.remote.StyxResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface StyxApi
{
    @GET("api/v1/mobile")
    Observable<Response<StyxResponse.MobileResponse>> getMobile();

    @FormUrlEncoded
    @POST("api/v1/mobile/keygen")
    Observable<Response<StyxResponse.KeyGenerationResponse>> generateKey(@Field("machine_id") String machineId);
}
