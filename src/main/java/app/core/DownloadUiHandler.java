package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

/**
 * Shows the downloader's messages to the user.
 */
public class DownloadUiHandler {
    /**
     * Shows text as a toast for duration (Toast.LENGTH_SHORT or LENGTH_LONG). The plain toast has
     * no place for an icon, so icon is not shown.
     */
    public void showToast(Context context, String text, Drawable icon, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
