/*
 * Holds one name/value pair of the options as two XML attributes. Either getter returns null when
 * its attribute was absent.
 */
package com.selteza.nmms.model.piddata_pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One <Param name="" value=""/> of the custom options.
 */
@XStreamAlias("Param")
public class Param {
    @XStreamAsAttribute
    private String name;
    @XStreamAsAttribute
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
