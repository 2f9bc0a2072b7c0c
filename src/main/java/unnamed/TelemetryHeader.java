package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import org.malwarebytes.antimalwarf.common.statistics.nebula.client.BuildType;

/**
 * A telemetry message's own id, the time it was made and the build that sent it.
 */
public class TelemetryHeader {
    @SerializedName(value = "id")
    private final String id = UUID.randomUUID().toString();
    @SerializedName(value = "timestamp")
    private final long timestamp = System.currentTimeMillis();
    @SerializedName(value = "build")
    private final BuildType build = BuildType.CONSUMER;
}
