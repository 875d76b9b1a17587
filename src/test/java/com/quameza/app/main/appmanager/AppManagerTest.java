/*
 * Checks the uninstall screen's app list against packages installed into Robolectric's package
 * manager: only non-system apps appear, a row's size is the APK plus the files under its data
 * folder, a click opens a detail dialog, and the uninstall button starts a delete intent. A second
 * test sends package removed and added broadcasts and checks that the list follows them. Each fake
 * install is backed by real temporary files, so its size can be measured. setUp empties the
 * registry's private service map through reflection, so services are made again for each test's
 * application.
 */
package com.quameza.app.main.appmanager;

import static app.core.CleanEnginesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppInfo;
import app.core.ServiceLocator;

import com.xtools.clean.mmmaster.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.init(app);
        // The map is private, so it is reached through reflection.
        Field services = ServiceLocator.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(ServiceLocator.getInstance())).clear();
    }

    @Test
    public void listsUserAppsWithSizeOpensDetailAndAsksToUninstall() throws Exception {
        // Worked figure: 3 * 1024 * 1024 / 2 = 1,572,864 bytes for the APK and the same again for
        // the data file, 3,145,728 in all, shown as "3.00MB".
        install("com.example.notes", "Notes", 3 * 1024 * 1024 / 2, 0);
        // FLAG_SYSTEM marks this package as one the list must leave out.
        install("com.example.system", "System", 1024, ApplicationInfo.FLAG_SYSTEM);

        UninstallAppActivity activity = Robolectric.buildActivity(UninstallAppActivity.class).setup().get();
        // The progress bar is hidden once loading has ended.
        waitFor(() -> activity.mProgressBar.getVisibility() == View.GONE);
        List<String> packages = packages(activity);
        assertTrue(packages.contains("com.example.notes"));
        assertFalse(packages.contains("com.example.system"));

        // The list's index of a package is used as the adapter position, so the two orders must
        // match.
        View row = row(activity, packages.indexOf("com.example.notes"));
        // The APK and the files under the data folder.
        assertEquals("3.00MB", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Notes", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("com.example.notes", ((TextView) dialog.findViewById(R.id.tv_package)).getText().toString());
        // "2.0" is the versionName that install sets.
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());

        // The uninstall button is on the row, not in the dialog.
        row.findViewById(R.id.tv_uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.getData());
    }

    @Test
    public void followsRemovalsAndInstalls() throws Exception {
        install("com.example.notes", "Notes", 2048, 0);
        UninstallAppActivity activity = Robolectric.buildActivity(UninstallAppActivity.class).setup().get();
        waitFor(() -> activity.mProgressBar.getVisibility() == View.GONE);
        int before = activity.appAdapter.getItemCount();

        // The package leaves the package manager before the broadcast, so a reload cannot find it.
        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        // Idling the main looper delivers the broadcast and the work it posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(packages(activity).contains("com.example.notes"));
        assertEquals(before - 1, activity.appAdapter.getItemCount());

        install("com.example.game", "Game", 4096, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        // The newly added package is listed first.
        assertEquals("com.example.game", packages(activity).get(0));
    }

    /** An APK of the given size, and as many bytes again in a folder under its data folder. */
    private void install(String pkg, String label, int size, int flags) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        // A temporary data folder with a files subfolder; its data.bin counts toward the size.
        File dataDir = Files.createTempDirectory(pkg).toFile();
        new File(dataDir, "files").mkdir();
        for (File made : new File[]{apk, new File(dataDir, "files/data.bin")}) {
            try (RandomAccessFile file = new RandomAccessFile(made, "rw")) {
                file.setLength(size);
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.0";
        info.firstInstallTime = System.currentTimeMillis();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.dataDir = dataDir.getPath();
        info.applicationInfo.flags = flags;
        // nonLocalizedLabel gives the label without resources, and sourceDir and dataDir point at
        // the temporary files.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static List<String> packages(UninstallAppActivity activity) {
        List<String> packages = new ArrayList<>();
        for (AppInfo info : activity.appManager.getAppList()) {
            packages.add(info.getPackageName());
        }
        return packages;
    }

    private static View row(UninstallAppActivity activity, int position) {
        RecyclerView list = activity.mRecyclerView;
        // Without a measure and a layout the list binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
