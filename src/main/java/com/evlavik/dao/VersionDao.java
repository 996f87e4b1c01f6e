/*
 * Fetches the app version record for a given type through AppVersionMapper in a single SqlSession
 * closed in finally, and reports failures as a ServiceException with CONNECT_DB_FAIL; which record
 * counts as latest is decided by the mapper's query.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.appVersion.AppVersionMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.appVersion.AppVersionInfoObject;

import org.apache.ibatis.session.SqlSession;

/**
 * Has only a static method and no fields, so nothing is shared between calls.
 */
public class VersionDao {
    public static AppVersionInfoObject queryLatestVersion(String type) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            AppVersionMapper versionMapper = session.getMapper(AppVersionMapper.class);
            // type goes to the mapper unchanged; null is returned when no version row matches, as
            // with any MyBatis single select.
            AppVersionInfoObject appVersionInfoObject = versionMapper.queryLatestVersion(type);
            return appVersionInfoObject;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
