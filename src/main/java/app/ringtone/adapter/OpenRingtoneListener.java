/*
 * Launches MyRingToneActivity for one file of a FileListAdapter, looked up by the position
 * captured at bind time. Errors such as a stale index are printed and the tap is dropped.
 */
package app.ringtone.adapter;

import android.content.Intent;
import android.view.View;

import com.kitdoan.myringtone.MyRingToneActivity;

public class OpenRingtoneListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int index;

    public OpenRingtoneListener(FileListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(this.adapter.activity, MyRingToneActivity.class);
            // String.valueOf on a File gives its path, so "datasource" carries the full path while
            // "name" carries only the last name segment.
            intent.putExtra("datasource", String.valueOf(this.adapter.files[this.index]));
            intent.putExtra("name", this.adapter.files[this.index].getName());
            this.adapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
