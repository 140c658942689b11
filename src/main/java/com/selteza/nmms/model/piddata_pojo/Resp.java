package com.selteza.nmms.model.piddata_pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * The Resp element of the RD service's PID block: errCode "0" means the capture succeeded, any
 * other code comes with its text in errInfo. The counts and types describe what was captured.
 */
@XStreamAlias("Resp")
public class Resp {
    @XStreamAsAttribute
    private String errCode;
    @XStreamAsAttribute
    private String errInfo;
    @XStreamAsAttribute
    private String fCount;
    @XStreamAsAttribute
    private String fType;
    @XStreamAsAttribute
    private String iCount;
    @XStreamAsAttribute
    private String iType;
    @XStreamAsAttribute
    private String pCount;
    @XStreamAsAttribute
    private String pType;
    @XStreamAsAttribute
    private String nmPoints;
    @XStreamAsAttribute
    private String qScore;

    public String getErrCode() {
        return errCode;
    }

    public String getErrInfo() {
        return errInfo;
    }
}
