/*
 * Maps a DeviceInfo XML element to a bean through XStream annotations, where XStream reads and
 * writes each @XStreamAsAttribute field as an attribute of that element. The six attribute fields
 * start as empty strings, so a freshly built instance already serializes each of them, with an
 * empty value, before any setter runs.
 */
package com.selteza.nmms.model.piddata_pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("DeviceInfo")
public class DeviceInfo {
    @XStreamAsAttribute
    private String mc="";
    @XStreamAsAttribute
    private String dpId="";

    @XStreamAsAttribute
    private String rdsId="";
    @XStreamAsAttribute
    private String mi="";
    @XStreamAsAttribute
    private String rdsVer="";
    @XStreamAsAttribute
    private String dc="";
   /**
    * Has neither the attribute annotation nor a default, so XStream treats it as a nested child
    * element named Additional_Info and leaves it out while it is null.
    */
   private String Additional_Info;


    public String getAdditional_Info ()
    {
        return Additional_Info;
    }

    public void setAdditional_Info (String Additional_Info)
    {
        this.Additional_Info = Additional_Info;
    }

    public String getDc ()
    {
        return dc;
    }

    public void setDc (String dc)
    {
        this.dc = dc;
    }

    public String getDpId () {
        return dpId;
    }

    public void setDpId (String dpId)
    {
        this.dpId = dpId;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getRdsId() {
        return rdsId;
    }

    public void setRdsId(String rdsId) {
        this.rdsId = rdsId;
    }

    public String getRdsVer() {
        return rdsVer;
    }

    public void setRdsVer(String rdsVer) {
        this.rdsVer = rdsVer;
    }

    @Override
    public String toString()
    {
        // Uses the fixed label ClassPojo instead of the class name, and a null field prints as the
        // text null.
        return "ClassPojo [Additional_Info = "+Additional_Info+", mc = "+mc+", dpId = "+dpId+", rdsId = "+rdsId+", mi = "+mi+", rdsVer = "+rdsVer+", dc = "+dc+"]";
    }
}
