/*
 * Binds the VIP fragment's server list, purchase layout and unblock button from its inflated view,
 * and sends unblock clicks to the fragment's openPurchase.
 */
package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.desigirlslivevideochat.R;

public class VipServersFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can detach the click listener later.
   */
  private View unblockButtonView;

  public VipServersFragment_ViewBinding(final VipServersFragment target, View source) {
    target.rcvServers = Utils.findRequiredViewAsType(source, R.id.rcv_servers, "field 'rcvServers'", RecyclerView.class);
    target.mPurchaseLayout = Utils.findRequiredViewAsType(source, R.id.purchase_layout, "field 'mPurchaseLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vip_unblock, "field 'mUnblockButton' and method 'openPurchase'");
    target.mUnblockButton = Utils.castView(view, R.id.vip_unblock, "field 'mUnblockButton'", ImageButton.class);
    unblockButtonView = view;
    // The debouncing listener drops near-simultaneous repeat clicks, so one double tap does not
    // open the purchase twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.openPurchase();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the listener and field releases the click handler's reference to the fragment;
    // unbind should run only once, because the field is null afterwards.
    unblockButtonView.setOnClickListener(null);
    unblockButtonView = null;
  }
}
