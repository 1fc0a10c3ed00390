/*
 * Hosts a CascadingMenuView as the fragment's whole UI and passes its province, city and district
 * choice on to a listener set from outside. The view is built once in onCreate and returned
 * unchanged by onCreateView, and its selections reach the outer listener through
 * MenuSelectListener.
 */
package com.elrazo.bosszy.presentation.widget.address;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrazo.bosszy.presentation.widget.address.listener.OnCascadeSelectListener;
import com.elrazo.bosszy.presentation.widget.address.model.Area;

import java.util.ArrayList;

/**
 * 级联菜单界面
 */
public class CascadingMenuFragment extends Fragment {

    private static CascadingMenuFragment instance = null;
    private ArrayList<Area> menuItems = null;

    private CascadingMenuView menuView;

    private OnCascadeSelectListener selectListener;

    public void setMenuViewOnSelectListener(
            OnCascadeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Building the view here means it already exists when onCreateView asks for it.
        menuView = new CascadingMenuView(getActivity(),menuItems);
        menuView.setCascadingMenuViewOnSelectListener(new MenuSelectListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return menuView;
    }

    class MenuSelectListener implements OnCascadeSelectListener {

        @Override
        public void onSelect(String province, String city, String district,String provinceID,String cityID,String districtID) {
            // The outer listener is read when the selection happens, so
            // setMenuViewOnSelectListener may be called before or after onCreate. If no listener
            // is set, the selection is dropped.
            OnCascadeSelectListener listener = selectListener;
            if (listener != null) {
                listener.onSelect(province, city, district, provinceID, cityID, districtID);
            }
        }

    }
}
