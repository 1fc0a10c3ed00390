package com.elrazo.bosszy.presentation.widget.address.listener;

/**
 * Receives the province, city and district picked in the cascading menu, names and ids.
 */
public interface OnCascadeSelectListener {
    void onSelect(String province, String city, String district, String provinceID, String cityID, String districtID);
}
