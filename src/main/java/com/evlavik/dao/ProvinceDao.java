/*
 * Loads the full province, city and district list through ProvinceMapper in a short-lived
 * SqlSession closed in finally, turning any failure into a ServiceException with CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.province.ProvinceMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.province.ProvinceListObject;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * 针对数据库-省、市、区列表的基本接口类
 */
public class ProvinceDao {

    /**
     * 查询列表
     */
    public static List<ProvinceListObject> queryList() throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            ProvinceMapper provinceMapper = session.getMapper(ProvinceMapper.class);
            // queryList takes no argument, so each call reads the whole list again; nothing is
            // cached here.
            List<ProvinceListObject> provinceList = provinceMapper.queryList();
            return provinceList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
