/*
 * WhoSawMeDao wraps the two WhoSawMeMapper statements in static calls, each of which opens its own
 * MyBatis session, runs one statement and closes the session in finally. Any exception, including
 * one thrown by the mapper, is rethrown as a ServiceException carrying CONNECT_DB_FAIL and only
 * the original message, so callers see a single error type.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.whoSawMe.WhoSawMeMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.personalInfo.PersonalInfoParamObject;
import com.evlavik.model.request.whoSawMeList.WhoSawMeListParamObject;
import com.evlavik.model.response.whoSawMeList.WhoSawMeList;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

public class WhoSawMeDao {
	/**
	 * 查询谁看过我的数据列表
	 * @param para
	 * @return
	 */
	public static List<WhoSawMeList> queryWhoSawMeList(WhoSawMeListParamObject para) throws ServiceException{
		SqlSession ss = null;
		try{
			ss = SqlSessionUtil.getSessionFactory().openSession();
			WhoSawMeMapper cm = ss.getMapper(WhoSawMeMapper.class);
			// This is read-only, so no commit is needed before finally closes the session.
			return cm.queryWhoSawMeList(para);
		}catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,
					e.getMessage());
		}finally{
			if(ss!=null){
				ss.close();
			}
		}
	}
	/**
	 * 查看个人信息，插入数据
	 * @param para
	 * @return
	 */
	public static int insertRecord(PersonalInfoParamObject para) throws ServiceException{
		SqlSession ss = null;
		try{
			ss = SqlSessionUtil.getSessionFactory().openSession();
			WhoSawMeMapper cm = ss.getMapper(WhoSawMeMapper.class);
		    int flag = cm.insertRecord(para);
		    // A no-argument openSession() does not auto-commit, so without this commit the insert
		    // would be rolled back when the session closes.
		    ss.commit();
		    return flag;
		}catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,
					e.getMessage());
		}finally{
			if(ss!=null){
				ss.close();
			}
		}
	}
}
