/*
 * Feeds a grid with one cell per file in the "easy" asset folder and loads each image away from
 * the UI thread. getView tags each image view with its position and posts an ImageLoadRunnable,
 * whose ImageLoadTask reads fileNames and opens the file through this adapter's assets and stream
 * fields.
 */
package app.earn;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.guruboy.earnextraincome.guide.R;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageAdapter extends BaseAdapter {

	public Context context;
	public AssetManager assets;
	public String[] fileNames;
	public InputStream stream;

	public AssetImageAdapter(Context context) {
		this.context = context;
		this.assets = context.getAssets();
		
		try {
			fileNames = assets.list("easy");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return fileNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.grid_element, null);
		}
		
		ImageView imageView = (ImageView) convertView.findViewById(R.id.gridImageview);
        // Clearing the bitmap and resetting the tag keeps a recycled cell from showing its old
        // image while the new one loads, and ImageLoadTask checks this tag before it sets its
        // result.
        imageView.setImageBitmap(null);
        imageView.setTag(position);
		imageView.post(new ImageLoadRunnable(this, imageView, position));
		return convertView;
	}

}
