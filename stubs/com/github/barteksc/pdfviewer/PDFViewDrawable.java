// Stand-in for PDFViewDrawable, the customised PDFView of the AndroidPdfViewer fork (com.github.barteksc.pdfviewer),
// which no registry serves. It renders no page contents: it opens the file with itextpdf and keeps the page count,
// the page sizes, each page's link annotations (as pdfium's PdfDocument.Link), the current page and the callbacks.
// Pages are laid side by side from the current one, fitted whole, drawn as blank sheets with the draw callbacks on
// them; taps, long presses and flings reach the listeners (a tap on a link also reaches the link handler).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfIndirectReference;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfString;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFViewDrawable extends RelativeLayout {

    public enum NotePosition {top, bottom, left, right}

    private final List<Rectangle> pageSizes = new ArrayList<>();
    private final List<List<PdfDocument.Link>> pageLinks = new ArrayList<>();
    private final GestureDetector gestures;
    private Configurator config;
    private int currentPage;
    // The page being drawn or hit-tested: its size in PDF units and its scale on screen.
    private Rectangle pageSize;
    private float pageScale;

    public PDFViewDrawable(Context context) {
        this(context, null);
    }

    public PDFViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return config != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (config.onTap != null) config.onTap.onTap(e);
                PdfDocument.Link link = linkAt(e.getX(), e.getY());
                // The library's PDFView Configurator defaults to a DefaultLinkHandler. This stub
                // has no default, so a tapped link does nothing unless a handler was set.
                if (link != null && config.linkHandler != null) config.linkHandler.handleLinkEvent(new LinkTapEvent(link));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (config != null && config.onLongPress != null) config.onLongPress.onLongPress(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) jumpTo(currentPage + (velocityX < 0 ? 1 : -1), true);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void useBestQuality(boolean bestQuality) {
        // nothing is rendered
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageSizes.size();
    }

    public void jumpTo(int page, boolean withAnimation) {
        if (pageSizes.isEmpty()) return;
        currentPage = Math.max(0, Math.min(page, pageSizes.size() - 1));
        if (config.scrollHandle != null) config.scrollHandle.setPageNum(currentPage + 1);
        if (config.onPageChange != null) config.onPageChange.onPageChanged(currentPage, pageSizes.size());
        invalidate();
    }

    public void performPageSnap() {
        // pages are always shown whole
    }

    public void resetZoomWithAnimation() {
        // never zoomed
    }

    /**
     * This stub always returns false, because it never zooms. The library's PDFView reports
     * whether the zoom differs from the minimum zoom.
     */
    public boolean isZooming() {
        return false;
    }

    public List<PdfDocument.Link> getLinks(int page) {
        return page >= 0 && page < pageLinks.size() ? pageLinks.get(page) : Collections.emptyList();
    }

    public int estimateTappedPage(MotionEvent e) {
        float x = 0;
        for (int page = currentPage; page < pageSizes.size(); page++) {
            x += slotWidth(page);
            if (e.getX() < x) return page;
        }
        return Math.max(0, pageSizes.size() - 1);
    }

    public void drawPageNumber(Canvas canvas, int page, int textColor, int shadowColor, int textSize, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(bold);
        paint.setShadowLayer(4, 2, 2, shadowColor);
        canvas.drawText(String.valueOf(page + 1), textSize / 2f, textSize * 1.2f, paint);
    }

    public void drawLinkOverlay(Canvas canvas, PdfDocument.Link link, Paint paint) {
        canvas.drawRect(toPage(link), paint);
    }

    public void drawLinkNote(Canvas canvas, PdfDocument.Link link, Paint textPaint, Paint backgroundPaint, String text,
                             NotePosition position, int margin) {
        RectF r = toPage(link);
        float w = textPaint.measureText(text) + 2 * margin, h = textPaint.getTextSize() + 2 * margin;
        float left = position == NotePosition.left ? r.left - w : position == NotePosition.right ? r.right : r.centerX() - w / 2;
        float top = position == NotePosition.top ? r.top - h : position == NotePosition.bottom ? r.bottom : r.centerY() - h / 2;
        canvas.drawRect(left, top, left + w, top + h, backgroundPaint);
        canvas.drawText(text, left + margin, top + margin + textPaint.getTextSize(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null || getWidth() == 0 || getHeight() == 0) return;
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.LTGRAY);
        float x = 0;
        for (int page = currentPage; page < pageSizes.size() && x < getWidth(); page++) {
            float w = slotWidth(page) - config.spacing, h = pageSize.getHeight() * pageScale;
            canvas.save();
            canvas.translate(x, (getHeight() - h) / 2);
            canvas.drawRect(0, 0, w, h, border);
            if (config.onDrawAll != null) config.onDrawAll.onLayerDrawn(canvas, w, h, page);
            if (page == currentPage && config.onDraw != null) config.onDraw.onLayerDrawn(canvas, w, h, page);
            canvas.restore();
            x += w + config.spacing;
        }
    }

    // Makes `page` the page being drawn; returns its width on screen plus the spacing.
    private float slotWidth(int page) {
        pageSize = pageSizes.get(page);
        pageScale = Math.min(getWidth() / pageSize.getWidth(), getHeight() / pageSize.getHeight());
        return pageSize.getWidth() * pageScale + config.spacing;
    }

    // A link's bounds (PDF units, y upwards, as pdfium gives them) on the page being drawn.
    private RectF toPage(PdfDocument.Link link) {
        RectF b = link.getBounds();
        return new RectF((b.left - pageSize.getLeft()) * pageScale, (pageSize.getTop() - b.top) * pageScale,
                         (b.right - pageSize.getLeft()) * pageScale, (pageSize.getTop() - b.bottom) * pageScale);
    }

    private PdfDocument.Link linkAt(float tapX, float tapY) {
        float x = 0;
        for (int page = currentPage; page < pageSizes.size() && x <= tapX; page++) {
            float slot = slotWidth(page), top = (getHeight() - pageSize.getHeight() * pageScale) / 2;
            for (PdfDocument.Link link : pageLinks.get(page)) {
                if (toPage(link).contains(tapX - x, tapY - top)) return link;
            }
            x += slot;
        }
        return null;
    }

    private void load(Configurator c) {
        if (config != null && config.scrollHandle != null) removeView(config.scrollHandle);
        config = c;
        currentPage = 0;
        pageSizes.clear();
        pageLinks.clear();
        // Loading here runs synchronously on the calling thread, so onLoad and the first
        // onPageChange (through jumpTo) fire before load() returns. The library's PDFView decodes
        // the document in a background task and calls back later.
        try {
            PdfReader reader = new PdfReader(c.file.getAbsolutePath());
            reader.consolidateNamedDestinations();
            Map<Integer, Integer> pageByRef = new HashMap<>();
            for (int i = 1; i <= reader.getNumberOfPages(); i++) pageByRef.put(reader.getPageOrigRef(i).getNumber(), i - 1);
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                pageSizes.add(reader.getPageSize(i));
                pageLinks.add(readLinks(reader.getPageN(i).getAsArray(PdfName.ANNOTS), pageByRef));
            }
            reader.close();
        } catch (Exception e) {
            pageSizes.clear();
            pageLinks.clear();
            if (c.onError != null) c.onError.onError(e);
            return;
        }
        if (c.scrollHandle != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(ALIGN_PARENT_RIGHT);
            addView(c.scrollHandle, params);
        }
        if (c.onLoad != null) c.onLoad.loadComplete(pageSizes.size());
        jumpTo(c.defaultPage, false);
    }

    // The /Link annotations: /Rect, and /A /URI or a /Dest (or /A /D) naming a page.
    private static List<PdfDocument.Link> readLinks(PdfArray annots, Map<Integer, Integer> pageByRef) {
        List<PdfDocument.Link> links = new ArrayList<>();
        for (int i = 0; annots != null && i < annots.size(); i++) {
            PdfDictionary annot = annots.getAsDict(i);
            if (annot == null || !PdfName.LINK.equals(annot.getAsName(PdfName.SUBTYPE))) continue;
            Rectangle r = PdfReader.getNormalizedRectangle(annot.getAsArray(PdfName.RECT));
            PdfDictionary action = annot.getAsDict(PdfName.A);
            PdfString uri = action == null ? null : action.getAsString(PdfName.URI);
            PdfArray dest = action == null ? annot.getAsArray(PdfName.DEST) : action.getAsArray(PdfName.D);
            PdfIndirectReference destPage = dest == null ? null : dest.getAsIndirectObject(0);
            links.add(new PdfDocument.Link(new RectF(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()),
                                           destPage == null ? null : pageByRef.get(destPage.getNumber()),
                                           uri == null ? null : uri.toUnicodeString()));
        }
        return links;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private float spacing;
        private OnLoadCompleteListener onLoad;
        private OnTapListener onTap;
        private OnLongPressListener onLongPress;
        private OnPageChangeListener onPageChange;
        private LinkHandler linkHandler;
        private OnDrawListener onDrawAll;
        private OnDrawListener onDraw;
        private OnErrorListener onError;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator spacing(int spacingDp) {
            spacing = spacingDp * getResources().getDisplayMetrics().density;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onTap(OnTapListener onTap) {
            this.onTap = onTap;
            return this;
        }

        public Configurator onLongPress(OnLongPressListener onLongPress) {
            this.onLongPress = onLongPress;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator linkHandler(LinkHandler linkHandler) {
            this.linkHandler = linkHandler;
            return this;
        }

        public Configurator onDrawAll(OnDrawListener onDrawAll) {
            this.onDrawAll = onDrawAll;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDraw) {
            this.onDraw = onDraw;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        // Rendering options: the stand-in always lays the pages side by side, fitted whole, and draws no contents.
        public Configurator swipeHorizontal(boolean on) { return this; }
        public Configurator pageSnap(boolean on) { return this; }
        public Configurator autoSpacing(boolean on) { return this; }
        public Configurator pageFling(boolean on) { return this; }
        public Configurator pageFitPolicy(FitPolicy policy) { return this; }
        public Configurator fitEachPage(boolean on) { return this; }
        public Configurator enableAntialiasing(boolean on) { return this; }
        public Configurator enableAnnotationRendering(boolean on) { return this; }
        public Configurator enableDoubletap(boolean on) { return this; }
        public Configurator useThumbnails(boolean on) { return this; }
        public Configurator renderQualityPercentage(float percentage) { return this; }
        public Configurator maxOpenedPages(int pages) { return this; }

        public void load() {
            PDFViewDrawable.this.load(this);
        }
    }
}
