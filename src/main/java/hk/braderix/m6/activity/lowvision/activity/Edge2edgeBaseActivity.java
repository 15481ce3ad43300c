package hk.braderix.m6.activity.lowvision.activity;

import android.os.Build;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.b_2;
import androidx.core.view.h1_2;
import androidx.core.view.j0_2;
import androidx.core.view.t0_2;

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
            t0_2.b(getWindow(), false);
            ViewGroup rootView = findViewById(R.id.root_view);
            if (rootView == null) {
                // Without root_view the window stays edge-to-edge but nothing is padded, so
                // content can sit under the system bars.
                KLog.e("xxxxx", "missing root_view id at parent layout for edge2edge");
                return;
            }
            // Pad the root view by the system bars, and by the keyboard at the bottom when it is larger
            j0_2.J0(rootView, (v, insets) -> {
                androidx.core.graphics.b_2 systemBars = insets.f(h1_2.m_2.d());
                androidx.core.graphics.b_2 ime = insets.f(h1_2.m_2.a());
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, Math.max(systemBars.d, ime.d));
                return h1_2.b;
            });
        }
    }
}
