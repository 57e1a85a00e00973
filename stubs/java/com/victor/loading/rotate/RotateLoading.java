// Stand-in for com.victor:lib's RotateLoading (not served here): a plain view shown while loading.
package com.victor.loading.rotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the loading indication. */
    public void start() {
        setVisibility(VISIBLE);
    }

    /** Stops the loading indication. */
    public void stop() {
        setVisibility(GONE);
    }
}
