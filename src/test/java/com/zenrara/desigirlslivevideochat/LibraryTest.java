/*
 * Checks library glue in the app with Robolectric: the generated data binding mapper, the Material
 * theme overlay wrapper and the resource URI helper. Each test calls the code directly on the
 * application context, with no server and no screen launch.
 */
package com.zenrara.desigirlslivevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.theme.a.a;
import com.zenrara.desigirlslivevideochat.databinding.ActivityParseBindingImpl;
import com.zenrara.desigirlslivevideochat.databinding.FragmentMainBindingImpl;
import com.zenrara.desigirlslivevideochat.modelclass.ResourceUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppsMapperBindsBothLayoutsAndRejectsAnUntaggedView() {
        LayoutInflater inflater = LayoutInflater.from(app);
        // DataBindingUtil goes through the app's mapper, which must return the generated Impl
        // class for each bound layout.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_parse, null, false) instanceof ActivityParseBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false) instanceof FragmentMainBindingImpl);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A layout with no binding gives null, while a bound layout given a plain View without a
        // tag throws with the message checked below.
        assertNull(mapper.getDataBinder(null, new View(app), R.layout.activity_logo));
        try {
            mapper.getDataBinder(null, new View(app), R.layout.fragment_main);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
    }

    @Test
    public void theThemeOverlayWrapsTheContextOnceAndOnlyWhenOneIsSet() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.materialThemeOverlay, "@style/AppTheme.NoActionBar").build();
        // wrap applies the overlay named in the attributes; wrapping the result again returns the
        // same instance, and without the attribute the original context comes back.
        Context wrapped = a.wrap(app, attrs, 0, 0);
        assertEquals(R.style.AppTheme_NoActionBar, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertSame(wrapped, a.wrap(wrapped, attrs, 0, 0));
        assertSame(app, a.wrap(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void aResourceUriNamesThePackageAndTheId() {
        // Expected form is the android.resource scheme, the package name, a slash, then the
        // numeric id.
        assertEquals("android.resource://com.zenrara.desigirlslivevideochat/" + R.drawable.ic_warning,
                ResourceUris.getResourceUri(R.drawable.ic_warning));
    }
}
