/*
 * Checks two behaviours of the base classes, using AboutActivity as the host. BaseDialog confirms
 * only when canConfirm allows it and reports each button press to its listener. A screen asks for
 * storage permission before a scan that needs it, and granting the permissions through the shadow
 * changes what needsStoragePermission answers.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.quameza.app.main.AboutActivity;
import com.quameza.app.main.base.BaseDialog;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules of the base classes: the dialog buttons and the storage step before a scan.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameBaseTest {

    @Test
    public void dialogConfirmWaitsForCanConfirmAndCancelReportsNegative() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<Integer> actions = new ArrayList<>();
        boolean[] allowed = {false};
        BaseDialog dialog = new BaseDialog(host) {
            @Override
            public String getTitle() {
                // An empty title hides the title view, as the first check shows.
                return "";
            }

            @Override
            public int getLayoutId() {
                return R.layout.activity_exit;
            }

            @Override
            public void onContentCreated(View dialogContent) {
            }

            @Override
            public boolean canConfirm() {
                return allowed[0];
            }
        };
        // Each reported button constant is appended, so the list records the order of presses.
        dialog.setListener(actions::add);
        dialog.show();
        assertEquals(View.GONE, dialog.tvDialogTitle.getVisibility());

        // This press is refused: the dialog stays open and nothing is reported.
        dialog.btnDialogActionConfirm.performClick();
        assertTrue(dialog.isShowing());
        allowed[0] = true;
        dialog.btnDialogActionConfirm.performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.btnDialogActionCancel.performClick();
        // Only the allowed confirm and the cancel were reported, in that order.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), actions);
    }

    @Test
    public void cleanScanFirstAsksForStorage() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Type 1 needs no storage here, and type 4 does while nothing is granted.
        assertFalse(screen.needsStoragePermission(1));
        assertTrue(screen.needsStoragePermission(4));
        screen.requestStoragePermission(0);
        // The request is sent with the scan request code.
        assertEquals(StoragePermission.REQUEST_SCAN, shadowOf(screen).getLastRequestedPermission().requestCode);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(screen.needsStoragePermission(0));
    }
}
