/*
 * MyBatis mapper for member data. It covers lookups by phone or id, registration, password and
 * profile updates, lists of users, collections and replies, and order and member-level changes.
 * Each method binds to the mapped statement of the same name. A method returning a single object
 * or String must match at most one row, and gets null when none match. An Integer from an insert
 * or update statement is its affected-row count.
 */
package com.evlavik.data.user;

import com.evlavik.model.request.collect.personalCollect.PersonalCollectParamObject;
import com.evlavik.model.request.forgetPwd.ForgetPwdParamObject;
import com.evlavik.model.request.login.LoginParamObject;
import com.evlavik.model.request.modifyPwd.ModifyPwdParamObject;
import com.evlavik.model.request.order.OrderObjectParam;
import com.evlavik.model.request.personalInfo.PersonalInfoParamObject;
import com.evlavik.model.request.personalInfo.updatePersonalInfo.UpdatePersonalInfoParamObject;
import com.evlavik.model.request.register.RegisterParamObject;
import com.evlavik.model.request.upgrade.UpgradeParamObject;
import com.evlavik.model.request.userList.UserListParamObject;
import com.evlavik.model.response.collect.personalCollect.PersonalCollectList;
import com.evlavik.model.response.comment.personalComment.PCUserInfoObject;
import com.evlavik.model.response.comment.personalComment.ReplyListObject;
import com.evlavik.model.response.login.UserInfoObject;
import com.evlavik.model.response.personalInfo.PersonalInfo;
import com.evlavik.model.response.userList.UserInfoLltiudeObject;
import com.evlavik.model.response.userList.UserList;

import java.util.List;

public interface UserMapper {
	/**
	 * Login looks the member up by the phone number in the request. A null result means no
	 * matching row.
	 */
	public UserInfoObject queryUserInfoByPhone(LoginParamObject json);
	public Integer register(RegisterParamObject json);
	public String queryUserInfoById(UpgradeParamObject json);
	/**
	 * checkPhoneIfAlreadyExist and checkNameIfAlreadyExist take bare strings, so the statement
	 * sees the value as its only parameter.
	 */
	public Integer checkPhoneIfAlreadyExist(String phone);
	public Integer checkNameIfAlreadyExist(String nickname);
	public Integer updatePwdByPhone(ForgetPwdParamObject json);
	public Integer updatePwdByMemberId(ModifyPwdParamObject json);
	public PersonalInfo queryPersonalInfo(PersonalInfoParamObject json);
	public Integer updateByMemberId(UpdatePersonalInfoParamObject json);
    public String checkPwd(String memberId);
    public List<UserList> queryUserList(UserListParamObject json);
    public List<PersonalCollectList> queryPersonalCollect(PersonalCollectParamObject json);
    public List<PCUserInfoObject> queryUserListOfPC(int pageNum,int pageSize,String search);
    /**
     * 插入充值记录
     * @param json
     * @return
     */
    public Integer insertPayRecord(OrderObjectParam json);
    
    //获取用户信息
    public UserInfoObject LoginByMemberId(UpgradeParamObject json);
    //更新用户信息
    public Integer updateInfoById(UpgradeParamObject json);
    //根据订单编号修改订单状态
    public Integer updateOrderStatus(String orderNo);
    //根据订单编号更新会员信息
    public void updateUserVipStatus(String orderNo);
    
    
    //按城市查询用户经纬度信息
    public UserInfoLltiudeObject findUserInfoByCity(String city);
    //显示某个用户的经纬度
    public UserInfoLltiudeObject findUserInfoById(String memberId);
    
    /**
     * This returns a list, so a member with no replies yields an empty list, not null.
     */
    public List<ReplyListObject> queryReplyList(String memberId);

    /**
     * updateMemberLevel and updateMemberPrice take the same UpgradeParamObject as updateInfoById
     * and LoginByMemberId. Each statement reads only the properties it needs from it.
     */
    public Integer updateMemberLevel(UpgradeParamObject json);
    
    public Integer updateMemberPrice(UpgradeParamObject json);
}
