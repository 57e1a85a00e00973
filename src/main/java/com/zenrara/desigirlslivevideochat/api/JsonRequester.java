/*
 * Issues an asynchronous HTTP GET that expects JSON and hands the parsed object, or null on any
 * failure, back to the Context that created the requester. The URL joins AppConfig.serverBaseUrl,
 * AppConfig.apiPath, the caller's configName and AppConfig.videoIds, so those static fields must
 * be filled before fetchJson runs. The caller's reqType is passed back unchanged so one listener
 * can tell several requests apart.
 */
package com.zenrara.desigirlslivevideochat.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import com.zenrara.desigirlslivevideochat.config.AppConfig;

import org.json.JSONObject;

public class JsonRequester {

    private Context context;
    private ResultCallback listener;

    public interface ResultCallback {
        void onResult(JSONObject object, String reqType);
    }

    public JsonRequester(Context context) {
        this.context = context;
    }

    private void notifyResult(JSONObject object, String reqType) {
        // The context is cast on each notification, so the Context given to the constructor must
        // implement ResultCallback or the cast throws ClassCastException when the response
        // arrives.
        listener = (ResultCallback) context;
        listener.onResult(object, reqType);
    }

    public void fetchJson(String configName, RequestParams params, final String reqType) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(AppConfig.serverBaseUrl + AppConfig.apiPath + configName + AppConfig.videoIds, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                // A body that could not be parsed as JSON also ends up here, so the listener gets
                // null and must handle it.
                notifyResult(null, reqType);
            }

            /*Here you can get the error response from the server such as 404, 400, 500 etc*/
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                super.onFailure(statusCode, headers, t, res);
                notifyResult(null, reqType);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                // Only a JSON object body reaches this overload; the listener receives it with the
                // same reqType that was passed to fetchJson.
                notifyResult(res, reqType);
            }

        });
    }

}
