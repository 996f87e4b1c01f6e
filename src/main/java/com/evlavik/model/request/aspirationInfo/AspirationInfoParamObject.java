/*
 * Holds the parameters for one aspiration lookup: an aspiration id and a member id, each a plain
 * string set through its setter. It extends RequestBaseObject itself.
 */
package com.evlavik.model.request.aspirationInfo;

import com.evlavik.model.request.base.RequestBaseObject;

public class AspirationInfoParamObject extends RequestBaseObject{

    private String aspirationId;	//意见反馈ID

    private String memberId;
    public String getAspirationId() {
        return aspirationId;
    }

    public void setAspirationId(String aspirationId) {
        this.aspirationId = aspirationId;
    }

    /**
     * Prints only aspirationId and leaves it out when null, so memberId never appears. An empty
     * object prints as "AspirationInfoParamObject []".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AspirationInfoParamObject [");
        if (aspirationId != null) {
            builder.append("aspirationId=");
            builder.append(aspirationId);
        }
        builder.append("]");
        return builder.toString();
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


}
