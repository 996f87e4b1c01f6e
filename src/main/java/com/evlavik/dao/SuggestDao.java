/*
 * Stores user feedback and reads back one member's feedback list through SuggestMapper. Both
 * methods open a new SqlSession, make one mapper call, commit, and close the session in finally.
 * The insert is therefore committed before insertRecord returns, and a querySuggestList call made
 * afterwards runs in a new session after that commit. Failures become a ServiceException with
 * CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.suggest.SuggestMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.suggest.SuggestParamObject;
import com.evlavik.model.response.suggest.SuggestObject;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * Has static methods only and no fields, so calls share nothing but the session factory.
 */
public class SuggestDao {
    /**
     * 插入反馈记录（数据）
     * @param obj: 用户id,感受id（用于唯一标识）
     */
    public static int insertRecord(SuggestParamObject obj) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            SuggestMapper suggestMapper = session.getMapper(SuggestMapper.class);
            // insertFlag is the int the mapper returns for the insert; it is committed on the next
            // line before being returned.
            int insertFlag = suggestMapper.insertRecord(obj);
            session.commit();
            return insertFlag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询反馈列表
     * @param memberId: 用户id（用于唯一标识）
     */
    public static List<SuggestObject> querySuggestList(String memberId) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            SuggestMapper suggestMapper = session.getMapper(SuggestMapper.class);
            // memberId is passed unchanged; a MyBatis list select with no rows gives an empty
            // list.
            List<SuggestObject> suggestList =  suggestMapper.querySuggestList(memberId);
            session.commit();
            return suggestList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
