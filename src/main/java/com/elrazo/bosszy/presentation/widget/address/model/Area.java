package com.elrazo.bosszy.presentation.widget.address.model;

/**
 * One province, city or district of the area table: its id and name.
 */
public class Area {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
