package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.modelclass.d.ServerListAdapter;
import com.zenrara.desigirlslivevideochat.modelclass.constants.AppConstants;
import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *List of free servers, parsed from the JSON kept in AppConstants.
 */
public class ServersListFragment extends Fragment implements ServerListAdapter.ServerSelectListener {

    RecyclerView recyclerView;
    private RotateLoading loadingView;

    private ArrayList<ServerItem> serverList;

    /**
     * Loads the servers from the JSON stored in AppConstants.freeServers.
     */
    private void loadServers() {
        // A fresh list on every call, so serverList is never null; it stays empty when freeServers
        // is empty.
        serverList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(AppConstants.freeServers)) {
                JSONObject json;
                JSONArray jsonArray = new JSONArray(AppConstants.freeServers);
                for (int i = 0; i < jsonArray.length(); i++) {
                    json = (JSONObject) jsonArray.get(i);
                    // All five keys are required; a missing one makes getString throw
                    // JSONException.
                    serverList.add(new ServerItem(
                                    json.getString("serverName"),
                                    json.getString("flagURL"),
                                    json.getString("ovpnConfiguration"),
                                    json.getString("vpnUserName"),
                                    json.getString("vpnPassword")));

                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every onCreateView, so a recreated view re-reads freeServers rather than reusing
        // the old list.
        loadServers();

        View rootView = inflater.inflate(R.layout.fragment_native_ad_recycler, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        loadingView = rootView.findViewById(R.id.rotateloading);

        loadingView.start();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration
                .VERTICAL);
        recyclerView.addItemDecoration(decoration);
        ServerListAdapter serverListAdapter = new ServerListAdapter(getActivity(), serverList, "error");
        serverListAdapter.setServerSelectListener(this);

        recyclerView.setAdapter(serverListAdapter);

        loadingView.stop();

        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Acts only when getActivity() is non-null. The chosen item is sent back under the "server" extra with
     * RESULT_OK; otherwise the selection is ignored.
     */
    @Override
    public void onServerSelected(ServerItem item) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("server", item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }
}
