/*
 * Starts an ImageLoadTask from the image view's posted turn on the UI thread, so the task runs
 * after the view has had a chance to be measured; a view still of zero size gets no bitmap.
 */
package app.earn;

import android.annotation.SuppressLint;
import android.widget.ImageView;

public class ImageLoadRunnable implements Runnable {
	public final AssetImageAdapter adapter;
	public final ImageView view;
    public final int position;

    public ImageLoadRunnable(AssetImageAdapter adapter, ImageView imageView, int position) {
		super();
		this.adapter = adapter;
		this.view = imageView;
		this.position = position;
	}

	@SuppressLint("StaticFieldLeak")
	@Override
	public void run() {
		new ImageLoadTask(this).execute();
	}
	
}
