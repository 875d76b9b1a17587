package core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain AppCompat screen that sets its own content view.
 */
public class SimpleActivity extends AppCompatActivity {
}
