/*
 * Declares two Retrofit HTTP endpoints, one posting a suggestion form and one fetching application
 * details by package name; each returns a Call that runs only once executed or enqueued.
 */
package com.pririlia.networking;

import com.pririlia.model.AdResponseModel;
import com.pririlia.model.SuggestionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RestAPI {

    /**
     * Sends the four values as form-encoded body fields under these keys; Retrofit omits a field
     * whose value is null.
     */
    @FormUrlEncoded
    @POST("api/suggestions/store")
    Call<SuggestionResponse> sendSuggestion(@Field("package_name") String packageName,
                                            @Field("message_title") String messageTitle,
                                            @Field("message") String message,
                                            @Field("image") String image);


    /**
     * The package name is URL-encoded into the path segment.
     */
    @GET("api/applications/{packagename}")
    Call<AdResponseModel> fetchAppDetails(@Path("packagename") String packageName);

}
