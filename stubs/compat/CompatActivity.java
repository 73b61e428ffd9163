// Stand-in for AppCompatActivity: back dispatcher, activity-result launchers, fragment manager and lifecycle.
package compat;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import result.ResultLauncher;

public class CompatActivity extends Activity {
    private final BackDispatcher backDispatcher = new BackDispatcher(super::onBackPressed);
    private final ArrayList<ResultLauncher> launchers = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Lifecycle lifecycle;

    public BackDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** Registers a launcher; its result comes back through onActivityResult with its own request code. */
    public ResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // No lifecycle check here; AndroidX throws if registration happens once the activity is
        // started.
        ResultLauncher launcher = new ResultLauncher(this, contract, callback, 0xC000 + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    public Lifecycle getLifecycle() {
        if (lifecycle == null) {
            lifecycle = new Lifecycle(this);
        }
        return lifecycle;
    }
}
