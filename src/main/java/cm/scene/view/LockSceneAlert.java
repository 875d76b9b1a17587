/*
 * Starts LockScreenActivity in a new task, which lets callers pass any Context, such as a service
 * or receiver, not only an activity.
 */
package cm.scene.view;

import android.content.Context;
import android.content.Intent;

import com.quameza.app.main.lock.LockScreenActivity;

/**
 * The lock scene: shows the app's lock screen.
 */
public class LockSceneAlert {
    public void show(Context context, String type) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
