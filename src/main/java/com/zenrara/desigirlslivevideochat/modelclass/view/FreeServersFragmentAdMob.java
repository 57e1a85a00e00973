/*
 * Lists the free servers decoded from AppConstants.freeServers. When one is tapped, it hands the
 * server back to the host activity as its result and closes that activity.
 */
package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.modelclass.constants.AppConstants;
import com.zenrara.desigirlslivevideochat.modelclass.d.ServerListAdapter;
import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;

/**
 * Free servers from the same JSON as ServersListFragment; a pick is returned as the "server" extra.
 */
public class FreeServersFragmentAdMob extends Fragment implements ServerListAdapter.ServerSelectListener {
    RecyclerView rcvServers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_servers, container, false);
        ButterKnife.bind(this, view);
        rcvServers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is read once per view creation, so if freeServers is still null the list is
        // empty; "error" replaces missing names.
        ServerListAdapter adapter = new ServerListAdapter(getActivity(), ServerItem.listFromJson(AppConstants.freeServers), "error");
        adapter.setServerSelectListener(this);
        rcvServers.setAdapter(adapter);
        return view;
    }

    @Override
    public void onServerSelected(ServerItem item) {
        // The item travels as a Parcelable under "server", to be read by whoever started the host
        // for a result.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("server", item));
        // Finishing the host activity is what delivers the result set just before.
        getActivity().finish();
    }
}
