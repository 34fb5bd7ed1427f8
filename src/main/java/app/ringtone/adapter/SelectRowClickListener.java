/*
 * Handles a tap on a TextLinesAdapter row: marks that row as selected, copies its text into the
 * text view held statically by SelectRingTextActivity, and rebinds every row so only the new row
 * shows its chevron.
 */
package app.ringtone.adapter;

import android.view.View;

import com.kitdoan.myringtone.SelectRingTextActivity;

public class SelectRowClickListener implements View.OnClickListener {
    public final TextLinesAdapter owner;
    public final TextLinesAdapter.TextLineHolder holder;
    public final int index;

    public SelectRowClickListener(TextLinesAdapter textLinesAdapter, TextLinesAdapter.TextLineHolder textLineHolder, int index) {
        this.owner = textLinesAdapter;
        this.holder = textLineHolder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag holds the position set in onBindViewHolder; if it is absent the cast fails
            // and the catch prints the error.
            this.owner.selectedIndex = (Integer) this.holder.row.getTag();
            SelectRingTextActivity.textLine.setText(this.owner.items[this.index]);
            this.owner.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
