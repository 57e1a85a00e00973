/*
 * Issues an asynchronous HTTP GET that expects JSON and reports the parsed object, or null on any
 * failure, to the Context that created the requester. The URL is AppConfig.serverBaseUrl,
 * AppConfig.apiPath and the caller's configName followed by the app's package name as a fixed
 * suffix, so the first two static fields must be filled before fetchJson runs. The reqType given
 * to fetchJson comes back unchanged in each callback.
 */
package com.zenrara.desigirlslivevideochat.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import com.zenrara.desigirlslivevideochat.config.AppConfig;

import org.json.JSONObject;

public class PackageJsonRequester {

    private Context context;
    private ResultListener listener;

    public interface ResultListener {
        void onResult(JSONObject object, String reqType);
    }

    public PackageJsonRequester(Context context) {
        this.context = context;
    }

    private void notifyResult(JSONObject object, String reqType) {
        // The Context must implement this class's own ResultListener, not
        // JsonRequester.ResultCallback, or the cast throws ClassCastException on the first
        // response.
        listener = (ResultListener) context;
        listener.onResult(object, reqType);
    }

    public void fetchJson(String configName, RequestParams params, final String reqType) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(AppConfig.serverBaseUrl + AppConfig.apiPath + configName + "com.zenrara.desigirlslivevideochat", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                // A body that could not be parsed as JSON also lands here, so the listener
                // receives null.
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
                // Only a JSON object body reaches this overload.
                notifyResult(res, reqType);
            }

        });
    }

}
