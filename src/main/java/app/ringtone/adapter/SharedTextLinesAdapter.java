/*
 * Lists text lines in a RecyclerView with a chevron beside the selected one, keeping the selection
 * in the static RingToneUtils.selectedIndex rather than in the adapter. Because that field starts
 * at 0, the first row is marked before any tap, and the choice stays shared with any other code
 * that reads the field. Taps go through TextLineClickListener, which writes the field and asks
 * this adapter to rebind.
 */
package app.ringtone.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.rating.RingToneUtils;

import com.kitdoan.myringtone.R;

public class SharedTextLinesAdapter extends RecyclerView.Adapter<SharedTextLinesAdapter.TextLineHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public String[] items;

    public SharedTextLinesAdapter(Activity activity, String[] items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(TextLineHolder textLineHolder, final int index) {
        try {
            textLineHolder.text.setText(this.items[index]);
            // The position is stored on the row view so the click listener can tell which row was
            // tapped without holding the index itself.
            textLineHolder.row.setTag(index);
            // Both branches are needed because holders are recycled: without the GONE case a
            // reused row would keep a chevron from an earlier position. For example, with
            // selectedIndex 2 only the row bound at position 2 shows it.
            if (RingToneUtils.selectedIndex == index) {
                textLineHolder.chevron.setVisibility(View.VISIBLE);
            }else {
                textLineHolder.chevron.setVisibility(View.GONE);
            }
            // The listener keeps the holder, not a position, and reads the current tag at tap
            // time.
            textLineHolder.row.setOnClickListener(new TextLineClickListener(this, textLineHolder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TextLineHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextLineHolder(this.inflater.inflate(R.layout.row_textlines, viewGroup, false));
    }

    class TextLineHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView chevron;
        public final LinearLayout row;

        public TextLineHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.txtLines);
            this.chevron = view.findViewById(R.id.imgRight);
            this.row = view.findViewById(R.id.louMain);
        }
    }
}
