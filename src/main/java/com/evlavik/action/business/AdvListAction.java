/*
 * Returns the advertisement list with each image name turned into a full address. doBusiness reads
 * all advertisements and two dictionary entries and joins the resource path and the advertisement
 * path into one prefix. That prefix is prepended to every image. An empty list is reported with
 * the null-pointer error code instead of success. The request needs only version and platform.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.AdvertisementDao;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.advList.AdvListRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.advList.AdvList;
import com.evlavik.model.response.advList.AdvListResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AdvListAction extends BaseAction<AdvListRequestObject>{
	
	
	@Override
	protected void doBusiness(AdvListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
			AdvListResponseObject adResponseObject = (AdvListResponseObject)response;
			adResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
			adResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
			long beginTime = System.currentTimeMillis();
			List<AdvList>  advList = AdvertisementDao.queryList();
			// The prefix is the resource path followed by the advertisement path, so base "R/" and
			// folder "adv/" turn image "a.png" into "R/adv/a.png".
			String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH) + DictornaryDao.queryByCode(Constant.ADV_PATH);
			// The timing covers the list query and both dictionary lookups together.
			log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
			if(advList.size() != 0){
				// Images are rewritten in place on the queried objects before the list is attached
				// to the response.
				for(AdvList e:advList){
					e.setImage(resouceIp + e.getImage());
				}
				adResponseObject.setAdvList(advList);
			}else{
				adResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
				adResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
			}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return AdvListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new AdvListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(AdvListRequestObject request)
			throws ServiceException {
		return request != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform());
	}

}
