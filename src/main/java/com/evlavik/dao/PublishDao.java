/*
 * Stores one published feeling by handing a PublishParamObject to FeelingMapper.insertRecord in
 * its own SqlSession, committing the insert and closing the session in finally; failures become
 * CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.feeling.FeelingMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.publish.PublishParamObject;

import org.apache.ibatis.session.SqlSession;

/**
 * 针对数据库-发布表的基本接口类
 */
public class PublishDao {

    /**
     * 插入数据到感受表中
     * @param obj 用户id,标准id,发布信息
     */
    public static int publish(PublishParamObject obj)throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            FeelingMapper feelingMapper = session.getMapper(FeelingMapper.class);
            int insertFlag = feelingMapper.insertRecord(obj);
            // The session is opened without auto-commit, so this commit is what makes the insert
            // last; if insertRecord throws, the commit is skipped.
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
}
