/*
 * Attaches a CommentParamObject as param to a RequestBaseObject request. The param may be null,
 * because it is set only through setParam.
 */
package com.evlavik.model.request.comment;

import com.evlavik.model.request.base.RequestBaseObject;

public class CommentRequestObject extends RequestBaseObject {
    private CommentParamObject param;

    public CommentParamObject getParam() {
        return param;
    }

    public void setParam(CommentParamObject param) {
        this.param = param;
    }

    /**
     * An unset param yields "CommentRequestObject []". A set param is rendered through its own
     * toString after "param=".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CommentRequestObject [");
        if (param != null) {
            builder.append("param=");
            builder.append(param);
        }
        builder.append("]");
        return builder.toString();
    }
}
