package com.selteza.nmms.models;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The decrypted village list: each Vill element sits directly under the root.
 */
@Root(name = "Villages")
public class VillageDetails {
    @ElementList(inline = true, required = false)
    private ArrayList<Village> villages = new ArrayList<>();

    public VillageDetails() {
    }

    public ArrayList<Village> getVillages() {
        return villages;
    }
}
