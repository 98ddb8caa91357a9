/*
 * Checks that starting the application under Robolectric yields AppApplication. It also checks
 * that BaseApplication's static accessor returns that same instance, with an activity manager set
 * up.
 */
package com.zalrolio.im;

import static org.junit.Assert.*;

import android.app.Application;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.im.app.AppApplication;
import com.zalrolio.im.support.Fresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;

    @Before
    public void freshApplication() {
        app = Fresh.app();
    }

    @Test
    public void applicationStartsWithItsSingletons() {
        assertTrue(app instanceof AppApplication);
        // assertSame rather than assertEquals: the static must hold this very instance, not one
        // left from an earlier sandbox.
        assertSame(app, BaseApplication.getApplication());
        assertNotNull(BaseApplication.getApplication().getActivityManage());
    }
}
