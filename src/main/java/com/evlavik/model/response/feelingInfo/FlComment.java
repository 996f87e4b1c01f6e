package com.evlavik.model.response.feelingInfo;

import com.evlavik.model.response.aspirationInfo.ApComment;

/**
 * A comment on a feeling: the same fields as a comment on an aspiration.
 */
public class FlComment extends ApComment {
}
