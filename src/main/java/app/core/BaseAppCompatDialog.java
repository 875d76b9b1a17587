package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's dialogs, shown over an AppCompat activity.
 */
public class BaseAppCompatDialog extends AppCompatDialog {
    public BaseAppCompatDialog(AppCompatActivity activity) {
        super(activity);
    }

    public BaseAppCompatDialog(AppCompatActivity activity, int themeResId) {
        super(activity, themeResId);
    }
}
