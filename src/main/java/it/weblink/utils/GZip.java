/*
 * Compresses a file into gzip format and decompresses a gzip file back, each first removing any
 * existing output file and returning false after printing an IOException.
 */
package it.weblink.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZip {

	public static boolean compressFile(String fileName, String fileNameCompress){
		byte[] buffer = new byte[1024];

		try{
			//delete old file if exists
			if(new File(fileNameCompress).exists())
				new File(fileNameCompress).delete();

			GZIPOutputStream gzos =
					new GZIPOutputStream(new FileOutputStream(fileNameCompress));

			FileInputStream in =
					new FileInputStream(fileName);

			int len;
			while ((len = in.read(buffer)) > 0) {
				gzos.write(buffer, 0, len);
			}

			in.close();

			// finish completes the compressed data and gzip trailer before the underlying stream
			// is closed.
			gzos.finish();
			gzos.close();

		}catch(IOException ex){
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	public static boolean decompressFile(String fileName, String fileNameDecompress){
		byte[] buffer = new byte[1024];

		try{
			//delete old file if exists
			if(new File(fileNameDecompress).exists())
				new File(fileNameDecompress).delete();

			GZIPInputStream gzis =
					new GZIPInputStream(new FileInputStream(fileName));

			FileOutputStream out =
					new FileOutputStream(fileNameDecompress);

			int len;
			// read returns -1 at end of data; input that is not gzip makes the constructor or read
			// throw, giving false.
			while ((len = gzis.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}

			gzis.close();
			out.flush();
			out.close();

		}catch(IOException ex){
			ex.printStackTrace();
			return false;
		}
		return true;
	}
}
