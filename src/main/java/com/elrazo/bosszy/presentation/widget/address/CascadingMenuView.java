/*
 * Shows three equal-width lists side by side and drives them from clicks. A province click fills
 * the city list from the area table and empties the district list. A city click fills the district
 * list. A district click sends the three names and ids to the listener. The picked province and
 * city are kept in fields for that last step, and each pick installs new list objects that show
 * passes to their adapters.
 */
package com.elrazo.bosszy.presentation.widget.address;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.widget.address.adapter.ChooseItemAdapter;
import com.elrazo.bosszy.presentation.widget.address.listener.OnCascadeSelectListener;
import com.elrazo.bosszy.presentation.widget.address.model.Area;

import java.util.ArrayList;

/**
 * Three side-by-side lists: the provinces given, then the cities of the picked province, then the
 * districts of the picked city, both read from the area table. Picking a district reports all three.
 */
public class CascadingMenuView extends LinearLayout {

    private final AreaQuery areaQuery;
    private final ChooseItemAdapter provinceAdapter;
    private final ChooseItemAdapter cityAdapter;
    private final ChooseItemAdapter districtAdapter;
    private final ArrayList<Area> provinces;
    /**
     * Both start empty, so the city and district columns show nothing until a province is picked;
     * each pick reassigns them instead of changing them in place.
     */
    private ArrayList<Area> cities = new ArrayList<>();
    private ArrayList<Area> districts = new ArrayList<>();
    /**
     * Set by the province and city clicks; the district click reads both to build its report.
     */
    private Area province;
    private Area city;
    private OnCascadeSelectListener listener;

    public CascadingMenuView(Context context, ArrayList<Area> provinces) {
        super(context);
        // A null province list becomes an empty one, so the first column is simply blank.
        this.provinces = provinces != null ? provinces : new ArrayList<>();
        areaQuery = new AreaQuery(context);
        provinceAdapter = addList(this.provinces);
        cityAdapter = addList(cities);
        districtAdapter = addList(districts);
        provinceAdapter.setOnItemClickListener((v, pos) -> {
            province = this.provinces.get(pos);
            ArrayList<Area> found = areaQuery.queryCities(province.getId());
            cities = found != null ? found : new ArrayList<>();
            // Clearing districts on a new province keeps the previous city's districts from
            // staying on screen.
            districts = new ArrayList<>();
            show(cityAdapter, cities);
            show(districtAdapter, districts);
        });
        cityAdapter.setOnItemClickListener((v, pos) -> {
            city = cities.get(pos);
            districts = areaQuery.queryDistricts(city.getId());
            show(districtAdapter, districts);
        });
        districtAdapter.setOnItemClickListener((v, pos) -> {
            Area district = districts.get(pos);
            if (listener != null) {
                listener.onSelect(province.getName(), city.getName(), district.getName(),
                        province.getId(), city.getId(), district.getId());
            }
        });
    }

    /**
     * Each column takes weight 1 with zero width, so the three lists share the width equally.
     */
    private ChooseItemAdapter addList(ArrayList<Area> items) {
        ListView list = new ListView(getContext());
        ChooseItemAdapter adapter = new ChooseItemAdapter(getContext(), items,
                R.drawable.choose_item_selected, R.drawable.choose_item_normal);
        adapter.setTextSize(15);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return adapter;
    }

    /**
     * The adapter was built with the list that existed at construction. Since picks install new
     * list objects, the current one must be handed over before the redraw.
     */
    private static void show(ChooseItemAdapter adapter, ArrayList<Area> items) {
        adapter.setItemsAndSelect(items.size(), items);
        adapter.notifyDataSetChanged();
    }

    public void setCascadingMenuViewOnSelectListener(OnCascadeSelectListener listener) {
        this.listener = listener;
    }
}
