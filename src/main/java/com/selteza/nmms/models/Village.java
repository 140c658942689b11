/*
 * Simple XML mapping of one Vill element to a village record with a code, a name and two
 * local-name fields. None of the @Element annotations sets required=false, so under Simple XML's
 * default every one of the four elements must be present or reading the element fails.
 */
package com.selteza.nmms.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Vill")
public class Village {

    @Element(name = "village_code" )
    private String villageCode;

    @Element(name = "village_name")
    private String villageName;

    @Element(name = "vill_name_local")
    private String villageNameLocal;

    /**
     * XML names are case-sensitive, so Village_Name_Local and vill_name_local are separate
     * elements, each bound to its own field.
     */
    @Element(name = "Village_Name_Local")
    private String villageNameLocalAlternative;

    public Village() {
    }

    /**
     * Sets all four fields, for records built in code rather than read from XML.
     */
    public Village(String villageCode, String villageName, String villageNameLocal, String villageNameLocalAlternative) {
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.villageNameLocal = villageNameLocal;
        this.villageNameLocalAlternative = villageNameLocalAlternative;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getVillageNameLocal() {
        return villageNameLocal;
    }

    public String getVillageNameLocalAlternative() {
        return villageNameLocalAlternative;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setVillageNameLocal(String villageNameLocal) {
        this.villageNameLocal = villageNameLocal;
    }

    public void setVillageNameLocalAlternative(String villageNameLocalAlternative) {
        this.villageNameLocalAlternative = villageNameLocalAlternative;
    }
}
