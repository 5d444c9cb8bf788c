/*
 * RecyclerView adapter that shows one row per program in the given list. It highlights the row
 * whose name matches selectedName, ignoring case. Tapping a row makes that program the selection
 * and rebinds all rows so the highlight moves. It then passes the program's first postal-code or
 * zip-code authenticator, with the program name and row position, to the listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.response.FamilyFirstProgramAuthenticator;
import com.gm.dsa.rest.sdk.response.FamilyFirstPrograms;

import java.util.ArrayList;

public class ProgramListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<FamilyFirstPrograms> programs;
    public String selectedName;
    public ProgramItemClickListener listener;

    public ProgramListAdapter(Context context, ArrayList<FamilyFirstPrograms> programs, String name, ProgramItemClickListener listener) {
        this.context = context;
        this.programs = programs;
        this.selectedName = name;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.programs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        final FamilyFirstPrograms program = programs.get(position);
        viewHolder.label.setText(program.name);
        // The explicit else matters because holders are recycled: without it, a reused holder
        // could keep the highlight of the row it showed before. An empty selectedName leaves every
        // row unselected.
        if (!StringUtils.isEmpty(selectedName) && (program.name.equalsIgnoreCase(selectedName))) {
            viewHolder.label.setSelected(true);
        } else {
            viewHolder.label.setSelected(false);
        }
        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = program.name;
                // Every row is rebound, not just the tapped one, so the previously highlighted row
                // also loses its selected state.
                notifyDataSetChanged();
                // Only the first authenticator whose code is postalCodeUSCanada or zipCode,
                // compared ignoring case, reaches the listener. A program with neither still
                // becomes selected, but the listener is not called.
                for (FamilyFirstProgramAuthenticator authenticator : program.authenticators) {
                    if (authenticator.code.equalsIgnoreCase("postalCodeUSCanada") || authenticator.code.equalsIgnoreCase("zipCode")) {
                        listener.onAuthenticatorSelected(authenticator, program.name, position);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(LayoutResources.spinner_dropdown_layout, parent, false);

        return new ProgramViewHolder(v);
    }

    public static class ProgramViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(ViewIds.spinner_dropdown_text);
        }
    }

    public interface ProgramItemClickListener {
        void onAuthenticatorSelected(FamilyFirstProgramAuthenticator authenticator, String programName,
                                     int position);
    }
}
