/*
 * Holds a PersonalCollectParamObject as param on top of the base request fields. No constructor
 * sets it, so getParam returns null until setParam has been called.
 */
package com.evlavik.model.request.collect.personalCollect;

import com.evlavik.model.request.base.RequestBaseObject;

public class PersonalCollectRequestObject extends RequestBaseObject {
    private PersonalCollectParamObject param;

    public PersonalCollectParamObject getParam() {
        return param;
    }

    public void setParam(PersonalCollectParamObject param) {
        this.param = param;
    }

    /**
     * Builds "PersonalCollectRequestObject [" plus an optional "param=..." entry, then "]". The
     * entry is left out entirely while param is null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PersonalCollectRequestObject [");
        if (param != null) {
            builder.append("param=");
            builder.append(param);
        }
        builder.append("]");
        return builder.toString();
    }
}
