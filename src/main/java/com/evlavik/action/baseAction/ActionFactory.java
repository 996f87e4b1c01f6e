/*
 * Turns a request's command code, given as a decimal string, into a new action object that handles
 * the request. The string is parsed to an int and mapped to a CommandType constant, and a switch
 * then picks the matching BaseAction subclass. Codes that fail to parse, constants without a case,
 * and WHO_SAW_ME_INFO all yield UndefinedAction. A new instance is built on every call, which
 * matters because BaseAction keeps each request's HandlerLog in an instance field set by
 * businessHandler.
 */
package com.evlavik.action.baseAction;

import com.evlavik.action.business.AddOrderAction;
import com.evlavik.action.business.AdvListAction;
import com.evlavik.action.business.AgreementAction;
import com.evlavik.action.business.ApInfoAction;
import com.evlavik.action.business.ApListAction;
import com.evlavik.action.business.CheckVersionAction;
import com.evlavik.action.business.CityListAction;
import com.evlavik.action.business.CollectAction;
import com.evlavik.action.business.CommentAction;
import com.evlavik.action.business.FlInfoAction;
import com.evlavik.action.business.FlListAction;
import com.evlavik.action.business.ForgetPwdAction;
import com.evlavik.action.business.GetVerifyCodeAction;
import com.evlavik.action.business.IncomeListAction;
import com.evlavik.action.business.LoginAction;
import com.evlavik.action.business.MemberLevelListAction;
import com.evlavik.action.business.ModifyPwdAction;
import com.evlavik.action.business.PersonalCollectAction;
import com.evlavik.action.business.PersonalCommentAction;
import com.evlavik.action.business.PersonalInfoAction;
import com.evlavik.action.business.PraiseAction;
import com.evlavik.action.business.ProvinceListAction;
import com.evlavik.action.business.PublishAction;
import com.evlavik.action.business.RegisterAction;
import com.evlavik.action.business.ReplyAction;
import com.evlavik.action.business.StatureListAction;
import com.evlavik.action.business.SuggestAction;
import com.evlavik.action.business.SuggestListAction;
import com.evlavik.action.business.UpdatePersonalInfoAction;
import com.evlavik.action.business.UpgradeAction;
import com.evlavik.action.business.UserListAction;
import com.evlavik.action.business.WhoSawMeListAction;
import com.evlavik.action.undefined.UndefinedAction;
import com.evlavik.model.command.CommandType;

/**
 * 动作工厂
 */
public class ActionFactory {

    /**
     * Callers get back a raw BaseAction and call businessHandler(json, log) on it; the chosen
     * subclass decides how the JSON is parsed and which response type comes back. For example,
     * "abc" or null fails to parse and returns UndefinedAction without reaching CommandType.
     */
    public static BaseAction getBizAction(String commandType)
    {
        BaseAction tBaseAction;
        int type;
        try
        {
            // Integer.valueOf throws on null, on empty text, on surrounding spaces and on values
            // outside the int range, such as " 3" or "3000000000". A successful result is unboxed
            // into the int type.
            type = Integer.valueOf(commandType);
        }
        catch (Exception e)
        {
            // Every parse failure is caught here and reported only through the returned
            // UndefinedAction, so no exception reaches the caller for a bad code.
            return new UndefinedAction();
        }
        // CommandType.valueOf converts the int, and the switch below matches on the enum constant
        // rather than on the number.
        CommandType cType = CommandType.valueOf(type);
        switch(cType)
        {
            case LOGIN:                 tBaseAction = new LoginAction();break;              		//登录
            case REGISTER:              tBaseAction = new RegisterAction();break;              		//注册
            case FORGET_PWD:            tBaseAction = new ForgetPwdAction();break;            		//忘记密码
            case USER_INFO:             tBaseAction = new PersonalInfoAction();break;                //获取个人信息
            case UPDATE_USER_INFO:      tBaseAction = new UpdatePersonalInfoAction();break;          //修改个人信息
            case MY_JOIN:               tBaseAction = new PersonalCommentAction();break;             //我参与的活动列表
            case VERIFY_CODE:           tBaseAction = new GetVerifyCodeAction();break;         		//获取验证码
            case UPGRADE:               tBaseAction = new UpgradeAction();break;
            case MEMBER_LEVEL_LIST:     tBaseAction = new MemberLevelListAction();break;
            case AGREEMENT_INFO:        tBaseAction = new AgreementAction();break;
            case CHECK_VERSION:         tBaseAction = new CheckVersionAction();break;
            case UPDATE_PWD:            tBaseAction = new ModifyPwdAction();break;

            case CITY_LIST:             tBaseAction = new CityListAction();break;               //城市列表
            case PROVINCE_LIST:         tBaseAction = new ProvinceListAction();break;           //获取省份列表
            case ADV_LIST:              tBaseAction = new AdvListAction();break;        		//获取首页广告
            case WHO_SAW_ME_LIST:       tBaseAction = new WhoSawMeListAction();break;           //谁看过我
            // WHO_SAW_ME_INFO has its own case but maps to UndefinedAction, the same result as a
            // constant with no case.
            case WHO_SAW_ME_INFO:       tBaseAction = new UndefinedAction();break;
            case AP_LIST:               tBaseAction = new ApListAction();break;                 //活动列表
            case AP_INFO:               tBaseAction = new ApInfoAction();break;              	//活动信息
            case FEEL_LIST:             tBaseAction = new FlListAction();break;                 //心情列表
            case FEEL_INFO:             tBaseAction = new FlInfoAction();break;                 //心情信息
            case COMMENT:               tBaseAction = new CommentAction();break;                //活动评论
            case PRAISE:                tBaseAction = new PraiseAction();break;                 //活动点赞
            case INSERT_ORDER:          tBaseAction = new AddOrderAction();break;               //添加订单信息
            case COLLECT:               tBaseAction = new CollectAction();break;                //活动收藏
            case REPLY:                 tBaseAction = new ReplyAction();break;                  //话题回复
            case STATURE_LIST:          tBaseAction = new StatureListAction();break;            //身高列表
            case INCOME_LIST:           tBaseAction = new IncomeListAction();break;             //收入列表
            case SUGGEST:               tBaseAction = new SuggestAction();break;                //意见反馈
            case SUGGEST_LIST:          tBaseAction = new SuggestListAction();break;            //意见反馈列表
            case MY_COLLECT:            tBaseAction = new PersonalCollectAction();break;        //我的收藏列表
            case USER_LIST:             tBaseAction = new UserListAction();break;               //获取用户列表
            // A new command needs both a CommandType constant and a case here; without the case,
            // the constant falls through to default.
            case PUBLISH:               tBaseAction = new PublishAction();break;                //活动/话题发布

            // Every constant that has no case of its own ends up here.
            default:                    tBaseAction = new UndefinedAction();break;
        }
        // Every branch, including default, assigns tBaseAction, so it is always set by the time it
        // is returned.
        return tBaseAction;
    }
}
