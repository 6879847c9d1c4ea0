/*
 * Points Retrofit with the Gson converter at a MockWebServer and checks what RestAPI sends and how
 * the replies map to AdResponseModel and SuggestionResponse. The rule starts a fresh server for
 * each test and shuts it down afterwards. takeRequest hands back requests in the order they
 * arrived.
 */
package com.pririlia.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pririlia.model.AdResponseModel;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAPITest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    private RestAPI api() {
        return new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(RestAPI.class);
    }

    @Test
    public void fetchAppDetailsReadsTheAppSettings() throws Exception {
        // The keys are spelled exactly as the reply carries them, and every value is a string; the
        // getters checked below fix which key feeds which getter.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"ad_netwoork_by\":\"unity\","
                + "\"ad_netwoork\":{\"game_id\":\"3001\",\"banner_id\":\"b-1\",\"interstital_clicks\":\"3\"},"
                + "\"custom_popup\":[{\"show_hide\":\"1\",\"app_link\":\"market://app\"}],"
                + "\"app_update_popup_id\":{\"show_hide\":\"1\",\"new_app_version_code\":\"7\"}}}"));
        AdResponseModel model = api().fetchAppDetails("com.pririlia").execute().body();
        // The package name goes into the path.
        assertEquals("/api/applications/com.pririlia", server.takeRequest().getPath());

        assertTrue(model.isSuccess());
        AdResponseModel.Data data = model.getData();
        assertEquals("unity", data.getSelectedAdNetwork());
        assertEquals("3001", data.getAdNetwork().getUnityADId());
        assertEquals("b-1", data.getAdNetwork().getAdmobBannerAdID());
        assertEquals("3", data.getAdNetwork().getIntersitailAdClick());
        assertEquals("market://app", data.getCustomPopup().get(0).getAppUrl());
        assertEquals("7", data.getAppUpdateResponse().getNewVersionCode());
        // A key absent from the reply leaves its field null.
        assertNull(data.getSurveyMode());
    }

    @Test
    public void sendSuggestionPostsTheForm() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        // The arguments are the package name, title, message and image, in the order the body
        // shows them.
        assertTrue(api().sendSuggestion("com.pririlia", "Idea", "More names", "pic.png").execute().body().isSuccess());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/suggestions/store", request.getPath());
        // The body is form-encoded in parameter order, and the space in the message is sent as
        // %20.
        assertEquals("package_name=com.pririlia&message_title=Idea&message=More%20names&image=pic.png",
                request.getBody().readUtf8());
    }
}
