/*
 * Builds the detail view of one item selected by aspirationId: the item, its comment list and full
 * image addresses. Three dictionary entries supply the resource base, the head-image folder and
 * the content-image folder. The base joined with each folder forms the two prefixes. The item's
 * head image and every comment's head image get the first prefix. Each name in the item's
 * comma-separated content-image list gets the second. When the item is not found, the
 * inner-exception code is set and no comments are returned.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.AspirationDao;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.aspirationInfo.AspirationInfoRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.aspirationInfo.ApComment;
import com.evlavik.model.response.aspirationInfo.AspirationInfo;
import com.evlavik.model.response.aspirationInfo.AspirationInfoResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 意见详情
 *
 */
public class ApInfoAction extends BaseAction<AspirationInfoRequestObject> {

	@Override
	protected void doBusiness(AspirationInfoRequestObject request,ResponseBaseObject response) throws ServiceException {
		AspirationInfoResponseObject apInfoResponseObject = (AspirationInfoResponseObject)response;
		apInfoResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		apInfoResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		AspirationInfo apInfo = AspirationDao.findAspirationInfo(request.getParam());
		// Both queries run even if the item is missing; the comment list is used only when the
		// item exists.
		List<ApComment> commentList = AspirationDao.findApCommentList(request.getParam());
		String base = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		String headImg = DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		String contentImg = DictornaryDao.queryByCode(Constant.ASPIRATION_IMG);
		String resouceIp1 = base + headImg;
		String resouceIp2 = base + contentImg;
		// The timing spans both queries and the three dictionary lookups.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		if(apInfo!=null){
				// The head image is prefixed unconditionally, while content images are skipped
				// when blank.
				apInfo.setHeadImgUrl(resouceIp1 + apInfo.getHeadImgUrl());
				if(StringUtils.isNotBlank(apInfo.getContentImg())){
					// prefix every comma-separated image name with the resource path
					String[] arr = apInfo.getContentImg().split(",");
					String image = "";
					for(int i=0;i<arr.length;i++){
						// For "a.jpg,b.jpg" and prefix P this builds "Pa.jpg,Pb.jpg,". The
						// substring below drops the trailing comma.
						image += resouceIp2 + arr[i] + ",";
					}
					apInfo.setContentImg(image.substring(0, image.length()-1));
				}
				apInfoResponseObject.setAspirationInfo(apInfo);
				// Comment head images use the same prefix as the item's head image.
				for(ApComment e:commentList){
					e.setHeadImgUrl(resouceIp1 + e.getHeadImgUrl());

				}
				apInfoResponseObject.setCommentList(commentList);
		}else{
			apInfoResponseObject.setErrorCode(AppErrorCode.SERVICE_INNER_EXCEPTION.getCode());
			apInfoResponseObject.setErrorMsg(AppErrorCode.SERVICE_INNER_EXCEPTION.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return AspirationInfoRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new AspirationInfoResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(AspirationInfoRequestObject request)
			throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getAspirationId());
	}

}
