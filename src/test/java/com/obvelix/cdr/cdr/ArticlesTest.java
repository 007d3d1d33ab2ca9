/*
 * Checks the article list and the shortcut-key screen. A row tap must reach WebActivity with that
 * article's title and URL, the shortcut asset must appear as rendered text, and an unreadable
 * asset must end in a toast and an empty view.
 */
package com.obvelix.cdr.cdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvelix.cdr.cdr.activity.GodaddyActivity;
import com.obvelix.cdr.cdr.activity.ShortcutKeyActivity;
import com.obvelix.cdr.cdr.activity.WebActivity;
import com.obvelix.cdr.cdr.entity.GodaddyModel;
import com.obvelix.cdr.cdr.util.AssetReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void aTapOnTheThirdArticleOpensItsPage() {
        GodaddyActivity list = Robolectric.buildActivity(GodaddyActivity.class).setup().get();
        // Index 2 is the third row, and it is matched against the third GodaddyModel entry.
        TestSupport.tapRow(list.findViewById(R.id.recycler_godaddy), 2);
        Intent intent = TestSupport.nextStarted();
        GodaddyModel third = GodaddyModel.getModels().get(2);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent is replayed into a real WebActivity so that its title bar and the
        // URL the WebView was told to load can be checked.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(third.getTitle(), TestSupport.title(page));
        assertEquals(third.getUrl(), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void shortcutKeysAreRenderedFromTheAsset() {
        ShortcutKeyActivity activity = Robolectric.buildActivity(ShortcutKeyActivity.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.tv_info)).getText().toString();
        assertTrue(text.contains("Ctrl+N 新建文档"));
        // No "<b>" in the shown text means the asset's markup was interpreted rather than shown
        // raw.
        assertFalse(text.contains("<b>"));
    }

    /**
     * Replaces AssetReader.read in tests that name this shadow, so every asset read yields null,
     * as a failed read would.
     */
    @Implements(AssetReader.class)
    public static class UnreadableAssets {
        @Implementation
        public static String read(Context context, String name) {
            return null;
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the app's util package, which a shadow of
     * a non-framework class like AssetReader needs in order to take effect.
     */
    @Test
    @Config(shadows = UnreadableAssets.class, instrumentedPackages = "com.obvelix.cdr.cdr.util")
    public void anUnreadableAssetGivesTheToast() {
        ShortcutKeyActivity activity = Robolectric.buildActivity(ShortcutKeyActivity.class).setup().get();
        assertEquals("拉取内容失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());
    }
}
