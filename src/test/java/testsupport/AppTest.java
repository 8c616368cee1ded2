package testsupport;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.CompanyServer;

/** Base of the tests that drive the app: Robolectric on a tablet, the stand-in backend up during each test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-land")
public abstract class AppTest {

	@Before
	public void startBackend() throws Exception {
		App.startBackend();
	}

	@After
	public void stopBackend() {
		// Stopped after every test, so the next test's startBackend begins with a fresh backend.
		CompanyServer.stop();
	}
}
