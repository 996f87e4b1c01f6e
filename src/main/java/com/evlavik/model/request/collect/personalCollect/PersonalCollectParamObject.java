package com.evlavik.model.request.collect.personalCollect;

import com.evlavik.model.request.userList.UserListParamObject;

/**
 * One page of a member's collection, measured from a position: the same fields as a user list
 * request.
 */
public class PersonalCollectParamObject extends UserListParamObject {
}
