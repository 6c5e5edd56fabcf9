package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the flashlight screens.
 */
public class BaseActivity extends AppCompatActivity {
}
