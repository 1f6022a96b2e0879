/*
 * Shows a popup list of items and hands row taps to the caller's item click listener. Each row
 * shows its item's toString. The constructor inflates the content, attaches the adapter and
 * measures the view once, storing its size. showAtTop then uses the stored height to place the
 * popup so its bottom edge meets the top of the anchor view.
 */
package com.galvetro.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvetro.R;

import java.util.List;

public class SpinnerPopWindow<T> extends PopupWindow {
    private int measuredWidth; //  Popupwindow的宽度
    private int measuredHeight;

    private LayoutInflater mInflater;
    private List<T> list;
    private ListView mListView;
    private MyAdapter mAdapter;

    public SpinnerPopWindow(Context context, List<T> pList, AdapterView.OnItemClickListener pOnItemClickListener) {
        super(context);
        mInflater = LayoutInflater.from(context);
        list = pList;
        init(pOnItemClickListener);
    }

    private void init(AdapterView.OnItemClickListener pOnItemClickListener) {
        View view = mInflater.inflate(R.layout.spiner_window_layout_style, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being focusable, the popup takes key input such as back while shown; the transparent
        // background leaves the layout's own drawing visible.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        mListView = view.findViewById(R.id.list_view);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(pOnItemClickListener);
        // Measured with its rows, before it is shown: the natural width, and a height up to the
        // screen's (a list with no height limit measures only its first row). showAtTop needs
        // measuredHeight to place the window above the anchor.
        view.measure(0, View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
        measuredWidth = view.getMeasuredWidth();
        measuredHeight = view.getMeasuredHeight();

    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply the row positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            // A null convertView means a fresh row is inflated and its holder is stored as the
            // tag; a recycled row reuses that holder and only has its text reset.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.dropdown_list_item_style, null);
                viewHolder.tvName = convertView.findViewById(R.id.tv);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(getItem(position).toString());
            return convertView;
        }
    }

    private class ViewHolder {
        private TextView tvName;
    }

    public void showAtTop(View pView) {
        int[] location = new int[2];
        pView.getLocationOnScreen(location);
        // With NO_GRAVITY the offsets are screen coordinates: x is the anchor's horizontal middle
        // and y is its top minus the popup height. For example, an anchor at (100, 800) that is
        // 200 px wide, with a 300 px popup, gives (200, 500).
        showAtLocation(pView, Gravity.NO_GRAVITY, location[0] + pView.getWidth() / 2, location[1] - measuredHeight);
    }
}
