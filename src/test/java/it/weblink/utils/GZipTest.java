/*
 * Writes plain text into a temporary file and expects GZip.decompressFile to return false for it.
 */
package it.weblink.utils;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The orders backup rests on GZip: a broken archive is refused. */
public class GZipTest {

	/**
	 * The JUnit rule gives each test a fresh folder and deletes it afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void decompressingWhatIsNoArchiveFails() throws Exception {
		File notGz = tmp.newFile("plain.txt");
		Files.write(notGz.toPath(), "not gzip".getBytes());
		assertFalse(GZip.decompressFile(notGz.getPath(), new File(tmp.getRoot(), "out").getPath()));
	}
}
