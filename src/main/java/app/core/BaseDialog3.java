package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's dialogs, shown over an AppCompat activity.
 */
public class BaseDialog3 extends AppCompatDialog {
    public BaseDialog3(AppCompatActivity activity) {
        super(activity);
    }

    public BaseDialog3(AppCompatActivity activity, int themeResId) {
        super(activity, themeResId);
    }
}
