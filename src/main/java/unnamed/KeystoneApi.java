/*
 * Declares the license service calls that Retrofit turns into HTTP requests against the base URL
 * chosen in KeystoneClient. Every call is a form-encoded POST whose fields come from the
 * parameters. Each returns an RxJava Observable of the raw Retrofit Response, so the status code
 * and body stay available for KeystoneClient.unwrapResponse to check. Registration is the one call
 * keyed by machine and product details; the other five send an installation_token.
 */
package unnamed;

import org.malwarebytes.antimalwarf.premium.keystone.remote.KeystoneResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface KeystoneApi
{
    /**
     * Values go out as strings under the snake_case field names. Retrofit leaves a field out of
     * the form when its argument is null.
     */
    @FormUrlEncoded
    @POST("api/v1/installations/register.json")
    Observable<Response<KeystoneResponse.InstallationsRegister>> registerInstallation
            (
                    @Field("machine_id") String machineId,
                    @Field("product_version") String productVersion,
                    @Field("product_code") String productCode,
                    @Field("product_language") String productLanguage,
                    @Field("affiliate_id") String affiliateId
            );

    @FormUrlEncoded
    @POST("api/v1/trials/start.json")
    Observable<Response<KeystoneResponse.TrialsStart>> startTrial
            (
                    @Field("installation_token") String installationToken
            );

    @FormUrlEncoded
    @POST("api/v1/trials/cancel.json")
    Observable<Response<KeystoneResponse.TrialsCancel>> cancelTrial
            (
                    @Field("installation_token") String installationToken
            );

    @FormUrlEncoded
    @POST("api/v1/installations/check.json")
    Observable<Response<KeystoneResponse.InstallationsCheck>> checkInstallation
            (
                    @Field("installation_token") String installationToken,
                    @Field("seats_used") String seatsUsed
            );

    @FormUrlEncoded
    @POST("api/v1/installations/unredeem.json")
    Observable<Response<KeystoneResponse.InstallationsUnredeem>> unredeemInstallation
            (
                    @Field("installation_token") String installationToken
            );

    @FormUrlEncoded
    @POST("api/v1/installations/redeem.json")
    Observable<Response<KeystoneResponse.InstallationsRedeem>> redeemInstallation
            (
                    @Field("installation_token") String installationToken,
                    @Field("license_key") String licenseKey
            );
}
