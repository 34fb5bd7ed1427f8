/*
 * Lists text lines in a RecyclerView and marks one with a chevron, keeping the choice in this
 * adapter's own selectedIndex field. Each bind attaches a SelectRowClickListener, which sets that
 * field, copies the line's text into SelectRingTextActivity and refreshes the list. Unlike
 * SharedTextLinesAdapter, each instance has its own selection.
 */
package app.ringtone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kitdoan.myringtone.R;

public class TextLinesAdapter extends RecyclerView.Adapter<TextLinesAdapter.TextLineHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public String[] items;
    /**
     * -1 matches no position, so no row shows a chevron until the first tap.
     */
    public int selectedIndex = -1;

    public TextLinesAdapter(Activity activity, String[] items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public void onBindViewHolder(TextLineHolder textLineHolder, final int index) {
        try {
            textLineHolder.text.setText(this.items[index]);
            textLineHolder.row.setTag(index);
            // The GONE branch clears the chevron on recycled holders that showed it for another
            // position.
            if (this.selectedIndex == index) {
                textLineHolder.chevron.setVisibility(View.VISIBLE);
            }else {
                textLineHolder.chevron.setVisibility(View.GONE);
            }
            // Passing the bind position lets the listener read the line text straight from items.
            textLineHolder.row.setOnClickListener(new SelectRowClickListener(this, textLineHolder, index));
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
