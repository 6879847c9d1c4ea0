/*
 * Gson model of the app's configuration response: a success flag and a Data object grouping ad
 * network ids, the chosen network, push notification keys, the privacy policy link, an update
 * popup, custom popups and survey settings. Each field is bound to its JSON key by
 * @SerializedName, so keys must match the server exactly, spelling included, while the Java names
 * may differ. Nested sections are non-static inner classes filled in when Gson parses Data. A key
 * absent from the JSON leaves a field with no initializer null.
 */
package com.pririlia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdResponseModel {
    /**
     * Read through isSuccess; false when the key is missing, as a primitive boolean defaults to
     * false.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * getData returns null when the response has no data key, and each section inside Data can be
     * null the same way.
     */
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Name of the network chosen by the server, kept as a raw string; nothing here maps it to
         * AdType.
         */
        @SerializedName("ad_netwoork_by")
        private String selectedAdNetwork;

        public String getSelectedAdNetwork() {
            return selectedAdNetwork;
        }

        @Expose
        @SerializedName("ad_netwoork")
        private AdNetwork adNetwork;

        /**
         * Holds the OneSignal app id and REST key sent by the server.
         */
        @SerializedName("app_onesignal_id")
        private OneSignalAdDetails oneSignalAdDetails;

        public AdNetwork getAdNetwork() {
            return adNetwork;
        }

        public OneSignalAdDetails getOneSignalAdDetails() {
            return oneSignalAdDetails;
        }

        @SerializedName("privacy_policy")
        private String privacyPolicyURL;

        public String getPrivacyPolicyURL() {
            return privacyPolicyURL;
        }


        @SerializedName("app_update_popup_id")
        private AppUpdateResponse appUpdateResponse;

        public AppUpdateResponse getAppUpdateResponse() {
            return appUpdateResponse;
        }

        /**
         * One entry per popup object in the JSON array; null, not empty, when the key is absent.
         */
        @SerializedName("custom_popup")
        private List<CustomPopup> customPopup;

        public List<CustomPopup> getCustomPopup() {
            return customPopup;
        }
        @SerializedName("survey_netwoork")
        private SurveyMode surveyMode;
        public SurveyMode getSurveyMode() {
        return surveyMode;
    }
    }

    /**
     * status and key are package-private, unlike most fields here, so code in this package can
     * read them without the getters.
     */
    public class SurveyMode{
        @SerializedName("status")
        String status;

        @SerializedName("key")
        String key = "";

        public String getKey() {
            return key;
        }

        public String getStatus() {
            return status;
        }
    }

    public class CustomPopup {
        /**
         * A string flag whose values come from the server, not a boolean.
         */
        @SerializedName("show_hide")
        String showHide = "";

        public String getShowHide() {
            return showHide;
        }

        @SerializedName("image")
        String imageUrl;
        @SerializedName("description")
        String description;
        @SerializedName("cancel_option")
        String cancelOption;
        @SerializedName("app_link")
        String appUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getCancelOption() {
            return cancelOption;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }

    public class AppUpdateResponse {
        @SerializedName("show_hide")
        private String showHide = "";

        public String getShowHide() {
            return showHide;
        }

        /**
         * The new version code arrives as a string and must be parsed before it is compared with a
         * numeric version code.
         */
        @SerializedName("new_app_version_code")
        private String newVersionCode = "";

        public String getNewVersionCode() {
            return newVersionCode;
        }

        @SerializedName("description")
        private String description = "";

        public String getDescription() {
            return description;
        }

        @SerializedName("app_link")
        private String appLink;

        public String getAppLink() {
            return appLink;
        }

        @SerializedName("cancel_option")
        private String cancelOption;

        public String getCancelOption() {
            return cancelOption;
        }
    }

    public class OneSignalAdDetails {
        @SerializedName("onesignal_app_id")
        private String oneSignalAppID;

        public String getOneSignalAppID() {
            return oneSignalAppID;
        }

        @SerializedName("onesignal_rest_key")
        private String restAPIKey;

        public String getRestAPIKey() {
            return restAPIKey;
        }
    }

    public class AdNetwork {
        /**
         * Interstitial click count sent as a string; callers must parse it before using it as a
         * number.
         */
        @SerializedName("interstital_clicks")
        private String intersitailAdClick;

        public String getIntersitailAdClick() {
            return intersitailAdClick;
        }

        @SerializedName("appodeal_ad_id")
        private String appodealADId = "";

        public String getAppodealADId() {
            return appodealADId;
        }

        /**
         * Returns the value of the game_id key, declared below.
         */
        public String getUnityADId() {
            return game_id;
        }

        @Expose
        @SerializedName("game_id")
        private String game_id = "";

        @SerializedName("banner_id")
        private String admobBannerAdID = "";

        public String getAdmobBannerAdID() {
            return admobBannerAdID;
        }

        @SerializedName("interstital_id")
        private String admobIntersitialAdId = "";

        public String getAdmobIntersitialAdId() {
            return admobIntersitialAdId;
        }

        @SerializedName("facebook_banner_id")
        private String facebookBannerAdID = "";

        public String getFacebookBannerAdID() {
            return facebookBannerAdID;
        }

        @SerializedName("facebook_interstital_id")
        private String facebookInterstialAdid = "";

        public String getFacebookInterstialAdid() {
            return facebookInterstialAdid;
        }

        @SerializedName("admob_reward_id")
        private String admobRewardedVideoAdID = "";

        public String getAdmobRewardedVideoAdID() {
            return admobRewardedVideoAdID;
        }


        @SerializedName("facebook_reward_id")
        private String facebookRewardAdID = "";

        public String getFacebookRewardAdID() {
            return facebookRewardAdID;
        }
    }
}
