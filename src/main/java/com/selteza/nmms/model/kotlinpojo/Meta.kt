package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

/**
 * The capturing device: udc is this phone's device code, the rest comes from the PID block's
 * DeviceInfo.
 */
@XStreamAlias("Meta")
data class Meta(
    @XStreamAsAttribute
    val udc: String?,
    @XStreamAsAttribute
    val rdsId: String?,
    @XStreamAsAttribute
    val rdsVer: String?,
    @XStreamAsAttribute
    val dpId: String?,
    @XStreamAsAttribute
    val dc: String?,
    @XStreamAsAttribute
    val mi: String?,
    @XStreamAsAttribute
    val mc: String?,
)
