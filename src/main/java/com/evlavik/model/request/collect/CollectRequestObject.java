/*
 * Adds a CollectParamObject param to RequestBaseObject. The param starts as null and is only
 * replaced through setParam.
 */
package com.evlavik.model.request.collect;

import com.evlavik.model.request.base.RequestBaseObject;

public class CollectRequestObject extends RequestBaseObject {
    private CollectParamObject param;

    public CollectParamObject getParam() {
        return param;
    }

    public void setParam(CollectParamObject param) {
        this.param = param;
    }

    /**
     * When param is null the output is "CollectRequestObject []". Otherwise "param=" is followed
     * by whatever the param's toString returns.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CollectRequestObject [");
        if (param != null) {
            builder.append("param=");
            builder.append(param);
        }
        builder.append("]");
        return builder.toString();
    }
}
