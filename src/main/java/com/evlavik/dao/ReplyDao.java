/*
 * Saves one reply by passing a ReplyParamObject to ReplyMapper.insertRecord inside a fresh
 * SqlSession, then committing and closing it in finally; any exception comes out as a
 * ServiceException with CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.reply.ReplyMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.reply.ReplyParamObject;

import org.apache.ibatis.session.SqlSession;

/**
 * 针对数据库-回复表的基本接口类
 */
public class ReplyDao {

    /**
     * 插入记录（数据）
     * @param obj: 用户id,感受id（用于唯一标识）
     */
    public static int insertRecord(ReplyParamObject obj) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            ReplyMapper replyMapper = session.getMapper(ReplyMapper.class);
            int insertFlag = replyMapper.insertRecord(obj);
            session.commit();
            // insertFlag is the mapper's int result; for a MyBatis insert that is the count of
            // rows added, normally 1.
            return insertFlag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
