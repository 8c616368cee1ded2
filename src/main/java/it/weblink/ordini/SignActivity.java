/*
 * Captures a finger-drawn signature for the order whose id arrives in the id_ordine extra, inside
 * a window 300 dp tall. MyView keeps the stroke in progress in a Path and, when the finger lifts,
 * draws it onto an offscreen bitmap that holds all finished strokes. cancella clears that bitmap.
 * salva writes the view's drawing cache as a PNG named sign plus the order id under
 * SharedData.filesDir and appName, then closes the screen.
 */
package it.weblink.ordini;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.io.File;
import java.io.FileOutputStream;

public class SignActivity extends AppCompatActivity {

    private Paint mPaint;
    private String id_ordine;
    private MyView mv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_firma);


        View headerView = findViewById(R.id.frameToolbar);
        headerView.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));

        SharedData.disattivaRefresh = true;

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with id_ordine, or getExtras returns null and this line
        // throws.
        id_ordine = bundle.getString("id_ordine");

        mv = new MyView(this);
        mv.setDrawingCacheEnabled(true);
        mv.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout linearLayout = findViewById(R.id.frameDisegno);
        linearLayout.addView(mv);

        // The paint is created after the view, which is safe because onDraw only runs once
        // onCreate has returned.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = Procedure.DPtoPX(this, 300);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);

    }

    public void cancella(View view) {
        // CLEAR mode wipes the stored bitmap to transparent pixels, and the redraw then shows an
        // empty pad.
        mv.mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mv.refresh();
    }

    public void salva(View view) {
        try {
            // The drawing cache enabled in onCreate gives a bitmap of the view as it is now drawn.
            Bitmap b = mv.getDrawingCache();
            new File(SharedData.filesDir + SharedData.appName).mkdirs(); // the order's files may not have been written yet
            try (FileOutputStream fos = new FileOutputStream(SharedData.filesDir + SharedData.appName + File.separator + "sign" + id_ordine + ".png")) {
                // PNG is lossless, so the quality value of 80 has no effect. Any exception, such
                // as a failed write, is printed and the activity stays open.
                b.compress(Bitmap.CompressFormat.PNG, 80, fos);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public class MyView extends View {

        /**
         * mBitmap holds the finished strokes, while mPath holds only the stroke being drawn.
         */
        private Bitmap mBitmap;
        private Canvas mCanvas;
        private final Path mPath;
        private final Paint mBitmapPaint;
        Context context;
        private static final float TOUCH_TOLERANCE = 1;
        private float mX, mY;

        public MyView(Context c) {
            super(c);
            context = c;

            mPath = new Path();
            mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        }

        public void refresh() {
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A new blank bitmap is made for each size change, so strokes drawn before a resize
            // are lost.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);

            canvas.drawPath(mPath, mPaint);
        }

        private void touch_start(float x, float y) {
            mPath.reset();
            mPath.moveTo(x, y);
            mX = x;
            mY = y;
        }

        private void touch_move(float x, float y) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);

            // Moves smaller than one pixel on both axes are skipped. Otherwise the curve is drawn
            // to the midpoint, using the old point as the control point, which smooths the line.
            // For example, going from (10,10) to (14,10) gives dx 4 and ends the curve at (12,10).
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
        }

        private void touch_up() {
            // When the finger lifts, the stroke is finished to the last point, copied onto the
            // bitmap, and cleared so the next touch starts a new stroke.
            mPath.lineTo(mX, mY);

            mCanvas.drawPath(mPath, mPaint);
            mPath.reset();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touch_start(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touch_move(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touch_up();
                    invalidate();
                    break;
            }

            // Returning true keeps the view receiving MOVE and UP events after DOWN. Other
            // actions, such as cancel, are ignored.
            return true;
        }
    }
}
