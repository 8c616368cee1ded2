/*
 * Robolectric tests that drive NFCReaderActivity against a simulated DESFire EV2 card. setUp opens
 * the reader from the menu, fills the card's applications and files with known bytes, and plugs
 * the card into the reader held by DesfireSingleton through reflection. Each test reads the card
 * with the read button and compares the rows shown, as text lines from App.rows. They cover the
 * grouped fields, the edit dialog's validation and write, the XML share and import round trip, and
 * a maintenance report that a scheduled job and service upload to the test server.
 */
package customizations.gimatic.nfc_tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvelor.nfclib.desfire.DESFireEV2Card;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireSingleton;
import customizations.gimatic.nfc_tags.webservice.GimaticTagDataQuequeJob;
import customizations.gimatic.nfc_tags.webservice.GimaticTagDataQuequeService;
import it.weblink.firebase.R;
import it.weblink.utils.Encryptor;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

public class NfcReaderTest extends AppTest {

	/**
	 * Activity under test, built fresh in setUp for each test.
	 */
	private NFCReaderActivity nfc;

	/** Opens the reader from the left menu, sees the licence refused, then (behind that check) puts a tag in the field. */
	@Before
	public void setUp() throws Exception {
		CenterView center = App.launch();
		// NFC hardware, the system feature and an enabled adapter are all set up before the reader
		// is opened.
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(center.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(NfcAdapter.getDefaultAdapter(center)).setEnabled(true);
		App.clickMenu(center, R.id.listaMenuLeft, center.getString(R.string.nfc_title));
		// Built from the intent that the menu click started, so the activity gets the same extras;
		// setup() runs it through create, start and resume.
		nfc = Robolectric.buildActivity(NFCReaderActivity.class, App.nextStarted(NFCReaderActivity.class)).setup().get();
		// The licence refusal toast is asserted, so any change on that path shows up here.
		assertEquals(nfc.getString(R.string.nfc_licence_refused), ShadowToast.getTextOfLatestToast());

		// The UID given here is the value shown in the first row of the main group.
		DESFireEV2Card card = new DESFireEV2Card(hex("04A1B2C3D4E580"));
		int[] keyNumbers = nfc.getResources().getIntArray(R.array.desfire_key_numbers);
		String[] keys = nfc.getResources().getStringArray(R.array.desfire_keys);
		// Applications 1 to 3 get the key number and key at index app - 1 of the two resource
		// arrays, the same ones the app reads.
		for (int app = 1; app <= 3; app++) card.setKey(app, keyNumbers[app - 1], hex(keys[app - 1]));
		// File 1 of application 1 is filled by offset: name at 0, description at 20, the packed
		// numbers at 148 and the link at 194.
		card.fill(1, 1, 0, "MPPM1606".getBytes());
		card.fill(1, 1, 20, "Parallel gripper".getBytes());
		// DV 17-05-2023 v2, CT 1000000, M 1.25, DiX-Z 60.5 40 25, Jx-z 12.3 4.5 6.7, Gx-z -1.5 0 30.2,
		// RJ1-3 0.1571 0 -0.7854, DX-Z 0 0 52.5, R1-3 0 1.5708 0 (little-endian)
		card.fill(1, 1, 148, hex("2023051702" + "40420F" + "7D005D029001FA007B002D004300F1FF00002E012306000052E10000" + "00000D0200005C3D0000"));
		card.fill(1, 1, 194, "https://www.gimatic.com/mppm1606".getBytes());
		card.fill(1, 2, 0, hex("2021113001")); // created 30-11-2021, tag edition 1
		card.fill(1, 3, 0, "Finger MPPM-F".getBytes());
		card.fill(1, 3, 20, hex("8020")); // edition 2, quantity 2
		card.fill(1, 3, 24, "Jaw set".getBytes());
		card.fill(1, 3, 44, hex("4040")); // edition 1, quantity 4
		card.fill(1, 4, 0, hex("2A00")); // user 42
		card.fill(2, 1, 0, hex("FF".repeat(31) + "FB" + "FF".repeat(14) + "FFFD")); // 515 work cycles
		card.fill(3, 1, 0, hex("FF".repeat(31) + "BF" + "FF".repeat(16))); // 7 writes
		// mDesfireReader is static, hence get(null); its private mDesfire is replaced with the
		// simulated card.
		Object reader = field(DesfireSingleton.class, "mDesfireReader").get(null);
		field(reader.getClass(), "mDesfire").set(reader, card);
		// Connecting makes the reader see a card in the field.
		card.getReader().connect();
	}

	@Test
	public void readsEveryFieldOfTheTagIntoGroups() {
		// Each row is label, value, field code and an optional extra, joined by " | ". Without
		// expert mode only the main group is shown.
		assertEquals("""
				MainData
				UID | 04A1B2C3D4E580 | UID
				Name | MPPM1606 | N
				Description | Parallel gripper | DU
				Last edit | 17-05-2023_12-00-00 | DV | V 2
				Target cycles | 1000000 | CT
				Mass | 1.25 kg | M
				Size X | 60.5 mm | DiX
				Size Y | 40.0 mm | DiY
				Size Z | 25.0 mm | DiZ
				Link | https://www.gimatic.com/mppm1606 | Link
				Creation date | 30-11-2021_12-00-00 | DC | V 1
				Work cycles | 515 | CL
				Write operations | 7 | NS""", String.join("\n", read()));

		// Expert mode shows every group, 73 rows in all.
		expert();
		List<String> advanced = rows();
		assertEquals(73, advanced.size());
		// The user id comes from file 4 of application 1.
		assertEquals("User ID | 42 | ID", advanced.get(12));
		// Rows 15 to 35 are 21 lines: three group headers plus 9, 6 and 3 field rows. Part 3 was
		// never filled, so it has no name and shows edition and quantity 0.
		assertEquals("""
				MassProperties
				Inertia X | 12.3 kg cm^2 | Jx
				Inertia Y | 4.5 kg cm^2 | Jy
				Inertia Z | 6.7 kg cm^2 | Jz
				Centre of mass X | -1.5 mm | Gx
				Centre of mass Y | 0.0 mm | Gy
				Centre of mass Z | 30.2 mm | Gz
				Inertia rotation 1 | 0.1571 rad | RJ1
				Inertia rotation 2 | 0.0000 rad | RJ2
				Inertia rotation 3 | -0.7854 rad | RJ3
				GeometricProperties
				Offset X | 0.0 mm | DX
				Offset Y | 0.0 mm | DY
				Offset Z | 52.5 mm | DZ
				Rotation 1 | 0.0000 rad | R1
				Rotation 2 | 1.5708 rad | R2
				Rotation 3 | 0.0000 rad | R3
				PartList
				Part 1 | Finger MPPM-F | D1 | Ed.2 - Qty2
				Part 2 | Jaw set | D2 | Ed.1 - Qty4
				Part 3 | D3 | Ed.0 - Qty0""", String.join("\n", advanced.subList(15, 36)));
	}

	@Test
	public void editsValidatesAndWritesTheTag() {
		read();
		expert();
		RecyclerView results = nfc.findViewById(R.id.nfc_list);
		// Row 0 is the MainData header, and its edit button opens the edit dialog for that group;
		// idling lets the fragment transaction commit.
		results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_button).performClick(); // MainData
		shadowOf(Looper.getMainLooper()).idle();
		EditTagDataDialogFragment dialog = (EditTagDataDialogFragment) nfc.getSupportFragmentManager().findFragmentByTag("edit");
		RecyclerView fields = dialog.requireView().findViewById(R.id.editListView);
		// In the dialog, row 0 is the name, row 2 the last edit and row 4 the mass, as the status
		// assertions below show.
		type(fields, 0, R.id.nfc_value_field, "MPPM1606-B");
		type(fields, 2, R.id.nfc_opt_value_1, "3"); // version of the last edit
		type(fields, 4, R.id.nfc_value_field, "700"); // mass over 655.35
		Toolbar toolbar = dialog.requireView().findViewById(R.id.toolbar);
		// The first menu item is the write action added in the dialog's onCreateView.
		toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0); // Write
		// The write counter read back goes from 7 to 8 only after a successful write and a fresh
		// read.
		App.idleUntil("the tag read again", () -> rows().contains("Write operations | 8 | NS"));

		List<String> statuses = App.rows(fields);
		// Dialog rows read label, status, new value and allowed range. The untouched description
		// reports NotChanged, and the rejected mass keeps 1.25 kg on the tag.
		assertEquals("Name | Success | MPPM1606-B | ≤ 20", statuses.get(0));
		assertEquals("Description | NotChanged | Parallel gripper | ≤ 128", statuses.get(1));
		assertEquals("Last edit | Success | 17-05-2023_12-00-00 | V | 3 | 0 ÷ 99", statuses.get(2));
		assertEquals("Mass | " + nfc.getString(R.string.validation_value_outrange) + " | 700 | 0 ÷ 655.35", statuses.get(4));
		assertTrue(rows().containsAll(List.of("Name | MPPM1606-B | N", "Last edit | 17-05-2023_12-00-00 | DV | V 3", "Mass | 1.25 kg | M")));

		nfc.recreate(); // a rotation while the fields are being edited: the dialog closes, and the app goes on
		// The recreated dialog finds no list and dismisses itself; the test passes if nothing
		// throws.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exportsSharesAndImportsTheTagAsXml() throws Exception {
		read();
		nfc.findViewById(R.id.share_button).performClick();
		// The share button starts a chooser; the ACTION_SEND intent is its EXTRA_INTENT, and the
		// XML is reached through its EXTRA_STREAM URI.
		Intent share = shadowOf(nfc).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		Uri xml = share.getParcelableExtra(Intent.EXTRA_STREAM);
		String text = new String(nfc.getContentResolver().openInputStream(xml).readAllBytes());
		for (String node : new String[]{"tagUid=\"04A1B2C3D4E580\"", "<Name>MPPM1606</Name>", "<LastEditVersion>V2</LastEditVersion>",
				"<Mass units=\"kg cm^2\">1.25</Mass>", "<RJ3 units=\"rad\">-0.7854</RJ3>", "<WorkCycle>515</WorkCycle>",
				"<PartListName>Jaw set</PartListName>", "<Quantity>4</Quantity>"})
			assertTrue(node, text.contains(node));

		expert();
		List<String> shown = rows();
		// The list object is kept to prove that the import replaces it rather than changing it in
		// place.
		List<TagData> read = nfc.tags;
		nfc.findViewById(R.id.button_xml).performClick();
		Intent pick = shadowOf(nfc).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The exported URI is handed back as the picked file, so the file just exported is the one
		// imported.
		shadowOf(nfc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(xml));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(read, nfc.tags);
		List<String> imported = rows();
		// The two lists match up to row 32, and Part 1 sits at row 33. Row 34 is Part 2, labelled
		// with the code D2 taken from the XML.
		assertEquals(shown.subList(0, 33), imported.subList(0, 33)); // up to the part list, whose names are the XML's
		assertEquals("D2 | Jaw set | D2 | Ed.1 - Qty4", imported.get(34));
		assertEquals(shown.size(), imported.size());
	}

	@Test
	public void queuesAMaintenanceReportThatTheJobUploads() throws Exception {
		// The last known GPS location is put in the report; it reappears as the Latitude and
		// Longitude lines checked at the end.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(45.07);
		here.setLongitude(7.69);
		shadowOf(nfc.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		read();
		expert();
		// The maintenance form replaces the content of fragment_nfc; selection 2 of the type
		// spinner is stored as Repair.
		nfc.findViewById(R.id.maintenance_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View maintenance = nfc.getSupportFragmentManager().findFragmentById(R.id.fragment_nfc).requireView();
		((Spinner) maintenance.findViewById(R.id.maintenance_type)).setSelection(2);
		((EditText) maintenance.findViewById(R.id.maintenance_notes)).setText("Jaws replaced");
		maintenance.findViewById(R.id.floatingButton).performClick();
		assertEquals(nfc.getString(R.string.nfc_maintenance_queued), ShadowToast.getTextOfLatestToast());
		// The queued report is the only file in "wsqueque"; its name is the report time plus
		// ".xml".
		File report = new File(Environment.getExternalStorageDirectory(), "wsqueque").listFiles()[0];
		String xml = Files.readString(report.toPath());
		assertTrue(xml, xml.contains("<Name>MPPM1606</Name>"));

		// Submitting the form also scheduled the upload job, whose onStartJob is then called
		// directly with null parameters.
		JobInfo job = nfc.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
		assertEquals(GimaticTagDataQuequeJob.class.getName(), job.getService().getClassName());
		Robolectric.setupService(GimaticTagDataQuequeJob.class).onStartJob(null);
		// onStartJob starts the upload service, and its intent is taken from the application's
		// shadow.
		Intent upload = shadowOf(nfc.getApplication()).getNextStartedService();
		// Flags 0 and start id 1.
		Robolectric.buildService(GimaticTagDataQuequeService.class, upload).create().startCommand(0, 1);
		// The service deletes the local file once it has been sent.
		App.idleUntil("the report uploaded and removed", () -> !report.exists());
		// The server keeps the XML unchanged, plus a ".fields" file of key=value lines.
		assertEquals(xml, Files.readString(CompanyServer.kept(report.getName()).toPath()));
		String time = report.getName().replace(".xml", "");
		assertEquals("Latitude=45.07\nLongitude=7.69\nTime=" + time + "\nMaintenanceType=Repair\nMaintenanceNotes=Jaws replaced\n",
				Files.readString(CompanyServer.kept(report.getName() + ".fields").toPath()));
		// The report's per-time preferences are removed after the upload.
		App.idleUntil("the report's settings removed", () -> !PreferenceManager.getDefaultSharedPreferences(nfc).contains(time + "_maintenancetype"));
	}

	private List<String> rows() {
		return App.rows(nfc.findViewById(R.id.nfc_list));
	}

	/**
	 * Scrolling and idling lay the row out first; findViewHolderForAdapterPosition returns null
	 * for a row that has not been laid out.
	 */
	private static void type(RecyclerView list, int row, int field, String text) {
		list.scrollToPosition(row);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) list.findViewHolderForAdapterPosition(row).itemView.findViewById(field)).setText(text);
	}

	/**
	 * Returns as soon as tags is non-null, so it waits only for the first read in a test.
	 */
	private List<String> read() {
		nfc.findViewById(R.id.button_read).performClick();
		App.idleUntil("the tag read", () -> nfc.tags != null);
		return rows();
	}

	/**
	 * The first toolbar item switches expert mode; idling lets the list redraw.
	 */
	private void expert() {
		MenuItem item = ((Toolbar) nfc.findViewById(R.id.toolbar_nfc)).getMenu().getItem(0);
		nfc.onOptionsItemSelected(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static byte[] hex(String hex) {
		return Encryptor.hexStringToByteArray(hex);
	}

	/**
	 * setAccessible lets private fields be read and set.
	 */
	private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
