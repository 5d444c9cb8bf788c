/*
 * Lists the files of one dealer content category as plain text rows built in code, one per file
 * name. The tapped file goes to the listener given at construction. The files list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

import java.util.ArrayList;

/**
 * Document list of one dealer content category: one row per file name; a tap opens the file.
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.FileHolder> {
    public final Context context;
    public final ArrayList<MediaFileDAO> files;
    public final OnMediaClickListener listener;

    public MediaListAdapter(Context context, ArrayList<MediaFileDAO> files, OnMediaClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 density-independent pixels to pixels. At density 2.0 that is 24 pixels on
        // every side; the cast drops any fraction, so density 1.5 gives 18.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new FileHolder(textView);
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        final MediaFileDAO file = files.get(position);
        holder.nameView.setText(file.fileName);
        // The lambda captures the file of this bind, so a recycled row reports the file it shows
        // now.
        holder.nameView.setOnClickListener(v -> listener.onMediaClick(file));
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public FileHolder(TextView nameView) {
            super(nameView);
            this.nameView = nameView;
        }
    }

    public interface OnMediaClickListener {
        void onMediaClick(MediaFileDAO file);
    }
}
