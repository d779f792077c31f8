/*
 * Lists overlays by name, each row with a checkbox and a delete button, and keeps two
 * SharedPreferences entries in step with the list. OverlayList holds the overlays as JSON, and
 * OverlayId holds a JSON list of strings. Ticking a box sets the bean's overlay flag and rewrites
 * OverlayList. Deleting removes the matching .kml file from the app's internal files folder, drops
 * that position from both lists, refreshes the rows and rewrites both entries.
 */
package com.garvetia.zetutiyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.OverlayBean;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.ViewHolder> {
    private List<OverlayBean> overlays;
    private Context context;
    /**
     * Replaced by the stored OverlayId list on each delete when that entry holds data; otherwise
     * it keeps its current contents.
     */
    private List<String> overlayIds = new ArrayList<>();
    public  OverlayAdapter(Context context, List<OverlayBean> overlays){
        this.context = context;
        this.overlays = overlays;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.gjTitleTv.setText(overlays.get(position).getKmlname());
        // Attached before setChecked, so when a recycled box changes state the callback writes the
        // bean at this row's position, not the bean of the row it last showed.
        holder.payRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                overlays.get(position).setOverlay(isChecked);
                // The whole list is serialised again on every toggle, so the stored JSON matches
                // the in-memory flags.
                SPUtils.getInstance().put("OverlayList", GsonUtils.toJson(overlays));
            }
        });
        holder.payRb.setChecked(overlays.get(position).isOverlay());
        holder.deleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String overlayIdStr = SPUtils.getInstance().getString("OverlayId", "");
                // Both the empty default and the literal text null count as no stored list, so the
                // in-memory overlayIds is kept.
                if (!overlayIdStr.equals("") && !overlayIdStr.equals("null")) {
                    overlayIds = GsonUtils.fromJson(overlayIdStr, new TypeToken<List<String>>() {
                    }.getType());
                }
                // The file name is kmlname plus .kml; for example, a name park gives park.kml
                // under the internal files path.
                File file = new File(PathUtils.getInternalAppFilesPath(), overlays.get(position).getKmlname() +".kml");

                if (file.exists()) {
                    file.delete();
                }
                // Both lists are indexed by the same position, so overlayIds and overlays must
                // stay aligned entry for entry.
                overlayIds.remove(position);
                overlays.remove(position);
                notifyItemRemoved(position);
                // notifyDataSetChanged rebinds every row, so each listener captures its new
                // position after the shift; without it, rows below the removed one would keep
                // stale indices.
                notifyDataSetChanged();
                // Both entries are written after the in-memory removal, so storage matches the
                // shortened lists.
                SPUtils.getInstance().put("OverlayId", GsonUtils.toJson(overlayIds));
                SPUtils.getInstance().put("OverlayList", GsonUtils.toJson(overlays));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_overlay2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return overlays.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gj_title_tv)
        TextView gjTitleTv;
        @BindView(R.id.pay_rb)
        CheckBox payRb;
        @BindView(R.id.delete_bt)
        ImageView deleteBt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three views are filled through OverlayAdapter$ViewHolder_ViewBinding before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);

        }
    }
}
