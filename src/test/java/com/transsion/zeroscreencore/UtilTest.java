/*
 * Checks how Util.startActivity chooses between a deep link and a plain link. A deep link that the
 * package manager resolves to an activity is opened; otherwise a non-empty link is opened, and
 * with neither nothing starts.
 */
package com.transsion.zeroscreencore;

import static com.transsion.zeroscreencore.Cards.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.transsion.zeroscreencore.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void aDeepLinkThatAnActivityTakesOpensAsANewTask() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.news";
        app.activityInfo.name = "com.example.news.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("news://open/1")), app);

        Util.startActivity(app(), "news://open/1", "https://example.com/1");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("news://open/1", intent.getDataString());
        // Android requires NEW_TASK when an activity is started from the application context
        // rather than from an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherwiseTheLinkOpensWhenSetAndElseNothing() {
        Util.startActivity(app(), "nobody://open/1", "https://example.com/1");
        assertEquals("https://example.com/1", started());
        Util.startActivity(app(), "", "https://example.com/2");
        assertEquals("https://example.com/2", started());
        // Neither of these two calls has a resolvable deep link or a non-empty link, so neither
        // starts anything.
        Util.startActivity(app(), "nobody://open/1", null);
        Util.startActivity(app(), null, "");
        assertNull(started());
    }
}
