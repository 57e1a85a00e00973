/*
 * Abstract binding for the fragment_main layout. It exposes the views of a connection status
 * screen as public final fields: traffic counters, status layouts, country name, server icon,
 * duration, log text, ad container and the connect button.
 */
package com.zenrara.desigirlslivevideochat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding
{
    public final TextView byteInTv;

    public final TextView byteOutTv;

    public final LinearLayout connectionStatusLayout;

    public final RelativeLayout connectionStatusImageLayout;

    public final TextView countryNameTv;

    public final RelativeLayout currentConnectionLayout;

    public final TextView durationTv;

    /**
     * Bound to R.id.fl_adplaceholder; the field name does not match the id.
     */
    public final FrameLayout adPlaceholder;

    public final TextView logTv;

    public final ImageView selectedServerIcon;

    public final ImageView vpnButton;

    /**
     * Parameters arrive in the order in which FragmentMainBindingImpl casts them from its bindings
     * array. Reordering them here means changing that call too.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView byteInTv, TextView byteOutTv, LinearLayout connectionStatusLayout, RelativeLayout connectionStatusImageLayout,
                                  TextView countryNameTv, RelativeLayout currentConnectionLayout, TextView durationTv, FrameLayout adPlaceholder, TextView logTv,
                                  ImageView selectedServerIcon, TextView skipBtn, LinearLayout statusTimeLayout, TextView tvIpAddress, ImageView vpnButton)
    {
        // skipBtn, statusTimeLayout and tvIpAddress are passed in but not stored, so code using
        // this binding has no field for them.
        super(_bindingComponent, _root, _localFieldCount);
        this.byteInTv = byteInTv;
        this.byteOutTv = byteOutTv;
        this.connectionStatusLayout = connectionStatusLayout;
        this.connectionStatusImageLayout = connectionStatusImageLayout;
        this.countryNameTv = countryNameTv;
        this.currentConnectionLayout = currentConnectionLayout;
        this.durationTv = durationTv;
        this.adPlaceholder = adPlaceholder;
        this.logTv = logTv;
        this.selectedServerIcon = selectedServerIcon;
        this.vpnButton = vpnButton;
    }
}
