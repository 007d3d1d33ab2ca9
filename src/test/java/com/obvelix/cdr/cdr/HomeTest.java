/*
 * Drives the home screen and both players against the local OSS server, which is started before
 * every test. Served video files hold their title followed by a newline, so fetching a player's
 * URL shows which file it points to. Row taps and started activities go through TestSupport's
 * helpers.
 */
package com.obvelix.cdr.cdr;

import static com.obvelix.cdr.cdr.TestSupport.nextStarted;
import static com.obvelix.cdr.cdr.TestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvelix.cdr.cdr.activity.GodaddyActivity;
import com.obvelix.cdr.cdr.activity.MainActivity;
import com.obvelix.cdr.cdr.activity.OssVideosActivity;
import com.obvelix.cdr.cdr.activity.ShortcutKeyActivity;
import com.obvelix.cdr.cdr.activity.SimplePlayer;
import com.obvelix.cdr.cdr.adapter.PlayListAdapter;
import com.obvelix.cdr.cdr.adapter.VideoCardAdapter;
import com.obvelix.cdr.cdr.adapter.VideoListAdapter;
import com.obvelix.cdr.cdr.util.ReadRecordUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void startOss() throws Exception {
        TestSupport.startOss();
    }

    /**
     * Reads the whole response at url as UTF-8 text.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void homeListsHoldTheFirstSixFilesAndATapPlaysOne() throws Exception {
        MainActivity activity = TestSupport.startMain();
        RecyclerView list = activity.findViewById(R.id.recyclerHome2);
        RecyclerView cards = activity.findViewById(R.id.recyclerHome3);
        VideoListAdapter videos = (VideoListAdapter) list.getAdapter();
        VideoCardAdapter cardVideos = (VideoCardAdapter) cards.getAdapter();
        // Both home lists stop at six entries. The list's sixth name and the cards' first name pin
        // down the order.
        assertEquals(6, videos.getData().size());
        assertEquals("06 字体设计.mp4", videos.getData().get(5).getName());
        assertEquals(6, cardVideos.getData().size());
        assertEquals("01 插画绘制.mp4", cardVideos.getData().get(0).getName());
        // Nothing has been played yet, so each card carries the zero read label.
        assertEquals("阅读 0", cardVideos.getData().get(0).getRead());

        // Row 1 is the second video. The player gets its file name and a URL whose body is that
        // file's title.
        tapRow(list, 1);
        Intent player = nextStarted();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("02 海报设计.mp4", player.getStringExtra("name"));
        assertEquals("02 海报设计\n", fetch(player.getStringExtra("url")));
    }

    @Test
    public void aFolderOfFewerThanSixFilesListsThemAll() throws Exception {
        // Moving one file out of the bucket directory leaves its folder with five files. The
        // finally block puts the file back, so later tests still see six even when this one fails.
        Path file = Paths.get("stubs/oss-bucket/video/CDR/CDR之设计一切/2/06 折纸效果.mp4"), away = Paths.get("target/06.mp4");
        Files.move(file, away);
        try {
            RecyclerView cards = TestSupport.startMain().findViewById(R.id.recyclerHome3);
            assertEquals(5, ((VideoCardAdapter) cards.getAdapter()).getData().size());
        } finally {
            Files.move(away, file);
        }
    }

    @Test
    public void listsThatLandOnceTheHomeViewIsGoneAreDropped() throws Exception {
        // A connection that sends one byte holds the stand-in's only thread, so the listings wait
        try (Socket stall = new Socket("127.0.0.1", Integer.getInteger("standin.oss.port"))) {
            stall.getOutputStream().write('G');
            // The activity is built while the listings are held back, and the pager moves to item
            // 3, away from home, before the socket closes.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3, false);
        }
        // Once the socket closes, the held listings finish within the sleep, and idling the main
        // looper runs the UI work they posted. The test passes as long as none of it throws.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void iconsOpenTheFoldersArticlesAndShortcutKeys() throws Exception {
        MainActivity activity = TestSupport.startMain();
        RecyclerView icons = activity.findViewById(R.id.recyclerHome1);
        // Each row pairs the activity an icon must open with its expected "folder" extra. The
        // article and shortcut screens get no extra, so null is expected for them.
        Object[][] expected = {{OssVideosActivity.class, "video/CDR/CDR教程从入门到精通实战"},
                {GodaddyActivity.class, null}, {OssVideosActivity.class, "video/CDR/进阶教程"}, {ShortcutKeyActivity.class, null}};
        for (int i = 0; i < 4; i++) {
            tapRow(icons, i);
            Intent intent = nextStarted();
            assertEquals(((Class<?>) expected[i][0]).getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][1], intent.getStringExtra("folder"));
        }
    }

    @Test
    public void folderVideosListTheFolderAndATapMovesTheHighlightAndPlays() throws Exception {
        Intent intent = new Intent().putExtra("folder", "video/CDR/进阶教程");
        OssVideosActivity activity = Robolectric.buildActivity(OssVideosActivity.class, intent).setup().get();
        // The title is the folder's last path segment.
        assertEquals("进阶教程", TestSupport.title(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PlayListAdapter adapter = (PlayListAdapter) list.getAdapter();
        // The listing arrives asynchronously, so the test waits for all six rows before it checks
        // the first file, which plays automatically.
        TestSupport.waitFor(() -> adapter.getData().size() == 6);
        VideoView video = activity.findViewById(R.id.videoView);
        assertEquals("01 调和工具\n", fetch(shadowOf(video).getVideoPath()));

        // Tapping row 2 must move the selection, repaint row 2 with the asserted highlight color
        // and row 0 with color 0, and switch the video to the third file.
        tapRow(list, 2);
        assertEquals(2, adapter.selectedPosition);
        assertEquals(0xdddddddd, ((ColorDrawable) list.findViewHolderForAdapterPosition(2).itemView.getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) list.findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());
        assertEquals("03 封套与变形\n", fetch(shadowOf(video).getVideoPath()));
    }

    @Test
    public void playerPlaysTheUrlUnderItsNameAndCountsTheRead() {
        // The URL is only passed through and compared, never fetched.
        Intent intent = new Intent().putExtra("name", "02 海报设计.mp4").putExtra("url", "http://127.0.0.1:18080/a.mp4");
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        assertEquals("02 海报设计.mp4", TestSupport.title(activity));
        assertEquals("http://127.0.0.1:18080/a.mp4", shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoPath());
        // Each test starts with empty preferences, so one opening shows a count of 1.
        assertEquals("阅读 1", ReadRecordUtil.getRead());
    }
}
