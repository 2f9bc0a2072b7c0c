package unnamed;

import org.malwarebytes.antimalwarf.premium.keystone.remote.StyxResponse;

import unnamed.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths resolve against StyxClient's fixed base URL; only key generation is a form POST.
 */
public interface StyxApi
{
    @GET("api/v1/mobile")
    csc<Response<StyxResponse.MobileResponse>> getMobile();

    @FormUrlEncoded
    @POST("api/v1/mobile/keygen")
    csc<Response<StyxResponse.KeyGenerationResponse>> generateKey(@Field("machine_id") String machineId);
}
