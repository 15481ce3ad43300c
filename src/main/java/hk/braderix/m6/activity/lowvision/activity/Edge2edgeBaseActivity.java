package hk.braderix.m6.activity.lowvision.activity;

import android.os.Build;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import hk.braderix.utils.KLog;

/**
 * Layouts shown by subclasses need a view with id root_view, or edge-to-edge padding is skipped.
 */
public class Edge2edgeBaseActivity extends AppCompatActivity {
    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        // Only runs from VANILLA_ICE_CREAM on, where edge-to-edge is enforced; older versions keep
        // the default window fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ViewGroup rootView = findViewById(R.id.root_view);
            if (rootView == null) {
                // Without root_view the window stays edge-to-edge but nothing is padded, so
                // content can sit under the system bars.
                KLog.e("xxxxx", "missing root_view id at parent layout for edge2edge");
                return;
            }
            // Pad the root view by the system bars, and by the keyboard at the bottom when it is larger
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, Math.max(systemBars.bottom, ime.bottom));
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }
}
