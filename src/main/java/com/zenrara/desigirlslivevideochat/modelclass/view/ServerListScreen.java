/*
 * Shows the server that FailsActivity's selectedServer holds and lets the user pick another
 * through the Servers screen. It starts or stops VpnEngine with the chosen server's configuration
 * and credentials. While the view exists, a receiver registered for VpnEngine.ACTION_STATE is
 * given this fragment, whose update methods write state and traffic into the binding. The host
 * must be a FailsActivity, as the cast on create requires.
 */
package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.databinding.FragmentMainBinding;
import com.zenrara.desigirlslivevideochat.modelclass.FailsActivity;
import com.zenrara.desigirlslivevideochat.modelclass.g.ServerFragment;
import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;

import vpnengine.VpnEngine;

/**
 * The VPN screen: the chosen server, the connect button and the connection's state and traffic.
 */
public class ServerListScreen extends Fragment implements ServerFragment {
    /**
     * Set from onCreateView until the view is destroyed; the update methods assume it is set.
     */
    private FragmentMainBinding binding;
    /**
     * The last value seen from selectedServer. It stays null until one is chosen, which keeps the
     * connect button from starting.
     */
    private ServerItem server;
    private VpnStateReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);

        ((FailsActivity) getActivity()).selectedServer.observe(getViewLifecycleOwner(), new Observer<ServerItem>() {
            @Override
            public void onChanged(ServerItem item) {
                // Observed with the view's lifecycle, so updates stop with the view. A null value
                // clears server but leaves the last name on screen.
                server = item;
                if (item != null) {
                    binding.countryNameTv.setText(item.getServerName());
                }
            }
        });

        // The pick comes back to FailsActivity.onActivityResult (request code 101).
        binding.currentConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling startActivityForResult on the activity sends the result to the activity,
                // not to this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), Servers.class), 101);
            }
        });

        binding.vpnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles. A running VPN is stopped whatever server is shown; otherwise
                // a start needs a chosen server.
                if (VpnEngine.isRunning()) {
                    VpnEngine.stop();
                } else if (server != null) {
                    VpnEngine.start(getActivity(), server.getOvpnConfiguration(), server.getVpnUserName(), server.getVpnPassword());
                } else {
                    Toast.makeText(getActivity(), "Select a server first", Toast.LENGTH_SHORT).show();
                }
            }
        });

        receiver = new VpnStateReceiver(this);
        IntentFilter filter = new IntentFilter(VpnEngine.ACTION_STATE);
        // From Android 13 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED takes only this app's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; each new view registers a new receiver.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    public void updateConnectionState(String state) {
        binding.logTv.setText(state);
    }

    public void updateConnectionStatus(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        // Values are shown as given, with lastPacketReceive labelled as seconds.
        binding.durationTv.setText("Duration: " + duration + " (last packet " + lastPacketReceive + " s ago)");
        binding.byteInTv.setText("In: " + byteIn);
        binding.byteOutTv.setText("Out: " + byteOut);
    }

    /**
     * Stops the VPN when the app is left; needs no view or context.
     */
    public void onAppExit() {
        VpnEngine.stop();
    }
}
