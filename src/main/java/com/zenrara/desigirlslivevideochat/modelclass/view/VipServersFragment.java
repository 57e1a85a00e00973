/*
 * Lists the premium servers from AppConstants.proServers. Billing.isPaid decides, at each check,
 * whether the purchase layout or the list is visible. A tapped server is returned to the host
 * activity only when the user has paid.
 */
package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.Billing;
import butterknife.ButterKnife;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.modelclass.constants.AppConstants;
import com.zenrara.desigirlslivevideochat.modelclass.d.ServerListAdapter;
import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;

/**
 * Premium servers, shown only once they are paid for; until then the purchase layout covers them.
 */
public class VipServersFragment extends Fragment implements ServerListAdapter.ServerSelectListener {
    RecyclerView rcvServers;
    RelativeLayout mPurchaseLayout;
    ImageButton mUnblockButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_servers, container, false);
        ButterKnife.bind(this, view);
        rcvServers.setLayoutManager(new LinearLayoutManager(getActivity()));
        ServerListAdapter adapter = new ServerListAdapter(getActivity(), ServerItem.listFromJson(AppConstants.proServers), "error");
        adapter.setServerSelectListener(this);
        rcvServers.setAdapter(adapter);
        // Sets the first visibility. It is checked again only when openPurchase runs or the view
        // is recreated.
        showPurchaseState();
        return view;
    }

    private void showPurchaseState() {
        boolean paid = Billing.isPaid();
        // The two views are always opposite: paid shows the list, unpaid shows the purchase
        // layout.
        mPurchaseLayout.setVisibility(paid ? View.GONE : View.VISIBLE);
        rcvServers.setVisibility(paid ? View.VISIBLE : View.GONE);
    }

    void openPurchase() {
        // Without payment this only shows a toast. The refresh after it still picks up a payment
        // made since the last check.
        if (!Billing.isPaid()) {
            Toast.makeText(getActivity(), "Purchase is not available", Toast.LENGTH_SHORT).show();
        }
        showPurchaseState();
    }

    @Override
    public void onServerSelected(ServerItem item) {
        // Checked again at tap time, so a list left visible cannot return a server once payment no
        // longer holds.
        if (Billing.isPaid()) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("server", item));
            getActivity().finish();
        }
    }
}
