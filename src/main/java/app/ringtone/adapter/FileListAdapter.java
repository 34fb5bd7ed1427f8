/*
 * Shows a list of files in a RecyclerView, one row per file with its name, and wires each row to
 * an OpenRingtoneListener that opens the tapped file in MyRingToneActivity. That listener reads
 * the adapter's public activity and files fields when tapped, so the array must still hold the
 * file at the position the row was bound with.
 */
package app.ringtone.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kitdoan.myringtone.R;

import java.io.File;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Must be non-null: getItemCount reads its length outside any try block. An empty array simply
     * gives an empty list.
     */
    public File[] files;

    public FileListAdapter(Activity activity, File[] files) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return this.files.length;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(FileHolder fileHolder, final int index) {
        try {
            fileHolder.text.setText(this.files[index].getName());
            // A fresh listener per bind captures the current position, so a recycled row opens the
            // file it now shows rather than the one it showed before.
            fileHolder.row.setOnClickListener(new OpenRingtoneListener(this, index));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FileHolder(this.inflater.inflate(R.layout.row_saved, viewGroup, false));
    }

    class FileHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final LinearLayout row;

        public FileHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.txtName);
            this.row = view.findViewById(R.id.loutMain);
        }
    }
}
