/*
 * Concrete binding for fragment_main. The public constructor has ViewDataBinding.mapBindings
 * collect the root and fourteen views with ids into a fifteen-slot array, and the private
 * constructor casts them into FragmentMainBinding's fields. mDirtyFlags tracks whether a rebind is
 * pending, although no variables exist to bind.
 */
package com.zenrara.desigirlslivevideochat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrara.desigirlslivevideochat.R;

public class FragmentMainBindingImpl extends FragmentMainBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These puts fix the slot numbers, 1 to 14, with 0 left for the root NestedScrollView.
     * Changing one requires changing the matching index in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.skp_btn, 1);
        sViewsWithIds.put(R.id.byteInTv, 2);
        sViewsWithIds.put(R.id.byteOutTv, 3);
        sViewsWithIds.put(R.id.connectionStatusImage, 4);
        sViewsWithIds.put(R.id.connectionStatus, 5);
        sViewsWithIds.put(R.id.vpnBtn, 6);
        sViewsWithIds.put(R.id.logTv, 7);
        sViewsWithIds.put(R.id.tv_ip_address, 8);
        sViewsWithIds.put(R.id.status_time_layout, 9);
        sViewsWithIds.put(R.id.durationTv, 10);
        sViewsWithIds.put(R.id.currentConnectionLayout, 11);
        sViewsWithIds.put(R.id.selectedServerIcon, 12);
        sViewsWithIds.put(R.id.countryName, 13);
        sViewsWithIds.put(R.id.fl_adplaceholder, 14);
    }

    // views
    private final NestedScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // 15 is the size of the bindings array, one more than the largest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Some ids differ from field names. For example, R.id.connectionStatus in slot 5 becomes
        // connectionStatusLayout, R.id.countryName in slot 13 becomes countryNameTv, and
        // R.id.vpnBtn in slot 6 is the last argument, vpnButton.
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)
                        bindings[3], (LinearLayout)bindings[5], (RelativeLayout)bindings[4], (TextView)
                        bindings[13], (RelativeLayout)bindings[11], (TextView)bindings[10], (FrameLayout)
                        bindings[14], (TextView)bindings[7], (ImageView)bindings[12], (TextView)
                        bindings[1], (LinearLayout)bindings[9], (TextView)bindings[8], (ImageView)
                        bindings[6]);
        // views
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout/fragment_main_0 tag once mapping is done, so setRootTag can put this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all to support includes.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Returns true from construction onward, because invalidateAll sets the flags to 1,
            // until executeBindings resets them to 0.
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
