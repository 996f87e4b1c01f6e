/*
 * Adds, looks up and removes a user's praise of a feeling through PraiseMapper, with each method
 * taking the same PraiseParamObject. Every call opens its own SqlSession and closes it in finally;
 * the insert and the delete commit before returning, while the lookup does not. queryRecord lets a
 * caller see whether the praise already exists before choosing insertRecord or deleteRecord,
 * though each of these runs in its own transaction.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.praise.PraiseMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.praise.PraiseParamObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * 针对数据库-点赞表的基本接口类
 */
public class PraiseDao {
    /**
     * 插入记录（保存）
     * @param obj: 用户id,感受id（用于唯一标识）
     */
    public static int insertRecord(PraiseParamObject obj) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            PraiseMapper praiseMapper = session.getMapper(PraiseMapper.class);
            int insertFlag = praiseMapper.insertRecord(obj);
            // Needed because the session has auto-commit off; without it the inserted row would
            // not be committed when the session closes.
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
     * 查询记录（判断是否已经点赞）
     * @param obj: 用户id,感受id（用于唯一标识）
     */
    public static List<Object> queryRecord(PraiseParamObject obj) throws ServiceException {
        SqlSession session = null;
        List<Object> objectList = new ArrayList<Object>();
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            PraiseMapper praiseMapper = session.getMapper(PraiseMapper.class);
            // An empty list means no matching praise row exists; the caller judges by its size.
            objectList = praiseMapper.queryRecord(obj);
            return objectList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 删除记录（取消点赞）
     * @param obj: 用户id,感受id（用于唯一标识）
     */
    public static int deleteRecord(PraiseParamObject obj) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            PraiseMapper praiseMapper = session.getMapper(PraiseMapper.class);
            // For a MyBatis delete this is the number of rows removed, so 0 means there was no
            // praise to cancel.
            int deleteFlag = praiseMapper.deleteRecord(obj);
            session.commit();
            return deleteFlag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
