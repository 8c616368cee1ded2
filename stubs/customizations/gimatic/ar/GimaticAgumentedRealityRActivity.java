// Stand-in for the Gimatic augmented reality view (layout activity_gimatic_agumented_reality_r): the real screen draws
// the chosen 3D model over the camera picture through an AR renderer that is not in the tree. This one shows the
// (empty) layout titled with the model that GimaticARLauncherActivity passes.
package customizations.gimatic.ar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.ActivityGimaticAgumentedRealityRBinding;

public class GimaticAgumentedRealityRActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityGimaticAgumentedRealityRBinding.inflate(getLayoutInflater()).getRoot());
        String model = getIntent().getStringExtra(GimaticARLauncherActivity.EXTRA_MODEL);
        setTitle(model != null ? model : getString(R.string.ar_title));
    }
}
