/*
 * Builds the Retrofit clients the app uses: a cached DataApi for file and config downloads, a
 * fresh DataApi for pricing, and TelemetryApi clients that carry either Basic credentials or a
 * User-Agent with a custom Gson. Base URLs are read from preferences with built-in defaults, so
 * changing a setting takes effect on the next client built. The static interceptor methods here do
 * the header rewriting for AcceptLanguageInterceptor and UserAgentInterceptor, whose shared
 * instances are added to the OkHttp builders. createGson keeps null fields and registers the same
 * pass-through serializer for three telemetry types.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.common.statistics.nebula.client.BuildType;
import org.malwarebytes.antimalwarf.common.statistics.nebula.payload.Telemetry;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {

	/**
	 * Settings that hold the servers' base URLs (a URL with a path ends in a slash); the URLs
	 * written below are their defaults.
	 */
	public static final String PREF_KEY_DATA_URL = "PREF_KEY_DATA_URL";
	public static final String PREF_KEY_TELEMETRY_URL = "PREF_KEY_TELEMETRY_URL";
	public static final String PREF_KEY_TELEMETRY_DEV_URL = "PREF_KEY_TELEMETRY_DEV_URL";
	public static final String PREF_KEY_PRICING_URL = "PREF_KEY_PRICING_URL";

	/**
	 * Read and written only inside the synchronized getService, together with serviceUrl, which
	 * records the base URL this client was built from.
	 */
	private static DataApi service;

	private static String serviceUrl;

	/**
	 * Sets accept-language to en-us, replacing any value the request already had. The method and
	 * body are copied unchanged, and the rebuilt request continues down the chain.
	 */
	static final Response acceptLanguageInterceptor(Interceptor.Chain chain) throws IOException {
		Request origRequest = chain.request();
		Request customRequest = origRequest.newBuilder()
				.header("accept-language", "en-us")
				.method(origRequest.method(), origRequest.body())
				.build();

		return chain.proceed(customRequest);
	}

	/**
	 * Synchronized on the class, so two threads cannot build the client at the same time or see
	 * service and serviceUrl from different builds. Its OkHttpClient has no interceptors, so these
	 * requests get no added headers.
	 */
	static synchronized DataApi getService() {
		String baseUrl = Prefs.getString2(PREF_KEY_DATA_URL, "https://data-cdn.updates.example/");
		// Built on the first call and cached in a static field for every later call, until the
		// base URL setting changes.
		if (service == null || !baseUrl.equals(serviceUrl)) {
			serviceUrl = baseUrl;
			service = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.addConverterFactory(GsonConverterFactory.create())
					.client(new OkHttpClient.Builder().build())
					.build()
					.create(DataApi.class);
		}

		return service;
	}

	/**
	 * Call to build telemetry client
	 */
	public static TelemetryApi buildClient(String url,
										   String clientId,
										   String clientSecret) {
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
				.baseUrl(url);

		OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

		// Added before the body logger, so the logged request already shows the Authorization
		// header.
		okBuilder.addInterceptor(new AuthorizationInterceptor(clientId, clientSecret));

		if (HydraApp.isLicenseValid()) {
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);
			okBuilder.addInterceptor(logging);
		}

		return retrofitBuilder
				.client(okBuilder.build())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build()
				.create(TelemetryApi.class);
	}

	/**
	 * mock selects the dev URL setting and turns on full body logging; otherwise the production
	 * URL is used with no logging. Both paths use createGson, so nulls are written out.
	 */
	public static TelemetryApi buildTelemetryClient(boolean mock) {
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
				.baseUrl(mock ? Prefs.getString2(PREF_KEY_TELEMETRY_DEV_URL, "https://telemetry.dev.vendor.example:443/api/v2/streams/")
						: Prefs.getString2(PREF_KEY_TELEMETRY_URL, "https://telemetry.vendor.example:443/api/v2/streams/"));

		OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
		okBuilder.addInterceptor(UserAgentInterceptor.instance);

		if (mock) {
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);
			okBuilder.addInterceptor(logging);
		}

		return retrofitBuilder
				.client(okBuilder.build())
				.addConverterFactory(GsonConverterFactory.create(createGson()))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build()
				.create(TelemetryApi.class);
	}

	public static Gson createGson() {
		return new GsonBuilder()
				.serializeNulls()
				.registerTypeAdapter(Telemetry.class, new TelemetrySerializer())
				.registerTypeAdapter(BaseTelemetry.class, new BaseTelemetrySerializer())
				.registerTypeAdapter(TelemetryHeader.class, new TelemetryHeaderSerializer())
				.create();
	}

	/**
	 * buildUserAgent runs on every request, so a change in premium status shows up in the next
	 * request's header.
	 */
	static final Response userAgentInterceptor(Interceptor.Chain chain) throws IOException {
		Request origRequest = chain.request();
		Request customRequest = origRequest.newBuilder()
				.header("User-Agent", buildUserAgent())
				.method(origRequest.method(), origRequest.body())
				.build();
		return chain.proceed(customRequest);
	}

	/**
	 * Not cached: each call builds a new OkHttp client and Retrofit instance. DataApi's price
	 * paths start with a slash, so they resolve from the host root whatever path the base URL has.
	 */
	static DataApi createPricingService() {
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
				.baseUrl(Prefs.getString2(PREF_KEY_PRICING_URL, "https://pricingapi.cleverbridge.com"));

		OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
		okBuilder.addInterceptor(AcceptLanguageInterceptor.instance);

		if (HydraApp.isLicenseValid()) {
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);
			okBuilder.addInterceptor(logging);
		}

		return retrofitBuilder
				.client(okBuilder.build())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build()
				.create(DataApi.class);
	}

	/**
	 * Joins a fixed prefix, BuildType.CONSUMER and the current premium status label, separated by
	 * a hyphen, and logs the result on every call.
	 */
	private static String buildUserAgent() {
		String userAgent = "MBMA-C/3.2.0.4/" + BuildType.CONSUMER + "-" +
				PremiumManager.getInstance().getPremiumStatusLabel();
		AppLogger.logInfoDebug(ApiClientFactory.class, "User agent for telemetry is " + userAgent);
		return userAgent;
	}

	/**
	 * Default serialization
	 */
	abstract static class JsonSerializerBase<T> implements JsonSerializer<T> {

		/**
		 * Writes the value by its own fields with a Gson that has no serializers (the context would
		 * call this one again, without end); subclasses only bind the type.
		 */
		private JsonSerializerBase() {
		}

		@Override
		public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
			// A new Gson is built for each value. It keeps nulls but ignores typeOfSrc and the
			// context, so nested fields use plain reflection.
			return new GsonBuilder().serializeNulls().create().toJsonTree(src);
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
