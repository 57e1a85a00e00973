/*
 * Concrete binding for activity_parse. The public constructor has ViewDataBinding.mapBindings walk
 * the layout once into an array of views, and the private constructor casts those slots into the
 * parent's fields. mDirtyFlags tracks whether a rebind is pending, even though the layout has no
 * variables to bind.
 */
package com.zenrara.desigirlslivevideochat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrara.desigirlslivevideochat.R;

import org.webrtc.SurfaceViewRenderer;

public class ActivityParseBindingImpl extends ActivityParseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 9 and the array size passed to mapBindings is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.surface_view2, 1);
        sViewsWithIds.put(R.id.txtreport, 2);
        sViewsWithIds.put(R.id.surface_view, 3);
        sViewsWithIds.put(R.id.camera_preview, 4);
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.iv_camera, 7);
        sViewsWithIds.put(R.id.audio_mute, 8);
        sViewsWithIds.put(R.id.audio_speaker, 9);
    }

    // views
    private final CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityParseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityParseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, e.g. R.id.audio_mute is 8, so bindings[8] becomes
        // audioMuteButton. A view of another type at that id would fail the cast here.
        super(bindingComponent, root, 0, (ImageView)bindings[8], (ImageView)bindings[9], (RelativeLayout) bindings[6], (FrameLayout)
                        bindings[4], (ImageView)bindings[7], (ImageView)bindings[5], (SurfaceViewRenderer)bindings[3],
                (SurfaceViewRenderer)bindings[1], (ImageView)bindings[2]
        );
        // views
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that DataBinderMapperImpl checked, after which setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all to support includes.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so a pass only marks the binding clean, which
            // makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
