/*
 * MyBatis mapper that returns the stature option rows and takes no parameters.
 */
package com.evlavik.data.stature;

import com.evlavik.model.response.stature.StatureListObject;

import java.util.List;

public interface StatureMapper {
	public List<StatureListObject> queryList();
}
