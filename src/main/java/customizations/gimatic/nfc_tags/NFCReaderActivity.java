package customizations.gimatic.nfc_tags;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireSingleton;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireWriteStatusEnum;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.ActivityNfcreaderBinding;
import it.weblink.giacomini.BuildConfig;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.XmlDocument;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads a Gimatic tag (MIFARE DESFire EV2) brought near the device and shows its fields by group; in expert mode it
 * also shows the advanced fields, edits and writes them, imports a tag image from XML and queues maintenance reports.
 */
public class NFCReaderActivity extends AppCompatActivity {

    private static final int REQUEST_XML = 1;

    private ActivityNfcreaderBinding binding;
    private Intent tagIntent;
    List<TagData> tags;
    List<TagData> editing;
    boolean expert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNfcreaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarNfc.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(binding.toolbarNfc);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.nfc_title);
        }

        binding.buttonRead.setOnClickListener(v -> readTag());
        binding.shareButton.setOnClickListener(v -> shareXml());
        binding.showLogButton.setOnClickListener(v -> binding.logText.setVisibility(
                binding.logText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.buttonXml.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_XML));
        binding.maintenanceButton.setOnClickListener(v -> {
            if (tags != null)
                getSupportFragmentManager().beginTransaction().replace(binding.fragmentNfc.getId(), new MaintenanceFragment())
                        .addToBackStack(null).commit();
        });
        setExpert(false);

        try {
            DesfireSingleton.getInstance().initialize(this);
        } catch (NxpNfcLibException e) {
            log(e.getMessage());
            binding.logText.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.nfc_licence_refused, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DesfireSingleton.getInstance().startForegroundDispatch();
    }

    @Override
    protected void onPause() {
        DesfireSingleton.getInstance().stopForegroundDispatch();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        DesfireSingleton.getInstance().dispose();
        super.onDestroy();
    }

    // a tag brought near the device (foreground dispatch)
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tagIntent = intent;
        readTag();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.nfc_expert_mode).setCheckable(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            item.setChecked(!expert);
            setExpert(!expert);
        }
        return true;
    }

    // imported tag image
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_XML || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        try {
            XmlDocument document = new XmlDocument();
            document.loadDocument(getContentResolver().openInputStream(data.getData()));
            document.parseDocument();
            tags = document.getTagData();
            showResults();
        } catch (Exception e) {
            log(e.toString());
            Toast.makeText(this, R.string.nfc_read_error, Toast.LENGTH_LONG).show();
        }
    }

    void editTags(List<TagData> tagsToEdit) {
        editing = tagsToEdit;
        new EditTagDataDialogFragment().show(getSupportFragmentManager(), "edit");
    }

    void onTagWritten(Map<String, DesfireWriteStatusEnum> result) {
        log(result.toString());
        readTag();
    }

    // the shown tag as XML (FileInfo, MainData, MassProperties, GeometricProperties, PartList)
    String tagsXml() {
        SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new XmlDocument().setTagData(tags, rfc3339.format(new Date()), BuildConfig.VERSION_NAME);
    }

    void log(String text) {
        binding.logText.append(text + "\n");
    }

    private void setExpert(boolean expert) {
        this.expert = expert;
        binding.expertButtons.setVisibility(expert ? View.VISIBLE : View.GONE);
        showResults();
    }

    private void showResults() {
        Fragment results = new NfcResultsFragment();
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentNfc.getId(), results).commit();
    }

    private void readTag() {
        binding.progressContainer.setVisibility(View.VISIBLE);
        new Thread(() -> {
            List<TagData> read = null;
            String error = null;
            try {
                if (DesfireSingleton.getInstance().connect(tagIntent))
                    read = DesfireSingleton.getInstance().readAllFiles();
                else
                    error = getString(R.string.nfc_read_error);
            } catch (Exception e) {
                error = e.toString();
            }
            List<TagData> result = read;
            String message = error;
            runOnUiThread(() -> {
                binding.progressContainer.setVisibility(View.GONE);
                if (result == null) {
                    log(message);
                    Toast.makeText(this, R.string.nfc_read_error, Toast.LENGTH_LONG).show();
                    return;
                }
                tags = result;
                log(String.format(Locale.US, "%d fields read", result.size()));
                showResults();
            });
        }).start();
    }

    private void shareXml() {
        if (tags == null)
            return;
        File file = new File(getCacheDir(), "nfc_tag.xml");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(tagsXml());
        } catch (IOException e) {
            log(e.toString());
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".it.weblink.utils.provider", file);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/xml").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, null));
    }
}
