/*
 * Reads and updates a user's personal data through UserMapper: the profile itself, the user's
 * collection list, a ranged list of the user's comments, the replies under one feeling, and a
 * profile update. Every method is static and follows one pattern: open a new SqlSession, get the
 * mapper, make one call, commit only when it writes, and close the session in finally. No state is
 * kept between calls, so they can be made in any order. Any exception surfaces as a
 * ServiceException with CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.user.UserMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.collect.personalCollect.PersonalCollectParamObject;
import com.evlavik.model.request.personalInfo.PersonalInfoParamObject;
import com.evlavik.model.request.personalInfo.updatePersonalInfo.UpdatePersonalInfoParamObject;
import com.evlavik.model.response.collect.personalCollect.PersonalCollectList;
import com.evlavik.model.response.comment.personalComment.PCUserInfoObject;
import com.evlavik.model.response.comment.personalComment.ReplyListObject;
import com.evlavik.model.response.personalInfo.PersonalInfo;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * 针对数据库-关于个人信息用户表的基本接口类
 */
public class PersonalInfoDao {

    /**
     * 查询数据库表- 个人信息
     * @param obj: 用户id（用于唯一标识）
     */
    public static PersonalInfo queryPersonalInfo(PersonalInfoParamObject obj) throws ServiceException {
        // Stays null until openSession succeeds, so the finally block closes only a session that
        // was actually opened; if getSessionFactory or openSession throws, there is nothing to
        // close.
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // For a single-object MyBatis select with no matching row the mapper gives null, and
            // that null is passed back unchecked for the caller to handle.
            PersonalInfo personalInfo = userMapper.queryPersonalInfo(obj);
            return personalInfo;
        } catch (Exception e) {
            // Every failure, whether connecting, finding the mapper or running the SQL, shares the
            // CONNECT_DB_FAIL code; only the caught exception's message is handed on, not the
            // exception itself.
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询数据库表- 个人收藏列表
     * @param obj: 用户id（用于唯一标识）
     */
    public static List<PersonalCollectList> queryPersonalCollect(PersonalCollectParamObject obj) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // A MyBatis list select with no rows yields an empty list, not null.
            List<PersonalCollectList> personalCollectList = userMapper.queryPersonalCollect(obj);
            return personalCollectList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询数据库表- 个人评论
     * @param start: 起始位置
     * @param end: 结束位置
     * @param memberId: 用户ID
     */
    public static List<PCUserInfoObject> queryUserListOfPC(int start,int end, String memberId) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // start and end go to the mapper as given; nothing here checks that they are
            // non-negative or ordered, so the page bounds depend on the mapper's SQL.
            List<PCUserInfoObject> personalCommentList = userMapper.queryUserListOfPC(start,end,memberId);
            return personalCommentList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询数据库- 回复列表详情
     * @param feelingId
     */
    public static List<ReplyListObject> queryReplyList(String feelingId) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            List<ReplyListObject> personalReplyList = userMapper.queryReplyList(feelingId);
            return personalReplyList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 根据用户id更新 - 个人信息资料
     */
    public static int updateByMemberId(UpdatePersonalInfoParamObject obj) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // openSession() is called without an auto-commit flag, so this update stays pending
            // until the commit below.
            int flag = userMapper.updateByMemberId(obj);
            // If updateByMemberId throws, this commit is skipped and the session is closed with
            // the change uncommitted.
            session.commit();
            // For a MyBatis update the int is the count of changed rows, so 0 means no row
            // matched.
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
