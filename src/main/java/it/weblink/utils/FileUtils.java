/*
 * File helpers for copying, moving and deleting files, copying app assets out to storage, saving a
 * string under the app's files folder and rendering an HTML file to PDF with iText's XMLWorker.
 * The methods share no state except the fixed output folder built from SharedData. Failures are
 * returned as false or an empty string, or only printed or logged.
 */
package it.weblink.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorker;
import com.itextpdf.tool.xml.XMLWorkerFontProvider;
import com.itextpdf.tool.xml.XMLWorkerHelper;
import com.itextpdf.tool.xml.css.CssFilesImpl;
import com.itextpdf.tool.xml.css.StyleAttrCSSResolver;
import com.itextpdf.tool.xml.html.CssAppliersImpl;
import com.itextpdf.tool.xml.html.TagProcessorFactory;
import com.itextpdf.tool.xml.html.Tags;
import com.itextpdf.tool.xml.parser.XMLParser;
import com.itextpdf.tool.xml.pipeline.css.CssResolverPipeline;
import com.itextpdf.tool.xml.pipeline.end.PdfWriterPipeline;
import com.itextpdf.tool.xml.pipeline.html.HtmlPipeline;
import com.itextpdf.tool.xml.pipeline.html.HtmlPipelineContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Evaluated once when the class initialises, so later changes to SharedData.filesDir or
     * appName do not affect it.
     */
    public final static String WRITE_STRING_TO_FILE_PATH = SharedData.filesDir + SharedData.appName + File.separator;

    /**
     * Copy the file 'src' to 'dest'.
     *
     * @param src  the source File
     * @param dest the destination File
     * @return true if copy is successful.
     */
    public static boolean copyFile(File src, File dest) {
        // The destination is truncated, not appended to. Any IOException, including one while
        // closing, makes the method return false, since a return in the finally block overrides
        // the success result.
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            byte[] buf = new byte[1024];
            bis = new BufferedInputStream(new FileInputStream(src));
            bos = new BufferedOutputStream(new FileOutputStream(dest, false));
            int read;
            while ((read = bis.read(buf)) != -1) {
                bos.write(buf, 0, read);
            }
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (bis != null) bis.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }


    /**
     * Copies an asset to SharedData.appDir only when no file of that name exists there yet, so an
     * existing copy is never refreshed. Errors are logged and swallowed.
     */
    public static void copyAsset(String filename, Context ctx) {
        AssetManager assetManager = ctx.getAssets();

        InputStream in;
        FileOutputStream out;
        try {
            File f = new File(SharedData.appDir + "/" + filename);
            if (!f.exists()) {
                in = assetManager.open(filename);
                out = new FileOutputStream(f);

                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at end of stream, so the > 0 test ends the loop there.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                out.close();
            }
        } catch (Exception e) {
            Log.d("CopyFileFromAssetsToSD", e.getMessage());
        }
    }

    /**
     * write string to file
     *
     * @param html String
     */
    public static String writeStringToFile(String html, String filename) {
        String out = "";
        File file = new File(WRITE_STRING_TO_FILE_PATH + filename);
        File folder = new File(WRITE_STRING_TO_FILE_PATH);
        folder.mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!file.exists()) {
                file.createNewFile();
            }
            // getBytes uses the platform default charset. On success the full path is returned; on
            // failure the empty initial value is.
            fos.write(html.getBytes());
            fos.flush();
            fos.close();
            out = file.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out;
    }

    /**
     * Copy the file 'src' to 'dest', then delete the file 'src'
     *
     * @param src  the source File
     * @param dest the destination File
     * @return true if move is successful.
     */
    public static boolean moveFile(File src, File dest) {
        // The && short-circuits, so src is deleted only after a successful copy; if the delete
        // fails the method returns false although dest already holds the copy.
        return FileUtils.copyFile(src, dest) && src.delete();
    }


    public static void deleteFile(String file){
        // The delete result is ignored, so a missing file or a failed delete passes silently.
        new File(file).delete();
    }

    /**
     *
     * @param fileHtml -- es. fileHtml  = "/path/query.html"
     * @param filePdf  -- es. filePdf   = "/path/query.pdf"
     */
    public static void createPdfFileFromHtml(String fileHtml, String filePdf){
        try
        {
            OutputStream file = new FileOutputStream(filePdf);
            Document document = new Document();
            PdfWriter writer = PdfWriter.getInstance(document, file);
            // The document must be open before the parser starts feeding elements into it.
            document.open();
            TagProcessorFactory tagProcessorFactory = Tags.getHtmlTagProcessorFactory();
            tagProcessorFactory.removeProcessor("img"); // remove the default image processor
            tagProcessorFactory.addProcessor(new ImageTagProcessor(), "img"); // use the custom image tag processor
            CssFilesImpl cssFiles = new CssFilesImpl();
            cssFiles.add(XMLWorkerHelper.getInstance().getDefaultCSS());
            StyleAttrCSSResolver cssResolver = new StyleAttrCSSResolver(cssFiles);
            HtmlPipelineContext htmlContext = new HtmlPipelineContext(new CssAppliersImpl(new XMLWorkerFontProvider()));
            htmlContext.setAcceptUnknown(true).autoBookmark(true).setTagFactory(tagProcessorFactory);
            // Pipeline order: the parser feeds the XMLWorker, which passes tags through CSS
            // resolution (default CSS plus style attributes), then the HTML pipeline with the
            // modified tag factory, and finally PdfWriterPipeline, which writes into the document.
            HtmlPipeline htmlPipeline = new HtmlPipeline(htmlContext, new PdfWriterPipeline(document, writer));
            CssResolverPipeline pipeline = new CssResolverPipeline(cssResolver, htmlPipeline);
            XMLWorker worker = new XMLWorker(pipeline, true);
            XMLParser xmlParser = new XMLParser(true, worker, StandardCharsets.UTF_8);
            InputStream inputStream = new FileInputStream(fileHtml);
            xmlParser.parse(inputStream, Charset.forName("UTF-8"));
            inputStream.close();
            // Closing the document before the stream lets iText finish writing the PDF. Exceptions
            // are only printed, so a partly written PDF file may remain.
            document.close();
            file.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
