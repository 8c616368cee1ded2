package it.weblink.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The orders backup rests on GZip: what is compressed comes back byte for byte, and a broken archive is refused. */
public class GZipTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void roundTripKeepsEveryByteAndReplacesOldFiles() throws Exception {
		byte[] data = new byte[5000];
		new Random(7).nextBytes(data);
		File source = tmp.newFile("Ordini.sqlite");
		Files.write(source.toPath(), data);
		File gz = tmp.newFile("Ordini_gz_.sqlite");
		File back = tmp.newFile("restored.sqlite");
		Files.write(back.toPath(), new byte[] {1, 2, 3});

		assertTrue(GZip.compressFile(source.getPath(), gz.getPath()));
		assertTrue(GZip.decompressFile(gz.getPath(), back.getPath()));
		assertArrayEquals(data, Files.readAllBytes(back.toPath()));
	}

	@Test
	public void decompressingWhatIsNoArchiveFails() throws Exception {
		File notGz = tmp.newFile("plain.txt");
		Files.write(notGz.toPath(), "not gzip".getBytes());
		assertFalse(GZip.decompressFile(notGz.getPath(), new File(tmp.getRoot(), "out").getPath()));
	}
}
