/*
 * Binds the rcv_servers RecyclerView from a free-servers fragment's inflated layout onto that
 * fragment's rcvServers field.
 */
package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrara.desigirlslivevideochat.R;

public class FreeServersFragmentAdMob_ViewBinding implements Unbinder {
  public FreeServersFragmentAdMob_ViewBinding(FreeServersFragmentAdMob target, View source) {
    // Throws if source has no rcv_servers view of RecyclerView type, so the layout must contain
    // it.
    target.rcvServers = Utils.findRequiredViewAsType(source, R.id.rcv_servers, "field 'rcvServers'", RecyclerView.class);
  }

  /**
   * Nothing to release, because no listeners are attached here.
   */
  @Override
  public void unbind() {
  }
}
