/*
 * Deletes the files in a folder whose names start with a given prefix. A FilenameFilter selects
 * them.
 */
package it.weblink.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Objects;

public class PDFManager {
    public static void DeleteContent(final String CodiceCliente, final File folder) {
        // listFiles gives null if the folder cannot be listed, and requireNonNull then throws.
        File[] files = folder.listFiles(new PDFFilter(CodiceCliente));

        for (File file : Objects.requireNonNull(files)) {
            // The result of each delete is ignored.
            file.delete();
        }
    }

    public static class PDFFilter implements FilenameFilter {
        private final String CPrefix;

        public PDFFilter(String prefix) {
            CPrefix = prefix;
        }

        public boolean accept(File dir, String name) {
            return name.startsWith(CPrefix);
        }
    }

}
