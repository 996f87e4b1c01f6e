/*
 * Reads the whole stature list through StatureMapper in one SqlSession that is closed in finally,
 * and rethrows any failure as a ServiceException with CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.stature.StatureMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.stature.StatureListObject;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * 针对数据库-感受列表的基本接口类
 */
public class StatureDao {
    /**
     * 查询列表
     */
    public static List<StatureListObject> queryList() throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            StatureMapper statureMapper = session.getMapper(StatureMapper.class);
            // No filter is passed, so each call returns every row the mapper's query yields, or an
            // empty list when there are none.
            List<StatureListObject> statureList = statureMapper.queryList();
            return statureList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
