package unnamed;

import org.malwarebytes.antimalwarf.premium.keystone.remote.KeystoneResponse;

import retrofit2.Response;

/**
 * One call to the licence server as it came back over HTTP, before MyAccountManager checks it.
 */
public class ApiCall<T extends KeystoneResponse> {

    private final Response<T> response;

    public ApiCall(Response<T> response) {
        this.response = response;
    }

    public Response<T> getResponse() {
        return response;
    }
}
