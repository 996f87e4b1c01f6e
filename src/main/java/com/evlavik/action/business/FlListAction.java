/*
 * Serves one page of feelings for a member and user. The page number and page size become a row
 * offset, the DAO returns that slice, and each entry's head image and comma-separated content
 * images are turned into full paths using prefixes built from dictionary codes. prefixImages is
 * package-visible and is also used by FlInfoAction for the detail view. No branch here changes the
 * success code set at the start.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.FeelingDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.feelingList.FeelingListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.feelingList.FeelingList;
import com.evlavik.model.response.feelingList.FeelingListResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 心情列表
 *
 */
public class FlListAction extends BaseAction<FeelingListRequestObject> {

	@Override
	protected void doBusiness(FeelingListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		FeelingListResponseObject flListResponseObject = (FeelingListResponseObject)response;
		flListResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		flListResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// page and rows are checked for null in isAppRequestValid and unboxed to int here.
		int rows = request.getParam().getRows();
		int page = request.getParam().getPage();
		// Pages start at 1: page 3 with rows 10 gives offset 20, so rows 21 to 30 are asked for,
		// and page 1 gives offset 0.
		List<FeelingList> flList = FeelingDao.findFeelingList((page-1)*rows,rows,request.getParam().getMemberId(),request.getParam().getUserId());
		String base = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		String resouceIp1 = base + DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		String resouceIp2 = base + DictornaryDao.queryByCode(Constant.FEELING_PATH);
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		for(FeelingList e:flList){
			e.setHeadImgUrl(resouceIp1 + e.getHeadImgUrl());
			e.setContentImg(prefixImages(e.getContentImg(), resouceIp2));
		}
		flListResponseObject.setFeelingList(flList);
	}

	/**
	 * Prefixes every non-blank comma-separated image name with the resource path.
	 */
	static String prefixImages(String images, String resouceIp) {
		StringBuilder image = new StringBuilder();
		// With the prefix P/, "a.jpg,,b.jpg" becomes "P/a.jpg,P/b.jpg": the empty middle entry and
		// any entry of only spaces are dropped, and an empty input yields an empty string. A null
		// images argument throws NullPointerException at split.
		for(String name:images.split(",")){
			if(StringUtils.isNotBlank(name)){
				// A comma is written only once something is already in the builder, so the result
				// never starts or ends with a separator, even when the first or last entries are
				// blank.
				image.append(image.length() > 0 ? "," : "").append(resouceIp).append(name);
			}
		}
		return image.toString();
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return FeelingListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new FeelingListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(FeelingListRequestObject request)
			throws ServiceException {
		// Besides page and rows, nothing in the param is required; memberId and userId go to the
		// DAO as they arrive, possibly null.
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& request.getParam().getPage()!=null
				&& request.getParam().getRows()!=null;
	}

}
