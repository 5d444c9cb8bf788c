/*
 * Shows each media file of a category as a tinted check box and keeps the selectedFiles list in
 * step with the boxes, reporting every toggle to the callback. The check boxes are built in code
 * rather than inflated. The one tint list made in the constructor is reused for every box.
 * selectedFiles is the list the caller passed in and is changed in place, so the caller sees the
 * current selection without asking the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

import java.util.ArrayList;

/**
 * The media files of one dealer content category, each with a check box; a file is ticked when it
 * is among the selected files.
 */
public class MediaFileListAdapter extends RecyclerView.Adapter<MediaFileListAdapter.FileHolder> {
    public final Context context;
    public final ArrayList<MediaFileDAO> contents;
    /**
     * Ticks are found with contains, so they depend on MediaFileDAO equality.
     */
    public ArrayList<MediaFileDAO> selectedFiles;
    public final MediaFileCallback listener;
    public final ColorStateList tintList;

    public MediaFileListAdapter(Context context, ArrayList<MediaFileDAO> contents, ArrayList<MediaFileDAO> selectedFiles,
                                MediaFileCallback listener, int accentColor) {
        this.context = context;
        this.contents = contents;
        this.selectedFiles = selectedFiles;
        this.listener = listener;
        // The only state set holds state_enabled, mapped to the accent colour, so an enabled box
        // takes the accent whether it is checked or not.
        this.tintList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{accentColor});
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CompoundButtonCompat.setButtonTintList(checkBox, tintList);
        return new FileHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        final MediaFileDAO item = contents.get(position);
        // The old listener is detached before setChecked. Otherwise, setting the state of a
        // recycled box would fire the previous item's listener and add or remove the wrong file.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.fileName);
        holder.checkBox.setChecked(selectedFiles.contains(item));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Removing first and adding only when checked keeps a file listed at most once.
                // Ticking a file already listed leaves one entry, and unticking drops it.
                selectedFiles.remove(item);
                if (isChecked) {
                    selectedFiles.add(item);
                }
                listener.onMediaItemToggled(item, isChecked);
            }
        });
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public FileHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }

    public interface MediaFileCallback {
        void onMediaItemToggled(MediaFileDAO item, boolean checked);
    }
}
