/*
 * MyBatis mapper with one statement that writes a reply record and returns an Integer.
 */
package com.evlavik.data.reply;

import com.evlavik.model.request.reply.ReplyParamObject;

public interface ReplyMapper {
	public Integer insertRecord(ReplyParamObject json);
}
