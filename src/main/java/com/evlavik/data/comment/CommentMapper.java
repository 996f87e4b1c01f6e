/*
 * MyBatis mapper with one statement that writes a comment and returns an Integer.
 */
package com.evlavik.data.comment;

import com.evlavik.model.request.comment.CommentParamObject;

public interface CommentMapper {
	public Integer insertRecord(CommentParamObject json);
}
