package com.selteza.nmms.model.piddata_pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The custom options the RD service echoes back: the Param elements sit directly under CustOpts.
 */
@XStreamAlias("CustOpts")
public class CustOpts {
    @XStreamImplicit(itemFieldName = "Param")
    private List<Param> params;

    public List<Param> getParams() {
        return params;
    }
}
