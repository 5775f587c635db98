/*
 * List adapter that shows SearchItem rows, each with an optional icon, two text lines and an
 * attached payload. setData replaces the whole list and refreshes the view. getItem returns the
 * payload rather than the SearchItem. The Filter does no filtering: it only reports the current
 * count and refreshes, so the rows shown are always the list last given to setData. Rows reuse
 * inflated views through a ViewHolder kept in each view's tag.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class SearchAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * Null until setData is called; getCount then returns 0, so getView is not asked for rows.
     */
    private List<SearchItem> data;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (data != null) {
            return data.get(i).payload;
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable across calls to setData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SearchItem searchItem = data.get(i);
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the root's layout_* attributes in the layout file
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_search, null);

            holder = new ViewHolder();
            holder.iconView = (ImageView) view.findViewById(R.id.list_item_search_icon);
            holder.line1Text = (TextView) view.findViewById(R.id.list_item_search_line1);
            holder.line2Text = (TextView) view.findViewById(R.id.list_item_search_line2);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (searchItem.getIconResId() != 0) {
            holder.iconView.setImageResource(searchItem.getIconResId());
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout
            holder.iconView.setVisibility(View.INVISIBLE);
        }

        holder.line1Text.setText(searchItem.getLine1());
        holder.line2Text.setText(searchItem.getLine2());

        // The check reads the TextView after setText, so both a null and an empty line2 hide the
        // second line.
        if (TextUtils.isEmpty(holder.line2Text.getText())) {
            holder.line2Text.setVisibility(View.GONE);
        } else {
            holder.line2Text.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public void setData(List<SearchItem> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();

            if (charSequence != null) {
                // A null query leaves count at 0, so publishResults does not refresh.
                filterResults.count = getCount();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (filterResults != null && filterResults.count > 0) {
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * An iconResId of 0 means the row has no icon; payload is what getItem hands back to callers.
     */
    public static class SearchItem {

        private int iconResId;
        private String line1;
        private String line2;

        private Object payload;

        public SearchItem() {
        }

        public SearchItem(int iconResId, String line1, String line2, Object payload) {
            this.iconResId = iconResId;
            this.line1 = line1;
            this.line2 = line2;
            this.payload = payload;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

    }

    /**
     * Holds the row's views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView iconView;
        TextView line1Text;
        TextView line2Text;
    }

}
