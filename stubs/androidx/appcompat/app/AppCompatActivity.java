// Stand-in for androidx.appcompat's AppCompatActivity (androidx.appcompat, AAR); the platform
// action bar and theme serve instead of AppCompat's.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
