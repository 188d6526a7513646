/*
 * Builds a Retrofit service whose OkHttp client stamps the stored session token onto every
 * request, with Gson conversion and the build's base URL.
 */
package in.pelvenix.retailslip.utils;

import android.content.Context;

import in.pelvenix.retailslip.BuildConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /** A service whose every request carries the session token that sign-in stored. */
    public static <S> S createServiceWithSessionToken(Class<S> serviceClass, Context context) {
        // The token is read once, when the service is built, so a token stored later needs a new
        // service. With none stored, the header carries an empty string.
        String token = context.getSharedPreferences("session", Context.MODE_PRIVATE).getString("token", "");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("SessionToken", token).build()))
                .build();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BuildConfig.BASE_URL)
                .client(client)
                .build()
                .create(serviceClass);
    }
}
