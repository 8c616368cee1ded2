/*
 * Turns HTML img tags whose src is an inline base64 data URI into PDF image elements during
 * HTML-to-PDF conversion. All other img tags go to the inherited iText image handler. The end
 * callback decodes the text after the first comma into an image. It applies the tag's CSS to that
 * image, then to the chunk that wraps it, and returns at most one element. An absent or empty src
 * gives an empty list; a src that is not a data URI, or that fails to decode, falls back to the
 * parent handler.
 */
package it.weblink.utils;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.log.Level;
import com.itextpdf.text.log.Logger;
import com.itextpdf.text.log.LoggerFactory;
import com.itextpdf.text.pdf.codec.Base64;
import com.itextpdf.tool.xml.NoCustomContextException;
import com.itextpdf.tool.xml.Tag;
import com.itextpdf.tool.xml.WorkerContext;
import com.itextpdf.tool.xml.exceptions.LocaleMessages;
import com.itextpdf.tool.xml.exceptions.RuntimeWorkerException;
import com.itextpdf.tool.xml.pipeline.html.HtmlPipelineContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageTagProcessor extends com.itextpdf.tool.xml.html.Image {

    /**
     * Used only to report a data URI whose payload could not be turned into an image.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public List<Element> end(final WorkerContext ctx, final Tag tag,
                             final List<Element> currentContent) {
        Map<String, String> attributes = tag.getAttributes();
        String src = attributes.get("src");
        // Capacity one, since at most one chunk is ever added.
        List<Element> l = new ArrayList<Element>(1);
        if (null != src && src.length() > 0) {
            Image img = null;
            // Separo la parte iniziale con il mime-type e la separazione con il base64
            if (src.startsWith("data:image/")) {
                // Takes everything after the first comma, so for "data:image/png;base64,AAAA" it
                // keeps "AAAA"; with no comma, indexOf gives -1 and the whole src is decoded.
                String base64 = src.substring(src.indexOf(",") + 1);
                try {
                    // A decoding or image-creation failure is only logged, which leaves img null
                    // so the parent handler runs below.
                    img = Image.getInstance(Base64.decode(base64));
                } catch (final Exception e) {
                    if (logger.isLogging(Level.ERROR)) {
                        logger.error(String.format(LocaleMessages.getInstance().getMessage(
                                "html.tag.img.failedretrieve"), src), e);
                    }
                }
                if (null != img) {
                    try {
                        HtmlPipelineContext htmlPipelineContext = getHtmlPipelineContext(ctx);
                        // CSS is applied twice, first to the image and then to the chunk that
                        // places it at offset 0,0 with changed leading.
                        Chunk chunk = new Chunk((Image) getCssAppliers().apply(img, tag,
                                htmlPipelineContext), 0, 0, true);

                        l.add(getCssAppliers().apply(chunk, tag, htmlPipelineContext));
                    } catch (final NoCustomContextException e) {
                        throw new RuntimeWorkerException(e);
                    }
                }
            }
            // True both for a src that is not a data URI and for a data URI that failed to decode.
            if (img == null) {
                return super.end(ctx, tag, currentContent);
            }
        }
        return l;
    }
}
