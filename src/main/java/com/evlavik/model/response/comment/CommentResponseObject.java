/*
 * Adds nothing to ResponseBaseObject, so it carries only the base response's state.
 */
package com.evlavik.model.response.comment;

import com.evlavik.model.response.base.ResponseBaseObject;

public class CommentResponseObject extends ResponseBaseObject {

	
}
