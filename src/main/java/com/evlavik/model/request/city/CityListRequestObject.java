/*
 * Pairs RequestBaseObject with a CityListParamObject held in param. Any reader of getParam must
 * allow for null, since nothing sets param by default.
 */
package com.evlavik.model.request.city;

import com.evlavik.model.request.base.RequestBaseObject;

public class CityListRequestObject extends RequestBaseObject {
    private CityListParamObject param;

    public CityListParamObject getParam() {
        return param;
    }

    public void setParam(CityListParamObject param) {
        this.param = param;
    }

    /**
     * Skips the param entry when param is null. If param is set, the text between the brackets
     * comes from the param's own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CityListRequestObject [");
        if (param != null) {
            builder.append("param=");
            builder.append(param);
        }
        builder.append("]");
        return builder.toString();
    }
}
