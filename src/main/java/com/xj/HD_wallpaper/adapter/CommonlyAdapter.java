/*
 * Binds RecyclerView rows from a column-style map. Each key ("id", "text1", "picture", "img",
 * "text2", "text3") maps to a list, and row i reads index i of every list present. getItemCount
 * takes the row count from one key, so every other present list needs at least that many entries.
 * onBindViewHolder fills the Holder's views and builds a small per-row map, which the listener set
 * through setOnItemClickListener receives on tap. An optional header view takes adapter position
 * 0, shifts data rows down by one, and spans the full width when a GridLayoutManager is used.
 */
package com.xj.HD_wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.xj.HD_wallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * describe: 通用
 */
public class CommonlyAdapter extends RecyclerView.Adapter<CommonlyAdapter.Holder> {
    private Context context;
    /**
     * Layout resource inflated for every non-header row; Holder looks up layout, text1, text2, img
     * and text3 in it.
     */
    private int resource;
    /**
     * Parallel lists keyed by column name; entry i of each list belongs to data row i, and
     * addDatas replaces the whole map.
     */
    private HashMap<String, ArrayList<String>> map;
    /**
     * Appended to the displayed text2 only; the text2 value handed to the click listener has no
     * suffix.
     */
    public String suffix;
    public String mid;
    public boolean shadow;
    private OnItemClickListener mOnItemClickListener;
    private View mHeaderView;
    /**
     * View-type codes from getItemViewType; HEAD is produced only while mHeaderView is set, and
     * only for position 0.
     */
    public static final int ITEM = 0;
    public static final int HEAD = 1;

    /**
     * Inserting at position 0 moves every data row down one slot; getRealPosition subtracts that
     * slot again when binding.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Full constructor; the other three delegate here, defaulting to no suffix and shadow false.
     */
    public CommonlyAdapter(Context context, HashMap<String, ArrayList<String>> map, int resource, String suffix, boolean shadow) {
        this.context = context;
        this.map = map;
        this.resource = resource;
        this.suffix = suffix;
        this.shadow = shadow;
    }

    public CommonlyAdapter(Context context, HashMap<String, ArrayList<String>> map, int resource,  boolean shadow) {
        this(context, map, resource, "",shadow);
    }

    public CommonlyAdapter(Context context, HashMap<String, ArrayList<String>> map, int resource, String suffix) {
        this(context, map, resource, suffix,false);
    }

    public CommonlyAdapter(Context context, HashMap<String, ArrayList<String>> map, int resource) {
        this(context, map, resource, "",false);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The single header view instance is wrapped for HEAD; every other view type gets a
        // freshly inflated row layout.
        if (mHeaderView != null && i == HEAD) {
            return new Holder(mHeaderView);
        }
        return new Holder(LayoutInflater.from(context).inflate(resource, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Layout position minus the header slot gives the list index; with a header, position 3
        // reads entry 2 of each list.
        int pos = getRealPosition(holder);
        // The header has nothing to bind, and its Holder fields were never looked up.
        if (getItemViewType(position) == HEAD) {
            return;
        }
        // A fresh map per bind is captured by this row's click lambda, so a recycled holder
        // reports the values of the row it now shows.
        HashMap map = new HashMap();
        if (this.map.containsKey("id")) {
            map.put("id", this.map.get("id").get(pos));
        }
        if (this.map.containsKey("text1")) {
            holder.text1.setText(this.map.get("text1").get(pos));
            map.put("text1", this.map.get("text1").get(pos));
        }
        if (this.map.containsKey("picture")) {
            // Glide loads the value asynchronously into img; requestLayout asks the view to
            // measure and lay out again.
            Glide.with(context).load(this.map.get("picture").get(pos)).into(holder.img);
            holder.img.requestLayout();
            map.put("picture", this.map.get("picture").get(pos));
        }
        if (this.map.containsKey("img")) {
            // "img" entries are drawable resource ids stored as decimal strings, so a non-numeric
            // entry throws NumberFormatException; they are not copied into the click map.
            holder.img.setImageResource(Integer.parseInt(this.map.get("img").get(pos)));
        }
        if (this.map.containsKey("text2")) {
            holder.text2.setText(this.map.get("text2").get(pos) + suffix);
            map.put("text2", this.map.get("text2").get(pos));
        }
        if (this.map.containsKey("text3")) {
            holder.text3.setText(this.map.get("text3").get(pos));
            map.put("text3", this.map.get("text3").get(pos));
        }
        // setOnClickListener replaces the listener from the holder's previous binding.
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onItemClick(map);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the first present key in the order id, text1, picture, img. For
        // example, text1 with 5 entries plus picture with 5 gives 5, while a map with only text2
        // or text3 gives 0.
        int count = 0;
        if (map.containsKey("id")) {
            count = map.get("id").size();
        } else if (map.containsKey("text1")) {
            count = map.get("text1").size();
        } else if (map.containsKey("picture")) {
            count = map.get("picture").size();
        } else if (map.containsKey("img")) {
            count = map.get("img").size();
        }
        // The header adds one slot: 5 data rows plus a header make 6 items.
        if (mHeaderView != null) {
            return count + 1;
        } else {
            return count;
        }
    }
    @Override
    public int getItemViewType(int position) {
        //设置了头部视图时，第0项为HEAD
        if (mHeaderView == null) return ITEM;
        if (position == 0) return HEAD;
        return ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This only takes effect if a GridLayoutManager is already set when the adapter attaches.
        // The header then takes every span, so in a 3-column grid it fills a row alone while data
        // rows take 1 span each.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == HEAD ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Swaps in a new column map and redraws all rows; getItemCount reads the new map on the next
     * layout.
     */
    public void addDatas(HashMap t) {
        map = t;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView text1;
        TextView text2;
        ImageView img;
        TextView text3;
        TextView text4;

        public Holder(View itemView) {
            super(itemView);
            // The header holder skips the lookups, so its view fields stay null.
            if (itemView == mHeaderView) {
                return;
            }
            layout = itemView.findViewById(R.id.layout);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            img = itemView.findViewById(R.id.img);
            text3 = itemView.findViewById(R.id.text3);
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the laid-out position rather than the adapter position, so the index follows what
        // is currently drawn.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the map built in onBindViewHolder, with whichever of id, text1, picture, text2 and
     * text3 the data holds.
     */
    public interface OnItemClickListener {
        void onItemClick(HashMap map);
    }

}
