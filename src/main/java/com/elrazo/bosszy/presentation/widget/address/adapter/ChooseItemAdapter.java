/*
 * Shows a list of Area names as one TextView row each and highlights the selected row. The
 * selection is kept both as a position and as the item's name, and getView highlights rows by
 * comparing names. A row click reads the row position from the view tag, updates the selection
 * through selectPosition, and then calls the registered OnItemClickListener.
 */
package com.elrazo.bosszy.presentation.widget.address.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.widget.address.model.Area;

import java.util.ArrayList;
import java.util.List;

public class ChooseItemAdapter extends BaseAdapter {

    private List<Area> items;
    /**
     * -1 means nothing is selected. The empty selectedText that goes with it matches only rows
     * whose label is empty.
     */
    private int selectedPosition = -1;
    private String selectedText = "";
    private Drawable selectedBackground;
    private int normalBackgroundRes;

    private Context context;

    private float textSize;

    private View.OnClickListener clickListener;
    private OnItemClickListener itemClickListener;


    public ChooseItemAdapter(Context context, List<Area> items, int selectedBackgroundRes, int normalBackgroundRes) {
        this.context = context;
        this.items = items;
        this.selectedBackground = this.context.getResources().getDrawable(selectedBackgroundRes);
        this.normalBackgroundRes = normalBackgroundRes;
        initClickListener();
    }


    private void initClickListener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getView sets the tag to the row position every time, so a recycled view reports
                // its current position.
                selectedPosition = (Integer) v.getTag();
                selectPosition(selectedPosition);
                // 触发监听
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, selectedPosition);
                }

            }
        };
    }

    /**
     * Positions at or beyond the item count are ignored and leave the old selection in place. A
     * valid position stores that item's name and redraws the list.
     */
    public void selectPosition(int selectedPosition) {
        if (this.items != null && selectedPosition < this.items.size()) {
            this.selectedPosition = selectedPosition;
            selectedText = this.items.get(selectedPosition).getName();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Stores the items and the selection without calling notifyDataSetChanged, so the list redraws
     * only when something else triggers it. If the position lies beyond the new list, selectedText
     * keeps the previous name.
     */
    public void setItemsAndSelect(int selectedPosition, ArrayList<Area> items) {
        // 保存选中的项，这里用的选中项的text
        this.selectedPosition = selectedPosition;
        this.items = items;
        if (this.items != null && selectedPosition < this.items.size()) {
            this.selectedText = this.items.get(selectedPosition).getName();
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /***为每条数据显示一个TextView组件*/

        TextView v;

        if (convertView == null) {
            // 子项布局文件在这里
            v = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.choose_item, parent, false);
        } else {
            v = (TextView) convertView;
        }
        // 设置选项的tag，也就是选项的下标值
        v.setTag(Integer.valueOf(position));
        // 设置选项的文字

        String text = "";
        if (this.items != null && position < this.items.size()) {
            text = this.items.get(position).getName();
        }
        // Any name containing 不限 is shown as just 不限, but the highlight check below still compares
        // the full name.
        if (text.contains("不限")) {
            v.setText("不限");
        } else {
            v.setText(text);
        }

        // 设置文字大小
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // 判断设置背景颜色
        if (selectedText != null && selectedText.equals(text)) {
            v.setBackgroundDrawable(selectedBackground);
        } else {
            v.setBackgroundDrawable(context.getResources().getDrawable(normalBackgroundRes));
        }

        // setPadding takes raw pixels, so the 20-pixel left inset is not scaled by screen density.
        v.setPadding(20, 0, 0, 0);
        v.setOnClickListener(clickListener);
        return v;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int pos);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


}
