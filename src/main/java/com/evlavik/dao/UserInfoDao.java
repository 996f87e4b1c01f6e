/*
 * Handles user accounts through UserMapper: login lookup, registration with phone and name checks,
 * password reset and change, the user list, member upgrade and payment records, VIP status, and
 * location lookups by member or city. Every method is static, opens its own SqlSession, makes
 * exactly one mapper call and closes the session in finally, and the write methods commit before
 * returning. Sequences such as a name and phone check followed by register, or a pay record
 * followed by an order status update, run as separate transactions, so a failure in a later step
 * leaves earlier commits in place. Every exception becomes a ServiceException with
 * CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.user.UserMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.forgetPwd.ForgetPwdParamObject;
import com.evlavik.model.request.login.LoginParamObject;
import com.evlavik.model.request.modifyPwd.ModifyPwdParamObject;
import com.evlavik.model.request.order.OrderObjectParam;
import com.evlavik.model.request.register.RegisterParamObject;
import com.evlavik.model.request.upgrade.UpgradeParamObject;
import com.evlavik.model.request.userList.UserListParamObject;
import com.evlavik.model.response.login.UserInfoObject;
import com.evlavik.model.response.userList.UserInfoLltiudeObject;
import com.evlavik.model.response.userList.UserList;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * 针对数据库-关于用户的基本接口类
 */
public class UserInfoDao {

    /**
     * 查询数据库表- 是否已经存在用户信息，用于登录
     * @param loginParamObject: 手机号和密码（用于登录）
     */
    public static UserInfoObject findUserInfoByPhone(LoginParamObject loginParamObject) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // The login parameters go to queryUserInfoByPhone as given; a null result, which is
            // what a MyBatis single select gives for no matching row, is returned unchanged, and
            // this method makes no judgement about it.
            UserInfoObject user = userMapper.queryUserInfoByPhone(loginParamObject);
            return user;
        } catch (Exception e) {
            // A SQL error, a connection error and a mapper lookup error are all reported as
            // CONNECT_DB_FAIL, with only the original message carried over.
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询数据库表- 用户注册，插入用户数据
     * @param registerParamObject: 昵称，手机号和密码（用于注册用户）
     */
    public static int register(RegisterParamObject registerParamObject) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // No existence check is made here; checkPhoneIfAlreadyExist and
            // checkNameIfAlreadyExist are separate calls in their own sessions.
            int flag = userMapper.register(registerParamObject);
            // Committed because the session is opened without auto-commit; if register throws, the
            // commit is skipped and the insert is not committed.
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询数据库表- 检查该用户手机号码是否已经存在
     * @param phone: 手机号
     */
    public static int checkPhoneIfAlreadyExist(String phone) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // The int from the mapper is returned unchanged; which values mean the phone exists is
            // decided by the mapper's SQL, not here.
            int alreadyExist = userMapper.checkPhoneIfAlreadyExist(phone);
            return alreadyExist;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询数据库表- 检查该用户昵称是否已经存在
     * @param memberName: 昵称
     */
    public static int checkNameIfAlreadyExist(String memberName) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // memberName goes to the mapper unchanged, and the meaning of the returned int is
            // likewise set by the mapper's SQL.
            int alreadyExist = userMapper.checkNameIfAlreadyExist(memberName);
            return alreadyExist;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 修改数据库表- 用户忘记密码，修改密码
     * @param forgetPwdParamObject: 手机号和密码（用于修改用户密码）
     */
    public static int updatePwdByPhone(ForgetPwdParamObject forgetPwdParamObject) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // The update is keyed by whatever ForgetPwdParamObject carries; for a MyBatis update
            // the returned int counts changed rows, so 0 means no row matched.
            int flag = userMapper.updatePwdByPhone(forgetPwdParamObject);
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 查询数据库表- 用户登录用于根据id查询出密码
     * @param memberId: 用户id（用于唯一标识）
     */
    public static String checkPwd(String memberId) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // Returns the stored password string for memberId as read; a MyBatis single select
            // with no row gives null, and that null is passed back.
            String pwd = userMapper.checkPwd(memberId);
            session.commit();
            return pwd;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 修改数据库表- 用户login成功后，修改密码
     * @param modifyPwdParamObject: 用户id（用于唯一标识）
     */
    public static int updatePwdByMemberId(ModifyPwdParamObject modifyPwdParamObject) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // flag is the mapper's changed-row count for the update; 0 means nothing was changed.
            int flag = userMapper.updatePwdByMemberId(modifyPwdParamObject);
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 从数据库查询所有的用户列表
     */
    public static List<UserList> findUserList(UserListParamObject userListParamObject) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // The whole UserListParamObject goes to queryUserList; any filtering or paging it
            // implies happens in the mapper's SQL.
            List<UserList> userList = userMapper.queryUserList(userListParamObject);
            return userList;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Despite its name, this yields a single String from the mapper, kept in a local called
     * lastPay; it is null when the mapper finds no row.
     */
    public static String queryUserInfoById(UpgradeParamObject param) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            String lastPay = userMapper.queryUserInfoById(param);
            return lastPay;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Declared to return Integer, but the value is boxed from the int flag, so a normal return is
     * never null; failures arrive as a ServiceException instead.
     */
    public static Integer updateInfoById(UpgradeParamObject userInfo) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            int flag = userMapper.updateInfoById(userInfo);
            // Each upgrade write commits on its own in a separate session, so this commit does not
            // cover the price or level updates.
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    public static Integer updateMemberPrice(UpgradeParamObject param) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // Writes the member price from the same UpgradeParamObject and commits it in its own
            // transaction.
            int flag = userMapper.updateMemberPrice(param);
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    public static Integer insertPayRecord(OrderObjectParam orderObjectParam) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // Inserts a payment record from OrderObjectParam; the order's later status change goes
            // through updateOrderStatus in a different session.
            int flag = userMapper.insertPayRecord(orderObjectParam);
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 更新订单状态
     */
    public static Integer updateOrderStatus(String orderId) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // Only the order id is passed, so the new status value is fixed by the mapper's SQL.
            int flag = userMapper.updateOrderStatus(orderId);
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    public static Integer updateMemberLevel(UpgradeParamObject upgradeParamObject) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // The level update from UpgradeParamObject is committed on its own, like the other
            // upgrade writes.
            int flag = userMapper.updateMemberLevel(upgradeParamObject);
            session.commit();
            return flag;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 更新用户vip状态
     * @param memberId 会员id
     */
    public static void updateUserVipStatus(String memberId) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // The mapper's result is discarded, so the caller cannot tell whether any row changed;
            // only a thrown ServiceException signals failure.
            userMapper.updateUserVipStatus(memberId);
            session.commit();
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Looks up a UserInfoObject, the same type findUserInfoByPhone returns, from an
     * UpgradeParamObject rather than a LoginParamObject; null comes back when no row matches.
     */
    public static UserInfoObject LoginByMemberId(UpgradeParamObject param) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            UserInfoObject userInfoObject = userMapper.LoginByMemberId(param);
            return userInfoObject;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 在地图上查找会员信息
     * @param memberId 会员id
     * @return 在地图上查找会员信息
     */
    public static UserInfoLltiudeObject findUserInfoById(String memberId) throws ServiceException {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // Returns a single UserInfoLltiudeObject for memberId, or null from the MyBatis single
            // select when the member has no row.
            UserInfoLltiudeObject user = userMapper.findUserInfoById(memberId);
            return user;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 在地图上查找会员信息（按照城市）
     * @param city 城市
     * @return 在地图上查找会员信息（按照城市）
     */
    public static UserInfoLltiudeObject findUserInfoByCity(String city) throws ServiceException {
        // The city string is handed to the mapper unchanged; no trimming or case change is done
        // here.
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            UserMapper userMapper = session.getMapper(UserMapper.class);
            // The city is read by its id, the city table's key, so at most one row matches.
            // Returns null when no row matches.
            UserInfoLltiudeObject user = userMapper.findUserInfoByCity(city);
            return user;
        } catch (Exception e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
