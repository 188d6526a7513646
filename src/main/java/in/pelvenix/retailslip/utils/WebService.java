/*
 * Declares the three server POST endpoints as Retrofit calls with no response body; only the clear
 * call sends a parameter, as a date query.
 */
package in.pelvenix.retailslip.utils;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WebService {
    @POST("Slip/UpdateNoValanSlipList")
    Call<Void> updateNoValanSlipList();

    @POST("Market/AddStandardMarkets")
    Call<Void> Market_AddStandardMarkets();

    @POST("Game/ClearGameDataBeforeDate")
    Call<Void> clearGameDataBeforeDate(@Query("date") String date);
}
