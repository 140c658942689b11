/*
 * Simple XML model with no fields, bound to a root element named Master.
 */
package com.selteza.nmms.modules.upload.pojo;

import org.simpleframework.xml.Root;

@Root(name = "Master")
public class UploadResponseValue {
}
