/*
 * Records the tapped row of a SharedTextLinesAdapter as the app-wide selection in
 * RingToneUtils.selectedIndex, then asks the adapter to rebind all rows so the chevron moves to
 * it.
 */
package app.ringtone.adapter;

import android.view.View;

import app.ringtone.rating.RingToneUtils;

public class TextLineClickListener implements View.OnClickListener {
    public final SharedTextLinesAdapter adapter;
    public final SharedTextLinesAdapter.TextLineHolder holder;

    public TextLineClickListener(SharedTextLinesAdapter adapter, SharedTextLinesAdapter.TextLineHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // A missing tag makes the cast fail; the error is printed and the selection stays as
            // it was.
            RingToneUtils.selectedIndex = (Integer) holder.row.getTag();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
