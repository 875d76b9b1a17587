/*
 * Tests for the chat file screens: voice, received-file, video and image lists read from a shared
 * external-storage folder, and the user selects, deletes, saves and opens files. Each test creates
 * files with make and builds the real activity with Robolectric. It then drives rows through the
 * grid adapter's getView and checks the selection labels, the files on disk and the intents
 * started. The main looper is idled wherever the screen posts work, such as tab switches and the
 * save dialog's tick. A reset before each test makes file provider URIs resolve against that
 * test's storage.
 */
package com.quameza.app.main.file;

import static app.core.WeChatCleanPresenterTest.make;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.core.ColorTitleView;
import app.core.ConfirmDialog;
import app.core.FileSizeFormatter;

import com.quameza.app.main.file.dialog.SaveDialog;
import com.quameza.app.main.file.img.FileImgDetailActivity;
import com.quameza.app.main.file.img.GridViewChatImgFragment;
import com.quameza.app.main.file.video.FileDetailActivity;
import com.quameza.app.main.file.video.GridViewFragment;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** The chat file screens over chat files made under external storage. */
@RunWith(RobolectricTestRunner.class)
public class WeChatFilesTest {

    /** Each test has its own storage folder, and the file provider keeps the first one it read. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // sCache is private and static, so it is read by reflection with a null receiver; clearing
        // it makes the provider read its path roots again for this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Checks the check box of the grid's row at position, as a tap would. */
    static void check(android.widget.GridView grid, int position) {
        // A null convert view makes the adapter build a fresh row for that position, so position
        // must be one the adapter currently holds.
        View row = grid.getAdapter().getView(position, null, grid);
        ((CheckBox) row.findViewById(R.id.checkbox_gridview)).setChecked(true);
    }

    /**
     * Fails unless the most recently shown dialog is a ConfirmDialog that is still showing. A
     * later dialog of another type would make this check fail instead of confirming the wrong one.
     */
    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_action_confirm).performClick();
    }

    @Test
    public void voiceScreenListsSelectsAndDeletesAfterConfirm() throws IOException {
        // Two voice files of different sizes, 3000 and 5000 bytes, so the size labels show which
        // file is selected.
        File first = make("acc1/voice2/a.amr", 3000);
        File second = make("acc1/voice2/b.amr", 5000);
        GridViewChatVoiceActivity screen = Robolectric.buildActivity(GridViewChatVoiceActivity.class).setup().get();
        assertEquals(2, screen.gridFragment.getAdapter().getCount());
        // The list order is not assumed; the row for the 5000-byte file is found through the
        // screen's own file list.
        int position = screen.files.indexOf(second);
        View row = screen.gridFragment.getAdapter().getView(position, null, screen.gridFragment);
        assertEquals(second.getName(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(FileSizeFormatter.formatSize(5000), ((TextView) row.findViewById(R.id.tv_file_size)).getText().toString());

        check(screen.gridFragment, position);
        // The count label reads "1" and the size label shows 5000 bytes formatted, so the two
        // labels follow the single checked row.
        assertEquals("1", screen.tvSizeSelect.getText().toString());
        assertEquals(FileSizeFormatter.formatSize(5000), screen.tvSelectSize.getText().toString());

        screen.tvDetailDelete.performClick();
        confirmLatestDialog();
        // Only the checked file is removed: the 5000-byte file is gone, the 3000-byte one stays,
        // and the grid drops from 2 rows to 1.
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(1, screen.gridFragment.getAdapter().getCount());
        // After a delete the selection count goes back to "0"; selecting all then sums only the
        // remaining file, 3000 bytes.
        assertEquals("0", screen.tvSizeSelect.getText().toString());
        screen.checkboxAll.setChecked(true);
        assertEquals(FileSizeFormatter.formatSize(3000), screen.tvSelectSize.getText().toString());
    }

    @Test
    public void voiceRowOpensTheNoPlaybackNotice() throws IOException {
        make("acc1/voice2/a.amr", 10);
        GridViewChatVoiceActivity screen = Robolectric.buildActivity(GridViewChatVoiceActivity.class).setup().get();
        // The click goes to the row's background view, rl_main_bg, not the check box, so it opens
        // the notice instead of selecting the row.
        screen.gridFragment.getAdapter().getView(0, null, screen.gridFragment).findViewById(R.id.rl_main_bg).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice text is read from the view with id rgp_gender_choose in the dialog's layout.
        assertEquals("由于微信对聊天音频进行加密，暂不支持播放", ((TextView) notice.findViewById(R.id.rgp_gender_choose)).getText().toString());
    }

    @Test
    public void cancelKeepsFilesAndEmptyFolderShowsPlaceholder() throws IOException {
        File file = make("Download/report.pdf", 2048);
        GridViewReceiveFilesActivity screen = Robolectric.buildActivity(GridViewReceiveFilesActivity.class).setup().get();
        assertEquals(screen.getString(R.string.receive_files), screen.tvBarTitle.getText().toString());
        screen.checkboxAll.setChecked(true);
        assertEquals("1", screen.tvSizeSelect.getText().toString());
        // 2048 bytes shows as "2.00KB", that is 2048 / 1024 with two decimals.
        assertEquals("2.00KB", screen.tvSelectSize.getText().toString());
        screen.tvDetailDelete.performClick();
        // Cancel on the confirm dialog leaves the file on disk, and the same delete button can be
        // used again afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_action_cancel).performClick();
        assertTrue(file.exists());

        screen.tvDetailDelete.performClick();
        confirmLatestDialog();
        assertFalse(file.exists());
        // A fresh screen over the now-empty folder shows the placeholder view and hides the grid.
        GridViewReceiveFilesActivity again = Robolectric.buildActivity(GridViewReceiveFilesActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.gridFragmentNull.getVisibility());
        assertEquals(View.GONE, again.gridFragment.getVisibility());
    }

    @Test
    public void videoTabsSwitchPagesAndDeleteAChatVideo() throws IOException {
        File chat = make("acc1/video/v1.mp4", 4000);
        File kept = make("acc1/video/v2.mp4", 1000);
        // A camera video and a photo in another folder are created beside the two chat videos; the
        // chat page still counts 2, so these do not appear there.
        make("WeiXin/wx_camera_1.mp4", 100);
        make("WeiXin/photo.jpg", 100);
        ActivityController<FileDetailActivity> controller = Robolectric.buildActivity(FileDetailActivity.class).setup();
        FileDetailActivity screen = controller.get();
        // The tab titles and the pager are set up through posted work, so the looper runs before
        // the titles are searched for.
        shadowOf(Looper.getMainLooper()).idle();
        ColorTitleView taken = findTitle(screen.magicIndicator, "拍摄的小视频");
        ColorTitleView chatTab = findTitle(screen.magicIndicator, "聊天小视频");
        // The chat tab starts selected, in opaque white; after the other tab is clicked it drops
        // to half-transparent white, 0x80FFFFFF.
        assertEquals(0xFFFFFFFF, chatTab.getCurrentTextColor());
        taken.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(0xFFFFFFFF, taken.getCurrentTextColor());
        assertEquals(0x80FFFFFF, chatTab.getCurrentTextColor());

        // Page 0 is the chat-video page, found by its position in the fragment manager's list.
        GridViewFragment chatPage = (GridViewFragment) page(screen, 0);
        assertEquals(2, chatPage.gridFragment.getAdapter().getCount());
        int position = chatPage.files.indexOf(chat);
        check(chatPage.gridFragment, position);
        assertEquals(FileSizeFormatter.formatSize(4000), chatPage.tvSelectSize.getText().toString());
        chatPage.tvDetailDelete.performClick();
        confirmLatestDialog();
        assertFalse(chat.exists());
        assertEquals(1, chatPage.gridFragment.getAdapter().getCount());
        chatPage.checkboxAll.setChecked(true);
        assertEquals(FileSizeFormatter.formatSize(1000), chatPage.tvSelectSize.getText().toString());

        // A preview opens the video itself through the file provider.
        chatPage.gridFragment.getAdapter().getView(0, null, chatPage.gridFragment).findViewById(R.id.img_preview).performClick();
        // The preview click is checked as a view intent for any video type through the app's file
        // provider.
        assertViewsThroughProvider(screen, "video/*");

        // A page the system re-creates reads its files again.
        controller.recreate();
        // After recreate, the page's file list holds only kept, so the deleted file is not read
        // back from disk.
        assertEquals(Arrays.asList(kept), ((GridViewFragment) page(controller.get(), 0)).files);
    }

    /** The latest started screen views a file of the type through the app's file provider. */
    static void assertViewsThroughProvider(Activity screen, String type) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // started screen.
        Intent view = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(type, view.getType());
        assertEquals("content", view.getData().getScheme());
        // The URI authority is the package name followed by ".fileprovider", and the read-grant
        // flag must be set for the viewer to open it.
        assertEquals(screen.getPackageName() + ".fileprovider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void saveCopiesTheSelectedImageAndTheDialogClosesAtFullProgress() throws Exception {
        // An image nested two folders below the account's image folder; the saved copy keeps only
        // the file name, img1.
        File image = make("acc1/image2/ab/img1", 1500);
        ActivityController<FileImgDetailActivity> controller = Robolectric.buildActivity(FileImgDetailActivity.class).setup();
        FileImgDetailActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        GridViewChatImgFragment chatPage = (GridViewChatImgFragment) page(screen, 0);
        chatPage.gridFragment.getAdapter().getView(0, null, chatPage.gridFragment).findViewById(R.id.img_preview).performClick();
        assertViewsThroughProvider(screen, "image/*");
        check(chatPage.gridFragment, 0);
        chatPage.tvDetailSave.performClick();
        SaveDialog dialog = (SaveDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        letSaveRun(dialog);
        // The dialog reaches progress 100 and closes itself, and the grid's selection count goes
        // back to "0".
        assertEquals(100, dialog.notificationDrinkProgress.getProgress());
        assertFalse(dialog.isShowing());
        assertEquals("0", chatPage.tvSizeSelect.getText().toString());
        File copy = new File(Environment.getExternalStorageDirectory(), "DCIM/WeiXin/img1");
        // The copy under DCIM/WeiXin has the source's 1500 bytes, and the source still exists, so
        // saving copies and does not move.
        assertEquals(1500, copy.length());
        assertTrue(image.exists());

        // Turned while a save runs, the screen comes back with its files and the save ends quietly.
        check(chatPage.gridFragment, 0);
        chatPage.tvDetailSave.performClick();
        SaveDialog second = (SaveDialog) ShadowDialog.getLatestDialog();
        // The screen is re-created while the second save is still running; the new page still
        // lists the image and nothing fails when the save ends.
        controller.recreate();
        letSaveRun(second);
        assertEquals(Arrays.asList(image), ((GridViewChatImgFragment) page(controller.get(), 0)).files);
    }

    /** Waits for the save's first copy on its worker, then runs the dialog's two-second tick. */
    static void letSaveRun(SaveDialog dialog) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, about 5 s in all, for the worker's first tick.
        // Each pass idles the main looper so the work the worker posts runs. If no tick comes, the
        // loop gives up and the later checks fail.
        for (int i = 0; i < 500 && dialog.tickCount == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advancing the main looper's clock by 2000 ms runs the dialog's two-second tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    static Fragment page(androidx.fragment.app.FragmentActivity screen, int index) {
        // Relies on the fragment manager listing the pages in pager order.
        return screen.getSupportFragmentManager().getFragments().get(index);
    }

    /**
     * Depth-first search in child order. It returns the first ColorTitleView whose text equals
     * text, or null when none matches; contentEquals compares any CharSequence, including styled
     * text.
     */
    static ColorTitleView findTitle(View view, String text) {
        if (view instanceof ColorTitleView && text.contentEquals(((ColorTitleView) view).getText())) {
            return (ColorTitleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorTitleView found = findTitle(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
