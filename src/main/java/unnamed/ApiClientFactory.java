package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.logging.HttpLoggingInterceptor;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.statistics.nebula.client.BuildType;
import org.malwarebytes.antimalwarf.common.statistics.nebula.payload.Telemetry;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClientFactory {

	private static DataApi service;

	/**
	 * Sets accept-language to en-us on every pricing request, whatever the device locale.
	 */
	static final avt acceptLanguageInterceptor(avm.a chain) throws IOException {
		avr origRequest = chain.a();
		avr customRequest = origRequest.e()
				.a("accept-language", "en-us")
				.a(origRequest.b(), origRequest.d())
				.a();

		return chain.a(customRequest);
	}

	static DataApi getService() {
		// Built on the first call and cached in a static field for every later call.
		if (service == null) {
			service = new cqt.a()
					.a("https://data-cdn.updates.example/")
					.a(cra.a())
					.a(new avp.a().a())
					.a()
					.a(DataApi.class);
		}

		return service;
	}

	/**
	 * Call to build telemetry client
	 */
	public static TelemetryApi buildClient(String url,
										   String clientId,
										   String clientSecret) {
		// Every request carries the Authorization header built once from clientId and
		// clientSecret. Full body logging is added only while isLicenseValid returns true.
		cqt.a retrofitBuilder = new cqt.a()
				.a(url);

		avp.a okBuilder = new avp.a();

		okBuilder.a(new AuthorizationInterceptor(clientId, clientSecret));

		if (HydraApp.isLicenseValid()) {
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);
			okBuilder.a(logging);
		}

		return retrofitBuilder
				.a(okBuilder.a())
				.a(cra.a())
				.a(RxJavaCallAdapterFactory.create())
				.a()
				.a(TelemetryApi.class);
	}

	public static TelemetryApi buildTelemetryClient(boolean mock) {
		// mock picks the dev telemetry host and turns on full body logging; otherwise the
		// production host is used without logging.
		cqt.a retrofitBuilder = new cqt.a()
				.a(mock ? "https://telemetry.dev.vendor.example:443/api/v2/streams/"
						: "https://telemetry.vendor.example:443/api/v2/streams/");

		avp.a okBuilder = new avp.a();
		okBuilder.a(UserAgentInterceptor.instance);

		if (mock) {
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);
			okBuilder.a(logging);
		}

		return retrofitBuilder
				.a(okBuilder.a())
				.a(cra.a(createGson()))
				.a(RxJavaCallAdapterFactory.create())
				.a()
				.a(TelemetryApi.class);
	}

	public static alf createGson() {
		// Registers the delegating serializers below for the three telemetry types.
		return new alg()
				.a()
				.a(Telemetry.class, new TelemetrySerializer())
				.a(BaseTelemetry.class, new BaseTelemetrySerializer())
				.a(TelemetryHeader.class, new TelemetryHeaderSerializer())
				.b();
	}

	static final avt userAgentInterceptor(avm.a chain) throws IOException {
		avr origRequest = chain.a();
		avr customRequest = origRequest.e()
				.a("User-Agent", buildUserAgent())
				.a(origRequest.b(), origRequest.d())
				.a();
		return chain.a(customRequest);
	}

	static DataApi createPricingService() {
		// A new client is built on each call, unlike the cached getService.
		cqt.a retrofitBuilder = new cqt.a()
				.a("https://pricingapi.cleverbridge.com");

		avp.a okBuilder = new avp.a();
		okBuilder.a(AcceptLanguageInterceptor.instance);

		if (HydraApp.isLicenseValid()) {
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);
			okBuilder.a(logging);
		}

		return retrofitBuilder
				.a(okBuilder.a())
				.a(cra.a())
				.a(RxJavaCallAdapterFactory.create())
				.a()
				.a(DataApi.class);
	}

	private static String buildUserAgent() {
		// Runs once per request through the interceptor, so the label follows the current premium
		// status and each run is logged.
		String userAgent = "MBMA-C/3.2.0.4/" + BuildType.CONSUMER + "-" +
				PremiumManager.getInstance().getPremiumStatusLabel();
		AppLogger.logInfoDebug(ApiClientFactory.class, "User agent for telemetry is " + userAgent);
		return userAgent;
	}

	/**
	 * Default serialization
	 */
	abstract static class JsonSerializerBase<T> implements alq<T> {

		/**
		 * Hands the value back to the serialization context; subclasses only bind the type.
		 */
		private JsonSerializerBase() {
		}

		@Override
		public all a(T src, Type typeOfSrc, alp context) {
			return context.a(src);
		}
	}

	static class BaseTelemetrySerializer extends JsonSerializerBase<BaseTelemetry> {

		private BaseTelemetrySerializer() {
			super();
		}
	}

	static class TelemetryHeaderSerializer extends JsonSerializerBase<TelemetryHeader> {

		private TelemetryHeaderSerializer() {
			super();
		}
	}

	static class TelemetrySerializer extends JsonSerializerBase<Telemetry> {

		private TelemetrySerializer() {
			super();
		}
	}
}
