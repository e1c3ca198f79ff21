// Stand-in for org.aurona.lib, a library that no registry serves: the base of the app's screens.
package org.aurona.lib.activity;

import android.app.Activity;
import android.view.View;

public class FragmentActivityTemplate extends Activity {

    /** Closes the screen it is set on. */
    public class BtnBackOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
