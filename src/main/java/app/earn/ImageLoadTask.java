/*
 * Decodes one asset image scaled to its target ImageView in the background, then shows it on the
 * UI thread. doInBackground reads the file once for its bounds only, picks a sample size from the
 * view's size, rewinds the stream and decodes it again. onPostExecute checks that the view's tag
 * still matches this position before it sets the bitmap.
 */
package app.earn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;

public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
	public final ImageLoadRunnable runnable;

	public Bitmap bitmap;

	public ImageLoadTask(ImageLoadRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public Void doInBackground(Void... params) {
		final AssetImageAdapter adapter = runnable.adapter;
		final ImageView imageView = runnable.view;
		final String fileName = adapter.fileNames[runnable.position];
		int reqWidth = imageView.getWidth();
		int reqHeight = imageView.getHeight();
		// A view that has not been laid out has no size to scale to, so no bitmap is produced.
		if (reqWidth == 0 || reqHeight == 0) {
			bitmap = null;
		} else {
			BitmapFactory.Options options;
			try {
				adapter.stream = adapter.assets.open("easy/" + fileName);
				// First decode with inJustDecodeBounds=true to check dimensions
		       	 options = new BitmapFactory.Options();
		         options.inJustDecodeBounds = true;
		        BitmapFactory.decodeStream(adapter.stream, new Rect(-1, -1, -1, -1), options);
		        // Calculate inSampleSize
		        int width = options.outWidth;
		        int height = options.outHeight;
		        // Example: a 1000x600 image in a 250x300 view gives min(4, 2) = 2, which halves
		        // each side; a view larger than the image gives 0, which the decoder treats as 1.
		        options.inSampleSize = Math.min((width / reqWidth), (height / reqHeight));

	        // Rewinding lets the same stream serve the full decode after the bounds pass has read
	        // it.
	        adapter.stream.reset();
	        // Decode bitmap with inSampleSize set
	        options.inJustDecodeBounds = false;
	        options.inPurgeable = true;
			bitmap = BitmapFactory.decodeStream(adapter.stream, new Rect(-1, -1, -1, -1), options);
			adapter.stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			bitmap = null;
		}
	}
	return null;
}

@Override
public void onPostExecute(Void nada) {
	super.onPostExecute(nada);
		// A recycled cell shows only the image of the position it holds now.
		if (runnable.view.getTag().equals(runnable.position)) {
			runnable.view.setImageBitmap(bitmap);
		}
	}
}
