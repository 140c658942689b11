package com.selteza.nmms.model.piddata_pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * The encrypted PID block, <Data type="X|P">base64</Data>: content is the element's text and type
 * an attribute, as in Skey.
 */
@XStreamAlias("Data")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"content"})
public class Data {
    @XStreamAsAttribute
    private String type = "";
    String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
