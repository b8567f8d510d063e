/*
 * Feeds the words to a list view, one TextView row per PlacedWord, and keeps a set of found words
 * that decides how each row looks. addWord and addAllWords grow that set and ask the list to
 * redraw.
 */
package app.word.search.model;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.guruboy.earnextraincome.guide.R;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The words to find, in list order. Found words are struck through and dimmed.
 */
public class WordListAdapter extends BaseAdapter {

    public Context context;
    public List<PlacedWord> words;
    /**
     * Matched through PlacedWord.equals, so a word counts as found only with the same row, column
     * and direction as well.
     */
    public Set<PlacedWord> found = new HashSet<>();

    public WordListAdapter(Context context, List<PlacedWord> words) {
        this.context = context;
        this.words = words;
    }

    /** Marks a word found. */
    public void addWord(PlacedWord word) {
        found.add(word);
        notifyDataSetChanged();
    }

    /** Marks several words found. */
    public void addAllWords(Collection<PlacedWord> words) {
        found.addAll(words);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            // Recycled rows are reused as they are, and the layout's root must be a TextView for
            // the cast to succeed.
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.word_list_item, parent, false);
        }
        PlacedWord word = words.get(position);
        view.setText(word.word);
        // Both branches set the flags and the alpha, because a recycled row may still carry the
        // other state.
        if (found.contains(word)) {
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            view.setAlpha(0.4f);
        } else {
            view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            view.setAlpha(1f);
        }
        return view;
    }
}
