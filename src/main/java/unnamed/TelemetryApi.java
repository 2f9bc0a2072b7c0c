package unnamed;

import org.malwarebytes.antimalwarf.common.statistics.nebula.payload.Telemetry;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The telemetry server: each message is posted as JSON to its type's stream.
 */
public interface TelemetryApi {
    @POST("{stream}")
    Observable<Response<Void>> send(@Path("stream") String stream, @Body Telemetry telemetry);
}
