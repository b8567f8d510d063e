/*
 * Runs a jigsaw puzzle built from one image and pays points for completed rewarded ads. onCreate
 * reads the image source from the launching intent and defers the real work with imageView.post.
 * That deferred block loads the image into the ImageView, asks createPuzzlePieces to cut it into
 * grid cells, and scatters the pieces at random over the layout. createPuzzlePieces depends on
 * calculateBoundingRectangle to find the part of the view the image actually covers. Unity Ads
 * callbacks add points by difficulty and store the total under the same "Total_Earning" preference
 * key that Redeem reads and lowers.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.guruboy.earnextraincome.guide.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.unity3d.services.core.log.DeviceLog;

import app.earn.PuzzlePiece;
import app.earn.PuzzleTouchListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Registers itself as the Unity Ads listener in onCreate and unregisters in onDestroy, so the ad
 * callbacks below arrive only while this activity exists.
 */
public class PuzzleActivity extends AppCompatActivity implements IUnityAdsListener {

    /**
     * Filled and shuffled inside the posted runnable, so it is null until the image view has been
     * laid out.
     */
    public ArrayList<PuzzlePiece> puzzlePieces;

    /**
     * In-memory copy of the stored balance; onUnityAdsFinish adds to it and writes it back through
     * prefsEditor.
     */
    public int totalEarning;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Image sources from the intent extras; the posted runnable uses the asset name first, then
     * photoPath, then photoUri.
     */
    public String photoPath =null;
    public String photoUri =null;
    /**
     * Set by loadAssetImage so the same open asset stream can be rewound for a second decode and
     * then closed.
     */
    public InputStream assetStream;

    /**
     * Setup the activity, creating the Piece objects and randomly placing them in the viewable space.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Requests full screen whenever the reported SDK level is below 40, before the content
        // view is set.
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_puzzle);



        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);
        final ImageView imageView = (ImageView) findViewById(R.id.imageView);

        // The "Earning" file and "Total_Earning" key are shared with Redeem, so both screens see
        // the same balance.
        prefs = getSharedPreferences("Earning", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        totalEarning = prefs.getInt("Total_Earning",0);

        // Unity ADs
        UnityAds.addListener(this);

        // Initialization results are ignored; rewards depend only on the listener registered
        // above.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
            }

        });




        // If several extras are present, only the first non-null one in the order asset, file
        // path, URI is used.
        Intent i = getIntent();
        final String assetName = i.getStringExtra("assetName");
        photoPath = i.getStringExtra("mCurrentPhotoPath");
        photoUri = i.getStringExtra("mCurrentPhotoUri");
        // Posting queues the work until the view is attached and measured, so getWidth and
        // getHeight return the real size needed for scaling and piece placement.
        imageView.post(new Runnable() {

            @Override
            public void run() {
                if (assetName != null) {
                    loadAssetImage(PuzzleActivity.this, assetName, imageView);
                } else if (photoPath != null) {
                    int targetWidth = imageView.getWidth();
                    int targetHeight = imageView.getHeight();

                    // Get the dimensions of the bitmap
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    // Bounds-only decode: no pixels are allocated, only outWidth and outHeight are
                    // filled.
                    bmOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photoPath, bmOptions);
                    int photoWidth = bmOptions.outWidth;
                    int photoHeight = bmOptions.outHeight;

                    // Determine how much to scale down the image
                    int scaleFactor = Math.min(photoWidth / targetWidth, photoHeight / targetHeight);

                    // Decode the image file into a Bitmap sized to fill the view
                    bmOptions.inJustDecodeBounds = false;
                    // The sample size is the smaller whole-number ratio of photo to view; for a
                    // 4000x3000 photo in a 1000x800 view it is min(4, 3) = 3, which the decoder
                    // rounds down to the power of two 2.
                    bmOptions.inSampleSize = scaleFactor;
                    bmOptions.inPurgeable = true;

                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);
                    try {
                        ExifInterface ei = new ExifInterface(photoPath);
                        // EXIF orientation tells how the camera stored the picture; when it is
                        // missing, the default value falls to the switch's default case.
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Bitmap rotatedBitmap = null;
                        switch(orientation) {

                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotatedBitmap = rotateBitmap(bitmap, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotatedBitmap = rotateBitmap(bitmap, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotatedBitmap = rotateBitmap(bitmap, 270);
                                break;
                            default:
                                rotatedBitmap = bitmap;
                        }
                        // 90 and 270 degree turns swap the bitmap's width and height before it is
                        // shown.
                        imageView.setImageBitmap(rotatedBitmap);
                    } catch (IOException e) {
                        // If the EXIF data cannot be read, the decoded bitmap is shown without
                        // rotation.
                        Toast.makeText(PuzzleActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        imageView.setImageBitmap(bitmap);
                    }
                } else if (photoUri != null) {
                    imageView.setImageURI(Uri.parse(photoUri));
                }

                // Must run after the image is set, because createPuzzlePieces reads the view's
                // drawable and image matrix.
                puzzlePieces = createPuzzlePieces(PuzzleActivity.this);

                // handler for our pieces of the puzzle.
                PuzzleTouchListener touchListener = new PuzzleTouchListener(PuzzleActivity.this);

                // randomize the pieces.
                Collections.shuffle(puzzlePieces);

                // Every piece shares one touch listener and is added to the layout before its
                // layout params are read and changed.
                for (PuzzlePiece piece : puzzlePieces) {
                    // handle touch events
                    piece.setOnTouchListener(touchListener);
                    // add piece to parent view
                    layout.addView(piece);
                    // randomly position piece around layout
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
                    // nextInt needs a positive bound, so a piece must be narrower and shorter than
                    // the layout; the margin then falls in [0, layout size - piece size), which
                    // keeps the whole piece inside.
                    params.leftMargin = new Random().nextInt(layout.getWidth() - piece.pieceWidth);
                    params.topMargin = new Random().nextInt(layout.getHeight() - piece.pieceHeight);
                    piece.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Loads an image from the assets "easy" folder, scaled to the ImageView's current size, and
     * shows it; on IOException it logs the error, shows a toast and leaves the view unchanged.
     */
    public static void loadAssetImage(PuzzleActivity puzzleActivity, String assetName, ImageView imageView) {
        int targetWidth = imageView.getWidth();
        int targetHeight = imageView.getHeight();
        AssetManager assets = puzzleActivity.getAssets();
        Bitmap bitmap = null;

        try {

            // The stream is stored on the activity so the two decodes below can share it.
            puzzleActivity.assetStream = assets.open("easy" + "/" + assetName);

            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            // The first decode reads only the bounds and consumes part of the stream, which is why
            // the stream is reset before the full decode.
            BitmapFactory.decodeStream(puzzleActivity.assetStream, new Rect(-1, -1, -1, -1), bmOptions);
            int photoWidth = bmOptions.outWidth;
            int photoHeight = bmOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = Math.min(photoWidth / targetWidth, photoHeight / targetHeight);

            // Decode the image file into a Bitmap sized to fill the view
            puzzleActivity.assetStream.reset();
            // With the stream rewound, this decode reads the pixels with the same sample-size rule
            // as the photo branch.
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;

            bitmap = BitmapFactory.decodeStream(puzzleActivity.assetStream, new Rect(-1, -1, -1, -1), bmOptions);
            puzzleActivity.assetStream.close();
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(puzzleActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cuts the ImageView's visible image into a gridRows x gridCols grid of PuzzlePiece views,
     * each a bitmap with tab-shaped edges and its solved position, in row-major order.
     */
    public static ArrayList<PuzzlePiece> createPuzzlePieces(PuzzleActivity activity) {

        // Grid size comes from static fields on Jigsaw_Main_bg, which must be set before this
        // screen builds its pieces.
        int count = Jigsaw_Main_bg.gridRows * Jigsaw_Main_bg.gridCols;
        int rows = Jigsaw_Main_bg.gridRows;
        int cols = Jigsaw_Main_bg.gridCols;
        ImageView imageView = activity.findViewById(R.id.imageView);

        ArrayList<PuzzlePiece> pieces = new ArrayList<>(count);

        // get the scaled bitmap of the source image
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        // Casting to BitmapDrawable requires the view's drawable to be bitmap-backed.
        Bitmap bitmap = drawable.getBitmap();

        // Calculate the image scale vs. display size.
        int[] dimensions = calculateBoundingRectangle(imageView);
        int x = dimensions[0];
        int y = dimensions[1];
        int width = dimensions[2];
        int height = dimensions[3];

        // Removes |x| from both the left and right sides and |y| from the top and bottom; with x =
        // 100 on an 800-wide scaled image, the crop is 600 wide and starts at column 100.
        width = width - (Math.abs(x) *2);
        height = height - (Math.abs(y) *2);

        // This bitmap has the dimensions of the visible image and is cropped from whatever may be drawn behind it.
        // This helps handle situations where the image's aspect ratio doesn't match the view's.
        bitmap = Bitmap.createScaledBitmap(bitmap, dimensions[2], dimensions[3], true);
        // Scaling first to the displayed size makes bitmap pixels match screen pixels, so the crop
        // and the target positions below use the same units.
        bitmap = Bitmap.createBitmap(bitmap, Math.abs(x), Math.abs(y), width, height);

        int rowTabSize = 0;
        int colTabSize = 0;

        int cellX = 0; //left
        int cellY = 0; //top

        // Integer division drops any remainder: 600x400 over 3 rows and 3 cols gives 200x133
        // cells, and the last one pixel of height is never used.
        int cellHeight = height / rows;
        int cellWidth = width / cols;

        Bitmap cellBitmap = null;

        for (int row = 0; row < rows; row++) {
            cellX = 0;
            for (int col = 0; col < cols; col++) {
                rowTabSize = 0;
                colTabSize = 0;

                // Pieces not in the first column or first row also take a third of a cell to the
                // left or above, to hold the tab that bulges into the neighbour.
                if (col > 0) rowTabSize = cellWidth / 3;  // width of left tab
                if (row > 0) colTabSize = cellHeight / 3;  // height of top tab

                //x and y coords for the start of the cell based on whether we need to allow space for a tab
                int sourceX = cellX - rowTabSize;  // allot space for left tab, if applicable
                int sourceY = cellY - colTabSize;  // allow space for top tab, if applicable

                // For row 1, col 1 with 200x133 cells: tabs 66 and 44, source rect starting at
                // (134, 89), size 266x177, which stays inside the bitmap because tabs exist only
                // after the first row and column.
                int sourceWidth = cellWidth + rowTabSize;
                int sourceHeight = cellHeight + colTabSize;

                // The cell bitmap includes the tab margins, so the piece's drawing origin sits at
                // its tab corner, not its cell corner.
                cellBitmap = Bitmap.createBitmap(bitmap, sourceX, sourceY, sourceWidth, sourceHeight);

                PuzzlePiece piece = new PuzzlePiece(activity.getApplicationContext());
                piece.setImageBitmap(cellBitmap);
                // Solved position is the view's own offset plus the piece's offset inside the
                // cropped image, tab margin included.
                piece.targetLeft = imageView.getLeft() + sourceX;
                piece.targetTop = imageView.getTop() + sourceY;

                // The sizes include the tab margins and are the bounds used for random placement
                // in onCreate.
                piece.pieceWidth = sourceWidth;
                piece.pieceHeight = sourceHeight;

                // The piece shape is drawn onto a transparent bitmap of the cell's size.
                Bitmap pieceBitmap = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
                // Tab depth is a quarter of the cell height on all four edges, so a 133-high cell
                // gets 33-pixel tabs.
                int tabSize = cellHeight / 4;
                Canvas canvas = new Canvas(pieceBitmap);

                Path path = new Path();

                // The outline is traced clockwise from the top-left corner of the cell body, after
                // the tab margins.
                path.moveTo(rowTabSize, colTabSize);  // start at top left corner of drawable area following applicable padding
                // draw top edge
                if (row == 0) {
                    // flat edge across top row
                    path.lineTo(cellBitmap.getWidth(), colTabSize);
                } else {
                    // the middle third of the top edge bulges out into the top tab area
                    path.lineTo((cellBitmap.getWidth() - rowTabSize) / 3 + rowTabSize, colTabSize);


                    // Between one third and two thirds of the top edge, the curve rises tabSize
                    // into the margin above, forming the tab that fills the notch in the bottom
                    // edge of the piece above.
                    path.cubicTo(
                            (cellBitmap.getWidth() - rowTabSize) / 6 + rowTabSize, colTabSize - tabSize,  // upper left corner of tab
                            (cellBitmap.getWidth() - rowTabSize) / 6 * 5 + rowTabSize, colTabSize - tabSize,  // upper right corner of tab
                            (cellBitmap.getWidth() - rowTabSize) / 3 * 2 + rowTabSize, colTabSize
                    );

                    // continue along to the right edge of the bitmap
                    path.lineTo(cellBitmap.getWidth(), colTabSize);
                }
                // draw the right edge
                if (col == cols - 1) {
                    // straight line to bottom right corner of the drawable area
                    path.lineTo(cellBitmap.getWidth(), cellBitmap.getHeight());
                } else {
                    // straight down to one third of the right edge
                    path.lineTo(cellBitmap.getWidth(), (cellBitmap.getHeight() - colTabSize) / 3 + colTabSize);

                    // curve in toward the center of the piece
                    path.cubicTo(
                            cellBitmap.getWidth() - tabSize, (cellBitmap.getHeight() - colTabSize) / 6 + colTabSize,
                            cellBitmap.getWidth() - tabSize, (cellBitmap.getHeight() - colTabSize) / 6 * 5 + colTabSize,
                            cellBitmap.getWidth(), (cellBitmap.getHeight() - colTabSize) / 3 * 2 + colTabSize
                    );

                    //  draw a line back to the bottom right corner
                    path.lineTo(cellBitmap.getWidth(), cellBitmap.getHeight());
                }
                // draw the bottom edge
                if (row == rows - 1) {
                    // straight line to bottom left corner
                    path.lineTo(rowTabSize, cellBitmap.getHeight());
                } else {
                    // Non-last rows get a notch: between two thirds and one third, the curve dips
                    // tabSize up into the piece, matching the top tab of the piece below.
                    path.lineTo((cellBitmap.getWidth() - rowTabSize) / 3 * 2 + rowTabSize, cellBitmap.getHeight());

                    path.cubicTo(
                            (cellBitmap.getWidth() - rowTabSize) / 6 * 5 + rowTabSize, cellBitmap.getHeight() - tabSize,
                            (cellBitmap.getWidth() - rowTabSize) / 6 + rowTabSize, cellBitmap.getHeight() - tabSize,
                            (cellBitmap.getWidth() - rowTabSize) / 3 + rowTabSize, cellBitmap.getHeight()
                    );

                    //   close out back to the bottom left corner (left edge)
                    path.lineTo(rowTabSize, cellBitmap.getHeight());
                }
                // Left edges after the first column bulge tabSize into the left margin, matching
                // the notch curved into the right edge of the piece to the left.
                if (col == 0) {
                    // straight line to top left corner to finalize (left edge)
                    path.close();
                } else {
                    // straight up to two thirds of the left edge
                    path.lineTo(rowTabSize, (cellBitmap.getHeight() - colTabSize) / 3 * 2 + colTabSize);

                    // curve out to the left into the tab area, stopping the ends of the curve at 2/3 and 1/3 of the side's length
                    path.cubicTo(
                            rowTabSize - tabSize, (cellBitmap.getHeight() - colTabSize) / 6 * 5 + colTabSize,
                            rowTabSize - tabSize, (cellBitmap.getHeight() - colTabSize) / 6 + colTabSize,
                            rowTabSize, (cellBitmap.getHeight() - colTabSize) / 3 + colTabSize
                    );
                    //  close out the edge
                    path.close();
                }


                // set up the default paint
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                // The opaque black fill acts only as a mask; its colour never shows.
                canvas.drawPath(path, paint);

                // draw the cell image only inside the filled path
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // SRC_IN keeps the image pixels only where the mask is opaque, so everything
                // outside the outline, including unused tab margin, stays transparent.
                canvas.drawBitmap(cellBitmap, 0 ,0 , paint);

                // draw a line around the outside edge, inside the shape
                paint = new Paint();
                paint.setColor(0x80FFFFFF);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(8);
                // Half of an 8-pixel stroke lies outside the path over transparent pixels, so only
                // the inner 4 pixels show as a light border.
                canvas.drawPath(path, paint);

                // draw another slightly darker line just inside the first
                paint = new Paint();
                paint.setColor(0x80000000);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3);
                // The narrower dark stroke sits on the centre of the light one and gives the edge
                // a two-tone rim.
                canvas.drawPath(path, paint);
                // Replaces the plain cell image set earlier with the shaped version.
                piece.setImageBitmap(pieceBitmap);

                pieces.add(piece);

                // Advances by the cell width, not the source width, so each piece starts at the
                // next cell's corner and its tab overlaps the previous cell.
                cellX += cellWidth;
            }
            cellY += cellHeight;
        }

        return pieces;
    }

    /**
     * Returns {left, top, width, height} of the drawable as displayed in the view, or four zeros
     * when the view has no drawable.
     */
    private static int[] calculateBoundingRectangle(ImageView imageView) {
        int[] dimensions = new int[4];
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            float[] mImageMatrixValues = new float[9];
            Matrix imageMatrix = imageView.getImageMatrix();
            imageMatrix.getValues(mImageMatrixValues);
            // Only the scale entries of the image matrix are read; its translation is not used.
            float scaleX = mImageMatrixValues[Matrix.MSCALE_X];
            float scaleY = mImageMatrixValues[Matrix.MSCALE_Y];

            Drawable d = imageView.getDrawable();
            int origW = d.getIntrinsicWidth();
            int origH = d.getIntrinsicHeight();

            // A 500x500 drawable shown at scale 1.6 occupies 800x800 screen pixels.
            int actW = Math.round(origW * scaleX);
            int actH = Math.round(origH * scaleY);
            dimensions[2] = actW;
            dimensions[3] = actH;

            int imgViewW = imageView.getWidth();
            int imgViewH = imageView.getHeight();

            // The offset assumes the image is centred: in a 1000x800 view, an 800x800 image gives
            // left = 100, top = 0.
            int top = (int) (imgViewH - actH) / 2;
            int left = (int) (imgViewW - actW) / 2;
            dimensions[0] = left;
            dimensions[1] = top;
        }
        return dimensions;
    }

    /**
     * Unregisters before the superclass teardown so no ad callback reaches a destroyed activity.
     */
    @Override
    public void onDestroy() {
        UnityAds.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onUnityAdsStart(String s) {

        DeviceLog.debug("onUnityAdsStart: " + s);

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Skipped or failed ads give no reward; only a fully watched ad passes this check.
        if (finishState != UnityAds.FinishState.COMPLETED) {
            return;
        }

        // Difficulty 1, 2 and 3 add 10, 15 and 20 points; any other value adds nothing, but the
        // toast below still shows and the total is still saved.
        if(Jigsaw_Main_bg.difficulty==1) {

            Toast.makeText(getApplicationContext(), "10 Points Added", Toast.LENGTH_SHORT).show();

            totalEarning= totalEarning+10;
        }
        if(Jigsaw_Main_bg.difficulty==2) {

            Toast.makeText(getApplicationContext(), "15 Points Added", Toast.LENGTH_SHORT).show();

            totalEarning= totalEarning+15;
        }
        if(Jigsaw_Main_bg.difficulty==3) {

            Toast.makeText(getApplicationContext(), "20 Points Added", Toast.LENGTH_SHORT).show();

            totalEarning= totalEarning+20;
        }

        Toast.makeText(PuzzleActivity.this,"Pints Added",Toast.LENGTH_SHORT).show();
        // apply writes asynchronously, and Redeem reads this value when it is created.
        prefsEditor.putInt("Total_Earning",totalEarning);
        prefsEditor.apply();


    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {


    }

    @Override
    public void onUnityAdsReady(String s){


        // Runs each time a placement becomes ready and sets player and mediation metadata again
        // each time.
        PlayerMetaData playerMetaData = new PlayerMetaData(this);
        playerMetaData.setServerId("sample-server");
        playerMetaData.commit();


        MediationMetaData mediationMetaData = new MediationMetaData(this);
        mediationMetaData.setOrdinal(1);
        mediationMetaData.commit();

    }

   /**
    * Returns a new bitmap rotated by angle degrees around the origin, with filtering on; the
    * source bitmap is left as it is.
    */
   public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

}
