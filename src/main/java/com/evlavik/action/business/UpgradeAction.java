/*
 * Extends a member's paid period after an order. doBusiness reads the stored last pay date and
 * computes a new expiry from the requested month count. It writes that expiry with
 * UserInfoDao.updateMemberPrice and, on success, marks the order and updates the member level. It
 * then reloads the member, prefixes the head image URL and reports the remaining days in
 * memberMsg. The local flag carries the update count from the date branches to the final result
 * code, so any path that leaves it at 0 ends with UPGRADE_ERROR.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.upgrade.UpgradeRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.login.UserInfoObject;
import com.evlavik.model.response.order.OrderObjectResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 接口名称: 升级
 * 
 */

public class UpgradeAction extends BaseAction<UpgradeRequestObject> {

	@Override
	protected void doBusiness(UpgradeRequestObject request, ResponseBaseObject responseBase) throws ServiceException {
		OrderObjectResponse respon = (OrderObjectResponse) responseBase;
		// 设置返回码
		respon.setErrorCode(AppErrorCode.SUCCESS.getCode());
		respon.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// Stays 0 when a ParseException is caught below, which leads to UPGRADE_ERROR at the end.
		int flag = 0;
		// 获取资源路径
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		String userImgPath = DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		// The branches below cut the first ten characters of this value and split them on "-", so
		// it must start with "yyyy-MM-dd".
		String lastPayDate = UserInfoDao.queryUserInfoById(request.getParam());
		SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A blank month returns at once with THE_MONTH_IS_NOTNULL, because isAppRequestValid does
		// not check the month.
		if (StringUtils.isBlank(request.getParam().getMonth())) {
			respon.setErrorCode(AppErrorCode.THE_MONTH_IS_NOTNULL.getCode());
			respon.setErrorMsg(AppErrorCode.THE_MONTH_IS_NOTNULL.getErrMsg());
			return;
		}
		String currentDate = simple.format(new Date());
		// A member with no stored date is treated as expiring now, so the new period starts from
		// the current time.
		if (StringUtils.isBlank(lastPayDate)) {
			lastPayDate = currentDate;
		}
		// "-1" means a permanent membership: the year is raised by 99, and month, day and time of
		// day are kept.
		if (request.getParam().getMonth().equals("-1")) {
			/* 如果是永久会员  */
			try {
				Date newLastPayDate = simple.parse(lastPayDate);
				String newLastPayDateSub = lastPayDate.substring(0, 10);
				String[] arrs = newLastPayDateSub.split("-");
				Integer year = Integer.parseInt(arrs[0]);
				Integer month = Integer.parseInt(arrs[1]);
				Integer day = Integer.parseInt(arrs[2]);
				year = year + 99;
				// The day is clamped to the month's length. For example, "2024-02-29 10:15:00"
				// moves to year 2123, whose February has 28 days, giving "2123-2-28 10:15:0".
				day = Math.min(day, YearMonth.of(year, month).lengthOfMonth());
				// Parts are joined without zero padding, so any month, day or time field below 10
				// has one digit.
				String newDate = year + "-" + month + "-" + day + " "
						+ newLastPayDate.getHours() + ":" + newLastPayDate.getMinutes() + ":"
						+ newLastPayDate.getSeconds();
				request.getParam().setLastPayDate(newDate);
				flag = UserInfoDao.updateMemberPrice(request.getParam());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			try {
				Date newCurrentDate = simple.parse(currentDate);
				Date newLastPayDate = simple.parse(lastPayDate);
				long currenttimes = newCurrentDate.getTime() / 1000;
				long createTime = newLastPayDate.getTime() / 1000;
				// Both times are in whole seconds, and a positive difference means the stored date
				// is still in the future.
				long time = createTime - currenttimes;
				// A membership that is still running is extended from its own expiry; an expired
				// one is extended from today.
				if (time > 0) {
					String newLastPayDateSub = lastPayDate.substring(0, 10);
					String[] arrs = newLastPayDateSub.split("-");
					Integer year = Integer.parseInt(arrs[0]);
					Integer month = Integer.parseInt(arrs[1]);
					Integer day = Integer.parseInt(arrs[2]);
					month += Integer.parseInt(request.getParam().getMonth());
					// The month rolls over once at most. For example, November plus 3 gives 14,
					// which becomes February of the next year.
					if (month > 12) {
						year = year + 1;
						month = month - 12;
					}
					day = Math.min(day, YearMonth.of(year, month).lengthOfMonth());
					String newDate = year + "-" + month + "-" + day + " "
							+ newLastPayDate.getHours() + ":" + newLastPayDate.getMinutes() + ":"
							+ newLastPayDate.getSeconds();
					request.getParam().setLastPayDate(newDate);
					flag = UserInfoDao.updateMemberPrice(request.getParam());
				} else {
					String newCurrentDateSub = currentDate.substring(0, 10);
					String[] arrs = newCurrentDateSub.split("-");
					Integer year = Integer.parseInt(arrs[0]);
					Integer month = Integer.parseInt(arrs[1]);
					Integer day = Integer.parseInt(arrs[2]);
					month += Integer.parseInt(request.getParam().getMonth());
					if (month > 12) {
						year = year + 1;
						month = month - 12;
					}
					day = Math.min(day, YearMonth.of(year, month).lengthOfMonth());
					// Even when counting from today, the time of day still comes from the stored
					// last pay date.
					String newDate = year + "-" + month + "-" + day + " "
							+ newLastPayDate.getHours() + ":" + newLastPayDate.getMinutes() + ":"
							+ newLastPayDate.getSeconds();
					request.getParam().setLastPayDate(newDate);
					flag = UserInfoDao.updateMemberPrice(request.getParam());
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Order status and member level are updated only after the new expiry was written.
		if (flag > 0) {
			UserInfoDao.updateOrderStatus(request.getParam().getOrderId());
			//更新会员等级
			UserInfoDao.updateMemberLevel(request.getParam());
		}
		// The member is reloaded so the response shows the newly written last pay date and level.
		UserInfoObject userInfo = UserInfoDao.LoginByMemberId(request.getParam());
		if (StringUtils.isNotBlank(userInfo.getHeadImgUrl())) {
			userInfo.setHeadImgUrl(resouceIp + userImgPath + userInfo
					.getHeadImgUrl());
		}
		respon.setUserInfo(userInfo);
		currentDate = simple.format(new Date());
		try {
			Date newCurrentDate = simple.parse(currentDate);
			Date newLastPayDate = simple.parse(userInfo.getLastPayDate());
			long currenttimes = newCurrentDate.getTime() / 1000;
			long createTime = newLastPayDate.getTime() / 1000;
			// This is the number of seconds left until the reloaded expiry.
			long time = createTime - currenttimes;
			if (StringUtils.isNotBlank(lastPayDate)) {
				if (time > 0) {
					// Integer division gives whole days, so 90000 seconds becomes 1.
					time = time / 60 / 60 / 24;
					respon.setMemberMsg(String.valueOf(time));
				}
				// An expired member is passed to updateUserVipStatus and gets "0"; a difference of
				// exactly 0 sets no memberMsg.
				if (time < 0) {
					UserInfoDao.updateUserVipStatus(userInfo.getMemberId());
					time = 0;
					respon.setMemberMsg(String.valueOf(time));
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));

		// The final code replaces SUCCESS with UPGRADE_SUCCESS or UPGRADE_ERROR, based only on the
		// update count.
		if (flag > 0) {
			respon.setUserInfo(userInfo);
			respon.setErrorCode(AppErrorCode.UPGRADE_SUCCESS.getCode());
			respon.setErrorMsg(AppErrorCode.UPGRADE_SUCCESS.getErrMsg());
		} else {
			respon.setErrorCode(AppErrorCode.UPGRADE_ERROR.getCode());
			respon.setErrorMsg(AppErrorCode.UPGRADE_ERROR.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return UpgradeRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new OrderObjectResponse();
	}

	@Override
	protected boolean isAppRequestValid(UpgradeRequestObject request) throws ServiceException {
		// memberId is only checked for null, not for emptiness; the month is checked later in
		// doBusiness.
		return (request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion()) && !StringUtils.isEmpty(request
				.getPlatform()) && request.getParam()
				.getMemberId() != null);
	}
}
