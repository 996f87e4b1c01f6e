/*
 * Returns one page of items with head and content images turned into full addresses. memberId and
 * userId from the request are passed to AspirationDao as given. Page and rows become an offset and
 * a count. The same three dictionary lookups as the detail view build the head-image and
 * content-image prefixes. Validation requires version, platform, page and rows. The list is
 * returned with the success code even when it is empty.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.AspirationDao;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.aspirationList.AspirationListRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.aspirationList.AspirationList;
import com.evlavik.model.response.aspirationList.AspirationListResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 意见列表
 *
 */
public class ApListAction extends BaseAction<AspirationListRequestObject> {

	@Override
	protected void doBusiness(AspirationListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		AspirationListResponseObject apListResponseObject = (AspirationListResponseObject)response;
		apListResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		apListResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// Unboxing here relies on validation having rejected a null page or rows.
		int rows = request.getParam().getRows();
		int page = request.getParam().getPage();
		String memberId = request.getParam().getMemberId();
		String userId = request.getParam().getUserId();
		// Pages start at 1: page 3 with 10 rows passes offset (3-1)*10 = 20 and a count of 10, and
		// page 1 passes offset 0.
		List<AspirationList> apList = AspirationDao.findAspirationList((page-1)*rows,rows,memberId,userId);
		String base = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		String headImg = DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		String contentImg = DictornaryDao.queryByCode(Constant.ASPIRATION_IMG);
		String resouceIp1 = base + headImg;
		String resouceIp2 = base + contentImg;
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
			for(AspirationList e:apList){
				// Every head image is prefixed, with no blank check, unlike the content images
				// below.
				e.setHeadImgUrl(resouceIp1 + e.getHeadImgUrl());
				// prefix every non-blank comma-separated image name with the resource path
				String[] arr = e.getContentImg().split(",");
				String image = "";
				for(int i=0;i<arr.length;i++){
					// Blank pieces, such as the empty one between two adjacent commas, are skipped
					// rather than turned into a bare prefix.
					if(StringUtils.isNotBlank(arr[i])){
						image += resouceIp2 + arr[i] + ",";
					}
				}
				// If every piece was blank, image stays empty and contentImg keeps its stored
				// value. The check also keeps substring from receiving an end index of -1.
				if(StringUtils.isNotBlank(image)){
					e.setContentImg(image.substring(0, image.length()-1));
				}
			}
			apListResponseObject.setAspirationList(apList);
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return AspirationListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new AspirationListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(AspirationListRequestObject request)
			throws ServiceException {
		if(request != null && request.getParam() != null){
			System.out.println(request.getParam()
					.getUserId());
		}
		// Only page and rows are required among the params; memberId and userId may be absent.
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& request.getParam().getPage()!=null
				&& request.getParam().getRows()!=null;
	}
	public static void main(String[] args) {
		String[] arr = "1,2,sdf,,w345".split(",");
		String urls = "";
		for(int i=0 ;i<arr.length;i++){
			if(StringUtils.isNotBlank(arr[i])){
				urls += "http://" + arr[i] + ",";
			}
		}
		System.out.println(urls.substring(0, urls.length()-1));
	}

}
