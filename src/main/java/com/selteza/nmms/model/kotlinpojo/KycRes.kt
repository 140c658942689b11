package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

/**
 * The eKYC answer: ret "Y" with the resident's UidData, or ret "N" with the error code in err.
 */
@XStreamAlias("KycRes")
data class KycRes(
    @XStreamAsAttribute
    val ret: String,
    @XStreamAsAttribute
    val txn: String,
    @XStreamAsAttribute
    val err: String?,
    @XStreamAlias("UidData")
    val uidData: UidData,
) {
    fun isSuccess(): Boolean = ret == "Y"

    val isFailure: Boolean
        get() = ret == "N"
}
