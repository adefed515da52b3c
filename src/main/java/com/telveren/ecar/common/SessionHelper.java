/*
 * Loads, saves and patches the app's SessionBean, which is kept as one serialized object under a
 * fixed key in an ObjectStore. The ObjectStore is created and opened once and cached in a static
 * field. Loading falls back to a new bean with a default request header when nothing is stored or
 * the read throws. mergeSoftVerAndCacheVar folds a new software-version response into the one held
 * in the session. fillRequestCommon copies the logged-in user's ids into the request header.
 * getSessionBean reads from the store on each call, so changes to a bean stay only in memory until
 * saveSessionBean writes it back.
 */
package com.telveren.ecar.common;

import android.content.Context;
import android.util.Log;

import com.telveren.ecar.http.bean.S_LoginResponse;
import com.telveren.ecar.http.bean.SoftVerAndCacheVarRespc;
import com.telveren.ecar.http.bean.VarCont;
import com.telveren.ecar.http.bean.VarInfo;
import com.telveren.ecar.http.bean.helper.SpReqCommon;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import cn.android.config.SystemProps;
import cn.android.storage.ObjectStore;

public final class SessionHelper {

	private static Context appContext = null;
	/**
	 * Shared by load and save. It is built on first use from whichever context is passed at that
	 * time.
	 */
	private static ObjectStore sessionStore = null;

	/**
	 * 创建一个带默认值的SessionBean
	 * 
	 * @param context
	 *            Context
	 * @return SessionBean
	 */
	public static SessionBean getSessionBean(Context context) {
		initAppContext(context);
		SessionBean sessionBean = null;
		ObjectStore store = getSessionStore(context);

		Object obj = null;
		try {
			// A read failure is only logged, so it falls through to the default bean just as an
			// empty store does.
			obj = store.readObject("_SESSION_STORE_NAME");
		} catch (Exception e) {
			Log.e("base", "read data error");
		}
		if (null == obj) {
			SessionBean defaultBean = new SessionBean();
			// The default header gets the SIM subscriber id as p_id, the user id "0", and s_ver
			// from the system properties.
			defaultBean.setReqCommon(new SpReqCommon());
			defaultBean
					.getReqCommon()
					.setP_id(
							com.telveren.ecar.common.DeviceInfo
									.getSubscriberId(context));
			defaultBean.getReqCommon().setU_id("0");
			defaultBean.getReqCommon().setS_ver(
					SystemProps.getProperty("s_ver"));
			sessionBean = defaultBean;
			Log.e("base", "sessionBean=null! now init");
		} else {
			sessionBean = (SessionBean) obj;
		}
		return sessionBean;
	}

	/**
	 * 合并软件版本与缓存变量信息,会话中没有时直接返回请求的结果
	 * 
	 * @param softResp
	 *            SoftVerAndCacheVarRespc
	 * @param sessionBean
	 *            SessionBean
	 * @return SoftVerAndCacheVarRespc
	 */
	public static SoftVerAndCacheVarRespc mergeSoftVerAndCacheVar(
			SoftVerAndCacheVarRespc softResp, SessionBean sessionBean) {
		// 仅处理软件修信息和缓存变量信息就够了
		if (sessionBean.getSoftVerAndCacheVar() != null) {
			SoftVerAndCacheVarRespc sessionSoft = sessionBean
					.getSoftVerAndCacheVar();

			// The software info is replaced only when the response actually carries update info.
			if (softResp.getSoftware_cont() != null
					&& softResp.getSoftware_cont().getUpdate_info() != null) {
				sessionSoft.setSoftware_cont(softResp.getSoftware_cont());
			}
			if (softResp.getVar_cont() != null
					&& softResp.getVar_cont().getVar_info() != null) {
				// 缓存变量需要特殊操作
				if (sessionSoft.getVar_cont() != null
						&& sessionSoft.getVar_cont().getVar_info() != null) {

					VarInfo[] vars = softResp.getVar_cont().getVar_info();
					VarInfo[] sessionVars = sessionSoft.getVar_cont()
							.getVar_info();

					// 使用map合并，合并不重复的缓存设置，相同key则更新
					Map<String, VarInfo> cacheMap = new HashMap<String, VarInfo>();
					// Session entries go in first and response entries second, so on a shared name
					// the response's VarInfo wins. Example: session {a,b} and response {b,c} give
					// a, the response's b, and c.
					for (int i = 0; i < sessionVars.length; i++) {
						cacheMap.put(sessionVars[i].getVar_name(),
								sessionVars[i]);
					}
					for (int i = 0; i < vars.length; i++) {
						cacheMap.put(vars[i].getVar_name(), vars[i]);
					}
					// The result follows HashMap iteration order, not the order of either input.
					VarInfo[] combi = new VarInfo[cacheMap.size()];
					Set<Map.Entry<String, VarInfo>> entries = cacheMap
							.entrySet();
					int i = 0;
					for (Map.Entry<String, VarInfo> entry : entries) {
						combi[i] = entry.getValue();
						++i;
					}
					VarCont varCont = new VarCont();
					varCont.setVar_info(combi);
					sessionSoft.setVar_cont(varCont);
				} else {
					sessionSoft.setVar_cont(softResp.getVar_cont());
				}

			}
			// When the session already held a response, the merged session object is returned and
			// the passed-in one is dropped. Otherwise softResp comes back unchanged.
			softResp = sessionSoft;
		}
		return softResp;
	}

	/**
	 * 保存SessionBean
	 * 
	 * @param context
	 *            Context
	 * @param sessionBean
	 *            SessionBean
	 */
	public static void saveSessionBean(Context context, SessionBean sessionBean) {
		initAppContext(context);
		getSessionStore(context).saveObject("_SESSION_STORE_NAME", sessionBean);

	}

	/**
	 * 将登陆用户信息填充到公共请求头中
	 * 
	 * @param reqCommon
	 *            SpReqCommon
	 * @param visitors
	 *            S_LoginResponse
	 */
	public static void fillRequestCommon(SpReqCommon reqCommon,
			S_LoginResponse visitors) {
		// Does nothing when the user or its u_info is null. A null id is written as null rather
		// than keeping the header's old value.
		if (null != visitors && null != visitors.getU_info()) {
			reqCommon
					.setU_id(null != visitors.getU_info().getU_id() ? visitors
							.getU_info().getU_id().toString() : null);
			reqCommon
					.setP_id(null != visitors.getU_info().getP_id() ? visitors
							.getU_info().getP_id().toString() : null);
			reqCommon
					.setS_ver(null != visitors.getU_info().getS_ver() ? visitors
							.getU_info().getS_ver() : null);
			reqCommon.setF_code(visitors.getU_info().getU_feature());
		}
	}

	private static void initAppContext(Context context) {
		if (null == appContext) {
			appContext = context.getApplicationContext();
		}
	}

	private static ObjectStore getSessionStore(Context context) {
		// Created only once. Later calls return it even when a different context is passed.
		if (null == sessionStore) {
			sessionStore = new ObjectStore(context);
			sessionStore.open();
			sessionStore.setStoreName("ser_obj");
		}
		return sessionStore;
	}
}
