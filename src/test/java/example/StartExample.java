package example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import menu.CenterView;
import server.CompanyServer;
import testsupport.App;

/**
 * The start example (README): the stand-in backend, then the launcher on a tablet screen into the main screen;
 * prints the texts the screen shows and writes target/start.png. Run with -Dtest=StartExample.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class StartExample {

	@Test
	public void start() throws Exception {
		App.startBackend();
		try {
			CenterView center = App.launch();
			View screen = center.getWindow().getDecorView();
			System.out.println("Screen shows:\n" + App.texts(screen));
			// Needs the view already laid out: createBitmap throws on a zero width or height.
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				// PNG is lossless, so the quality argument has no effect.
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Picture: target/start.png");
		} finally {
			// Stops the backend even when launching fails, so it does not outlive the test.
			CompanyServer.stop();
		}
	}
}
