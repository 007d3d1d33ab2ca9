/*
 * Covers the material tab and MaterialActivity. It checks that the tab's radio buttons and pager
 * follow each other and that a grid tap opens the image. It also checks that a download saves a
 * JPEG only when storage permissions are granted, and it covers the error path for a missing
 * image. Native graphics mode is used so that bitmaps are really encoded.
 */
package com.obvelix.cdr.cdr;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvelix.cdr.cdr.activity.MaterialActivity;
import com.obvelix.cdr.cdr.adapter.FragmentTabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * The resource expected behind the third image of the first group. It is passed as the "data"
     * extra and used as the saved file's name.
     */
    private static final int IMAGE = R.mipmap.ic_material1_03;

    @Test
    public void materialTabKeepsTitleButtonsAndPagesInStepAndOpensAnImage() throws Exception {
        // Page 1 of the main screen holds the tab under test.
        View tab = TestSupport.page(TestSupport.startMain(), 1);
        RadioGroup buttons = tab.findViewById(R.id.radioGroup);
        ViewPager pages = tab.findViewById(R.id.vpImage);
        assertEquals("精品素材", ((TextView) tab.findViewById(R.id.tvTitle)).getText());
        // Checking rb_image3 must move the pager to item 2, and moving the pager to item 1 must
        // check rb_image2, so the link works in both directions.
        buttons.check(R.id.rb_image3);
        assertEquals(2, pages.getCurrentItem());
        pages.setCurrentItem(1);
        assertEquals(R.id.rb_image2, buttons.getCheckedRadioButtonId());

        Fragment group = ((FragmentTabPagerAdapter) pages.getAdapter()).getItem(0);
        TestSupport.tapRow(group.getView().findViewById(R.id.recyclerImage), 2);
        Intent intent = TestSupport.nextStarted();
        assertEquals(MaterialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(IMAGE, intent.getIntExtra("data", 0));
    }

    /**
     * Opens the viewer on IMAGE and presses the top bar's right image, which is the download
     * button.
     */
    private static MaterialActivity openAndDownload() {
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class,
                new Intent().putExtra("data", IMAGE)).setup().get();
        activity.findViewById(R.id.top_bar_right_image).performClick();
        return activity;
    }

    /**
     * The place where ImageDownloader.saveBitmap puts a file named after the resource id: an id of
     * 123 would give "123.jpg" in the public pictures folder.
     */
    private static File saved() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE + ".jpg");
    }

    @Test
    public void downloadWithPermissionSavesTheJpeg() throws Exception {
        // Granting both permissions beforehand lets the download run without a permission request
        // round trip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openAndDownload();
        assertEquals("保存成功，" + saved().getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        byte[] jpeg = Files.readAllBytes(saved().toPath());
        // A JPEG starts with the bytes FF D8. Read low byte first, 0xFF | 0xD8 << 8 equals 0xD8FF.
        assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8);
    }

    @Test
    public void refusedDownloadToastsAndSavesNothing() {
        MaterialActivity activity = openAndDownload();
        // Without grants, the activity asks for permissions. The test answers its last request
        // with a denial for each permission, using the same request code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals("未授予相应权限，无法下载保存！", ShadowToast.getTextOfLatestToast());
        assertFalse(saved().exists());
    }

    @Test
    public void noImageGivesTheErrorAndNoDownloadButton() {
        // With no "data" extra, the viewer shows its error toast and never adds the download
        // button.
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        assertEquals("素材出错了！", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.top_bar_right_image));
    }
}
