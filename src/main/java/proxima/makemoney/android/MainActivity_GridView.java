/*
 * Fills a grid from AssetImageAdapter and, on a tap, starts PuzzleActivity with the chosen file's
 * name as an extra. The adapter is kept in a field so the click listener can look up the name by
 * position.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.guruboy.earnextraincome.guide.R;

import app.earn.AssetImageAdapter;

/** Picture picker of the jigsaw: a grid of the images in assets/easy; a tap starts the puzzle. */
public class MainActivity_GridView extends AppCompatActivity {

    public AssetImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_main_grid);

        adapter = new AssetImageAdapter(this);
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity_GridView.this, PuzzleActivity.class);
                // The position indexes the adapter's fileNames, so the grid and that array must
                // stay in the same order.
                intent.putExtra("assetName", adapter.fileNames[position]);
                startActivity(intent);
            }
        });
    }
}
