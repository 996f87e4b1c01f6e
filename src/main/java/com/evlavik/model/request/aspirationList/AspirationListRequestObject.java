/*
 * Carries an AspirationListParamObject as its param on top of RequestBaseObject. The getter
 * returns null until setParam has been called.
 */
package com.evlavik.model.request.aspirationList;

import com.evlavik.model.request.base.RequestBaseObject;

public class AspirationListRequestObject extends RequestBaseObject {
    private AspirationListParamObject param;

    public AspirationListParamObject getParam() {
        return param;
    }

    public void setParam(AspirationListParamObject param) {
        this.param = param;
    }

    /**
     * The param part is printed only when param is set. Otherwise the output is just
     * "AspirationListRequestObject []", so a null param never shows as "param=null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AspirationListRequestObject [");
        if (param != null) {
            builder.append("param=");
            builder.append(param);
        }
        builder.append("]");
        return builder.toString();
    }
}
