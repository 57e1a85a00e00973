/*
 * Holds remote configuration in static fields shared across the app, filled by loadConfig from one
 * JSON object and by loadMessages from its "message" array. Other classes, such as the requesters
 * that build URLs from serverBaseUrl, apiPath and videoIds, read these fields directly, so they
 * stay null or zero until a load has run. The load methods are instance methods but write only
 * static state, so any instance updates the same values.
 */
package com.zenrara.desigirlslivevideochat.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {

//    Normal Data....

    public static String serverBaseUrl, apiPath;
    public static String videoIds;
    public static String nativePlace, bannerPlace;
    public static int nextClickInterCounter, backClickInterCounter;
    /**
     * Running click counts start at zero; nothing in this class resets them.
     */
    public static int backClickCount = 0;
    public static int nextClickCount = 0;
    public static String adType;
    public static String baseUrlPart2, baseUrlPart1, baseUrlPart3, messageListPath, baseUrlPrefix, configPath;

    //    Quereka Data....
    public static String qurekaState;
    public static String qurekaLink;
    public static String qurekaImage;

    //    FaceBook Ads Data....
    public static String facebookAdStatus;
    public static String fbInterId, fbNativeId, fbBannerId;

    //    Admob Ad Data....

    public static String adMobAppIdOpenAd;
    public static String adMobAppIdBanner;
    public static String adMobAppIdInter;
    public static String adMobAppIdNative;

    //    Extra Featured Data....

    public static int maxVideoCount;
    public static String fakeStatus;
    public static String fakeVideo2, fakeVideoShow;
    public static String fbSplashInterShow;

    //    List Data....

    public static List<ConfigMessage> messageList = new ArrayList<>();
    public static String privacyPolicy;
    public static String moreApp;
    public static String adMobStatus;
    public static String forceUpdateEnable, updateVersion;
    public static String newAppRedirectLink, newAppRedirectShow;
    public static String vpType;
    public static String vpShowActSkipBtn;
    public static String vpShowAct;

    /**
     * Every key is read with getString or getInt, which throw JSONException when the key is
     * missing, so one absent key stops the load part-way: fields read before it hold new values
     * and those after it keep old ones. getInt also accepts a numeric string such as "3".
     */
    public void loadConfig(JSONObject res) throws JSONException {
        adType = res.getString("Ad_Type");
        nextClickInterCounter = res.getInt("next_click_inter_counter");
        backClickInterCounter = res.getInt("Back_click_inter_counter");
        nativePlace = res.getString("native_place");
        bannerPlace = res.getString("banner_place");
        videoIds = res.getString("vids");
        maxVideoCount = res.getInt("maxvidcount");
        //admob
        adMobStatus = res.getString("AD_MOB_STATUS");
        adMobAppIdBanner = res.getString("AD_MOB_APP_ID_Banner");
        adMobAppIdInter = res.getString("AD_MOB_APP_ID_Inter");
        adMobAppIdNative = res.getString("AD_MOB_APP_ID_Native");
        adMobAppIdOpenAd = res.getString("AD_MOB_APP_ID_OpenAd");
        //FaceBook
        facebookAdStatus = res.getString("FACEBOOK_AD_STATUS");
        fbBannerId = res.getString("FB_Banner_ID");
        fbInterId = res.getString("FB_Inter_ID");
        fbNativeId = res.getString("FB_Native_ID");
        privacyPolicy = res.getString("Privacy_Policy");
        fakeVideo2 = res.getString("fake_video_2");
        fakeStatus = res.getString("fake_status");
        moreApp = res.getString("More_App");
        //queReka
        qurekaState = res.getString("Qureka_State");
        qurekaLink = res.getString("Qureka_Link");
        qurekaImage = res.getString("Qureka_image");
        fakeVideoShow = res.getString("Fake_Video_Show");
        fbSplashInterShow = res.getString("Fb_Splash_inter_show");
        newAppRedirectLink = res.getString("New_App_Redirect_Link");
        newAppRedirectShow = res.getString("New_App_Redirect_show");
        forceUpdateEnable = res.getString("Force_Update_Enable");
        updateVersion = res.getString("Update_Version");
        vpShowAct = res.getString("vp_show_act");
        vpShowActSkipBtn = res.getString("vp_show_act_skip_btn");
        vpType = res.getString("vp_type");
    }

    public void loadMessages(JSONObject res) throws JSONException {
        // A missing "message" key throws before anything is added, leaving the list as it was.
        JSONArray messages = res.getJSONArray("message");
        for (int i = 0, size = messages.length(); i < size; i++) {
            // The cast throws ClassCastException if an element is not a JSON object; entries
            // already added stay in the list.
            JSONObject item = (JSONObject) messages.get(i);
            //Getting Message Object From Json
            ConfigMessage message = new ConfigMessage();
            message.setId(item.getString("id"));
            message.setLink(item.getString("link").replace("http://", "https://"));
            messageList.add(message);
        }
    }

}
