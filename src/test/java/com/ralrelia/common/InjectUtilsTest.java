/*
 * Robolectric test that builds a small view tree by hand and runs InjectUtils.inject on a holder
 * object. It checks that the @ViewInject field and the @OnClick method are both bound by view id.
 */
package com.ralrelia.common;

import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InjectUtilsTest {

    static class Screen {
        @ViewInject(R.id.image)
        ImageView image;
        View clicked;

        @OnClick({R.id.swipe_target})
        void onClick(View v) {
            clicked = v;
        }
    }

    @Test
    public void bindsViewFieldAndClickMethod() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        ImageView image = new ImageView(root.getContext());
        // The ids must match the annotations, since injection finds views by these ids.
        image.setId(R.id.image);
        Button button = new Button(root.getContext());
        button.setId(R.id.swipe_target);
        root.addView(image);
        root.addView(button);
        Screen screen = new Screen();

        // Injection runs before the click, so the click listener is already attached when
        // performClick fires.
        InjectUtils.inject(screen, root);
        button.performClick();

        // assertSame checks the holder received the very view instances from the tree.
        assertSame(image, screen.image);
        assertSame(button, screen.clicked);
    }
}
