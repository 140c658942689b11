/*
 * Maps an Skey XML element through XStream, where ToAttributedValueConverter writes the content
 * field as the element's text body and every other field, here ci, as an attribute.
 */
package com.selteza.nmms.model.piddata_pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

@XStreamAlias("Skey")
@XStreamConverter(value= ToAttributedValueConverter.class, strings = {"content"})
public class Skey {
    @XStreamAsAttribute
    private String ci="";
    String content;

    public String getCi ()
    {
        return ci;
    }

    public void setCi (String ci)
    {
        this.ci = ci;
    }

    public String getContent ()
    {
        return content;
    }

    public void setContent (String content)
    {
        this.content = content;
    }

    @Override
    public String toString()
    {
        // Leaves content out, so the element's text body never appears in this output.
        return "ClassPojo [ci = "+ci+"]";
    }
}
