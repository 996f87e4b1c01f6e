/*
 * Wraps an AspirationInfoParamObject as the param of a RequestBaseObject request. The param stays
 * null until setParam is called.
 */
package com.evlavik.model.request.aspirationInfo;

import com.evlavik.model.request.base.RequestBaseObject;

public class AspirationInfoRequestObject extends RequestBaseObject {
    private AspirationInfoParamObject param;

    public AspirationInfoParamObject getParam() {
        return param;
    }

    public void setParam(AspirationInfoParamObject param) {
        this.param = param;
    }

    /**
     * Appending param calls the param's own toString. With aspirationId "7" the output is
     * "AspirationInfoRequestObject [param=AspirationInfoParamObject [aspirationId=7]]", and with a
     * null param it is "AspirationInfoRequestObject []".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AspirationInfoRequestObject [");
        if (param != null) {
            builder.append("param=");
            builder.append(param);
        }
        builder.append("]");
        return builder.toString();
    }
}
