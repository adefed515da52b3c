package com.telveren.ecar.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.android.config.SystemProps;
import cn.android.log.Log;
import cn.android.log.LogFactory;
import cn.android.util.NetworkUtils;
import cn.android.sdk.SdkHelper;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.UpdateActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.activity.log.LogHelper;
import com.telveren.ecar.common.CellInfo;
import com.telveren.ecar.common.DeviceInfo;
import com.telveren.ecar.common.LoginSetting;
import com.telveren.ecar.common.LoginTypeConstants;
import com.telveren.ecar.common.ResponseChecker;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.ArchivesBean;
import com.telveren.ecar.http.bean.PathBean;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.S_LoginRequest;
import com.telveren.ecar.http.bean.S_LoginResponse;
import com.telveren.ecar.http.bean.SettingBean;
import com.telveren.ecar.http.bean.SoftVerAndCacheVarReqc;
import com.telveren.ecar.http.bean.SoftVerAndCacheVarRespc;
import com.telveren.ecar.http.bean.UserMobileLocationReqc;
import com.telveren.ecar.http.bean.UserMobileLocationRespc;
import com.telveren.ecar.http.bean.VarCont;
import com.telveren.ecar.http.bean.VarInfo;
import com.telveren.ecar.http.bean.helper.PhoneHelper;
import com.telveren.ecar.http.bean.helper.SpReqCommon;
import com.telveren.ecar.intent.bean.CarSelectionHolder;
import com.telveren.ecar.navigation.ActivityNavigator;
import com.telveren.ecar.network.NetworkUtil;
import com.telveren.ecar.service.OriService;
import com.telveren.ecar.sql.dao.ActivityManageDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 程序启动检查任务
 */
public final class StartupTask extends AsyncTask {

	public static boolean verbose = false;

	private Context context;
	private Log log;
	
	private SessionBean session = null;
	private ProgressBar progressBar;
	
	// 常量
	private final int resultOffline = 1;
	private final int resultHome = 2;
	private final int resultUpdate = 3;

	public StartupTask(Context context, ProgressBar progressBar) {
		this.context = context;
		this.progressBar = progressBar;
		this.log = LogFactory.getLog(context.getClass());
	}

	/**
	 * 程序启动检查
	 */
	private Integer runStartupChecks() {
		// 进度 10
		this.publishProgress(new Integer[] { 10 });
		// 检查SDK
		if (!SdkHelper.isReady()) {
			SdkHelper.init();
		}
		// 读取SessionBean
		session = SessionHelper.getSessionBean(this.context);
		File dir = new File(PathBean.databasePath);
		// 无网络情况下并且有数据库备份的情况下做线程休眠，提示无网络启动应用
		if ((!NetworkUtil.isNetworkAvailable(context) && session != null
				&& session.getSoftVerAndCacheVar() != null && dir.exists())) {
			for (int i = 10; i < 100; i += 10) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 更新进度值
				publishProgress(new Integer[] { i });
			}
			return this.resultHome;
		}
		// 无网络情况下并且无数据库备份的情况下不做任何操作，提示联网后重试
		if ((!NetworkUtil.isNetworkAvailable(context) && (session == null
				|| session.getSoftVerAndCacheVar() == null || !dir.exists()))) {
			return 1;
			// 有网络情况下做相应的应用初始化并进入主页
		} else if (NetworkUtil.isNetworkAvailable(context)) {
			// 检查数据文件
			// 安装包中未检测到数据库文件，并且无SD卡
			if (!dir.exists()
					&& !Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
				dir = new File(PathBean.ecarDatabase);
			}

			if (session.getSessionVer() == 0
					|| !dir.exists()
					|| !isDatabaseValid(dir)
					|| session.getSessionVer() < Integer
							.parseInt(SystemProps
									.getProperty("sessionBeanVer"))) {
				SessionHelper.saveSessionBean(context, null);
				session = SessionHelper.getSessionBean(this.context);
			}
			// 进度 20
			this.publishProgress(new Integer[] { 20 });
			// 获取软件版本和数据文件信息
			SoftVerAndCacheVarRespc softVerSession = this
					.fetchSoftVerAndCacheVar();
			if (softVerSession == null) {
				return 1;
			}
			// 进度 30
			this.publishProgress(new Integer[] { 30 });
			// 读取资源映射表
			if (softVerSession.getVar_cont() != null
					&& softVerSession.getVar_cont().getVar_info() != null
					&& softVerSession.getVar_cont().getVar_info().length != 0) {
				this.downloadResources(softVerSession.getVar_cont()
						.getVar_info());
			}
			// 进度 40
			this.publishProgress(new Integer[] { 40 });

			// 检查请求包头信息标识，无标识向服务器发起匿名登录，返回后保存请求包头信息作为之后请求的标识；
			SpReqCommon reqCommon = session.getReqCommon();
			if (!(reqCommon != null && reqCommon.getF_code() != null
					&& reqCommon.getF_code().length() != 0 && session
					.getLoginSetting().getAccountType() == 2)) {
				// 用户登陆记录不为空并且为自动登录时做相应的自动登录并设置自动登陆标志
				if (!(session.getLoginSetting() == null
						|| session.getLoginSetting().getAutoLogin() == null || !session
						.getLoginSetting().getAutoLogin())) {
					session.setVisitor(null);
					session.setReqCommon(new SpReqCommon());
					Integer loginType = (session.getLoginSetting()
							.getLoginType() == null) ? LoginTypeConstants.oneValue
							: session.getLoginSetting().getLoginType();
					if (!this.login(loginType)) {
						this.login(LoginTypeConstants.oneValue);
					}
				} else {
					this.login(LoginTypeConstants.oneValue);
				}
			}
			// 进度 50
			this.publishProgress(new Integer[] { 50 });
			// 检查会话信息，无会话信息保存一份空对象到本地
			if (session.getSetBean() == null) {
				session.setSetBean(new SettingBean());
				SessionHelper.saveSessionBean(this.context, session);
			}
			// 进度 60
			this.publishProgress(new Integer[] { 60 });
			// 用户手机位置信息上报
			UserMobileLocationReqc reqc = new UserMobileLocationReqc();
			UserMobileLocationRespc respc = new UserMobileLocationRespc();
			try {
				int cid = CellInfo.getCellId(context);
				int lac = CellInfo.getLocationAreaCode(context);
				String networkoperator = CellInfo.getNetworkOperator(context);

				reqc.setCid(cid + "");
				reqc.setLac(lac + "");
				reqc.setNetworkoperator(networkoperator);
				try {
					reqc.setUsername(session.getVisitor().getU_info()
							.getU_name());
				} catch (Exception e) {
					reqc.setUsername("anonymous");
				}
				try {
					ResponseHeader header = HttpFactory.createSender(context)
							.send("queryUserMobileLocation", reqc, respc,
									session.getReqCommon());
					ResponseChecker.checkResponseHeader(header);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 进度 70
			this.publishProgress(new Integer[] { 70 });
			session.setSoftVerAndCacheVar(SessionHelper.mergeSoftVerAndCacheVar(
					softVerSession, session));
			SessionHelper.saveSessionBean(this.context, session);
			// 进度 90
			this.publishProgress(new Integer[] { 90 });
			ActivityManageDao activityManageDao = new ActivityManageDao(context);
			activityManageDao.initDefaults();
			// 进度 100
			publishProgress(new Integer[] { 100 });
			this.log.debug("Checking software update switch ...");
			if (softVerSession.getSoftware_cont() != null
					&& softVerSession.getSoftware_cont().getUpdate_flag() != 0) {
				CarSelectionHolder.downloadUrl = softVerSession
						.getSoftware_cont().getUpdate_info().getDownload_url();
				com.telveren.ecar.intent.bean.DownloadInfoBean.fileSize = softVerSession
						.getSoftware_cont().getUpdate_info()
						.getSoftware_size();
				CarSelectionHolder.updateDesc = softVerSession.getSoftware_cont()
						.getUpdate_info().getUpdate_desc();
				return resultUpdate;
			} else {
				return resultHome;
			}

		}
		return 0;
	}

	/**
	 * 根据返回的VAR信息下载资源到本地，数据库文件下载完成后即结束
	 * 
	 * @param newVarInfo
	 */
	private void downloadResources(VarInfo[] newVarInfo) {
		for (int i = 0; i < newVarInfo.length; i++) {
			StringBuffer result = new StringBuffer();
			File file = null;
			try {
				HttpURLConnection conn = null;
				if (NetworkUtils.isWapConnection(context)) {
					String urlPath = newVarInfo[i].getVar_value();
					String host = SystemProps.getProperty("url_host");
					urlPath = urlPath.replaceAll(host, "10.0.0.172");
					URL url = new URL(urlPath);
					conn = (HttpURLConnection) url.openConnection();
					conn.setRequestProperty("X-Online-Host", host);

				} else {
					String urlPath = newVarInfo[i].getVar_value();
					URL url = new URL(urlPath);
					conn = (HttpURLConnection) url.openConnection();
				}
				InputStream is = conn.getInputStream();
				if (SystemProps.getProperty("car_db").equals(newVarInfo[i].getVar_name())) {
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						File dir = new File(PathBean.database);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						file = new File(PathBean.ecarDatabase);
					} else {
						File dir = new File(PathBean.databaseFile);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						file = new File(PathBean.databasePath);
					}
					FileOutputStream out = new FileOutputStream(file);
					byte[] bt = new byte[4 * 1024];
					int len = -1;
					while ((len = is.read(bt)) != -1) {
						out.write(bt, 0, len);
					}
					out.close();
					is.close();
					SessionHelper.saveSessionBean(context, session);
					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
				// 下载中断：删除写了一半的数据库文件，下次启动重新下载
				if (file != null) {
					file.delete();
				}
			}
		}
	}

	private static boolean isDatabaseValid(File file) {
		boolean isValid = false;
		try {
			FileInputStream fis = new FileInputStream(file);
			int size = fis.available() / 1024;
			if (size > 5) {
				isValid = true;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return isValid;
	}

	/**
	 * 程序自启动时自动登录
	 */
	private boolean login(Integer loginType) {
		S_LoginRequest request = new S_LoginRequest();
		S_LoginResponse response = new S_LoginResponse();
		request.setPhone(PhoneHelper.buildPhone(context));
		if (loginType.equals(LoginTypeConstants.oneValue)) {
			LogHelper.print(context.getClass(), "Trying guest login ...",
					verbose);
			request.setUsername(DeviceInfo.getPhoneNumber(context));
			request.setUsernameType(4);
			request.setPassword(context.getResources().getString(
					R.string.login_try_password));
			request.setType(LoginTypeConstants.oneValue);
			request.setSoftware_id((long) SystemProps
					.getIntProperty("software_id").intValue());
			request.setOnline_status(1L);
			request.setImei(request.getPhone().getP_serial());
		} else {
			LogHelper.print(context.getClass(), "Trying Member login ...",
					verbose);
			request.setUsername(session.getLoginSetting().getAccount());
			request.setUsernameType(session.getLoginSetting().getAccountType());
			request.setPassword(session.getLoginSetting().getPassword());
			request.setType(LoginTypeConstants.zeroValue);
			request.setSoftware_id((long) SystemProps
					.getIntProperty("software_id").intValue());
			request.setOnline_status(1L);
			request.setImei(request.getPhone().getP_serial());
			if (SystemProps.getBooleanProperty("debug")) {
				session.getReqCommon().setP_id("s_login");
			}
		}
		try {
			LogHelper.print(context.getClass(),
					"auto login user: " + request.getUsername(), verbose);
			session.getReqCommon().setS_ver(SystemProps.getProperty("s_ver"));
			HttpFactory.createSender(this.context).send("s_login", request,
					response, session.getReqCommon());
			LogHelper.print(context.getClass(),
					"auto login user: " + request.getUsername() + " OK",
					verbose);
			System.out.println("----------->phoneNo:"+response.getU_info().getP_id());
			SessionHelper.fillRequestCommon(session.getReqCommon(), response);
			session.setVisitor(response);
			// 登陆信息记录
			LoginSetting loginSetting = new LoginSetting();
			loginSetting.setAccount(request.getUsername());
			loginSetting.setPassword(request.getPassword());
			loginSetting.setLoginType(request.getType());
			System.out.println("--------->wel_pId:"+response.getU_info().getP_id());
			if (response.getU_info().getP_id() != null && response.getU_info().getP_id().longValue() != 1L) {
				loginSetting.setAccountType(2);
				ArchivesBean archives = new ArchivesBean();
				archives.setMobile(response.getU_info().getP_id().toString());
				archives.setNickName(response.getU_info().getU_nick());
				session.setArchives(archives);
			} else {
				loginSetting.setAccountType(4);
			}
			session.setLoginSetting(loginSetting);
			SessionHelper.saveSessionBean(this.context, session);
		} catch (Exception e) {
			Class<?> clazz = context.getClass();
			String message = "auto login failed：" + e.getMessage();
			if (verbose) {
				android.util.Log.e(clazz.getName(), message);
				android.util.Log.e(clazz.getName(), message);
			} else {
				Log log = LogFactory.getLog(clazz);
				log.error(message);
				log.error(message);
			}
			return false;
		}
		return true;
	}

	/**
	 * 获取软件版本和数据文件
	 */
	private SoftVerAndCacheVarRespc fetchSoftVerAndCacheVar() {
		this.log.debug("Retrieving SoftVerAndCacheVar ...");
		SoftVerAndCacheVarReqc request = new SoftVerAndCacheVarReqc();
		SoftVerAndCacheVarRespc response = new SoftVerAndCacheVarRespc();
		// 请求数据设置
		request.setSoftware_id(SystemProps.getIntProperty("software_id"));
		request.setSoftware_ver(SystemProps.getProperty("software_ver"));
		request.setUpdate_var_flag(1);
		request.setUpdate_ver_flag(1);

		this.log.debug(request.toString());
		if (!(session.getSoftVerAndCacheVar() == null
				|| session.getSoftVerAndCacheVar().getVar_cont() == null
				|| session.getSoftVerAndCacheVar().getVar_cont() == null
				|| session.getSoftVerAndCacheVar().getVar_cont().getVar_info() == null || session
				.getSoftVerAndCacheVar().getVar_cont().getVar_info().length == 0)) {
			VarCont softCont = new VarCont();
			VarInfo[] varinfo = new VarInfo[session.getSoftVerAndCacheVar()
					.getVar_cont().getVar_info().length];
			for (int i = 0; i < session.getSoftVerAndCacheVar().getVar_cont()
					.getVar_info().length; i++) {
				varinfo[i] = new VarInfo();
				VarInfo varinfoT = session.getSoftVerAndCacheVar()
						.getVar_cont().getVar_info()[i];
				varinfo[i].setVar_name(varinfoT.getVar_name());
				varinfo[i].setVar_ver(varinfoT.getVar_ver());
			}
			softCont.setVar_info(varinfo);
			request.setVar_cont(softCont);
		}
		try {
			if(SystemProps.getBooleanProperty("debug")){
				session.getReqCommon().setP_id(null);
			}
			ResponseHeader header = HttpFactory.createSender(this.context)
					.send("getSoftVerAndCacheVar", request, response,
							session.getReqCommon());
			ResponseChecker.checkResponseHeader(header);
		} catch (Exception e) {
			this.log.error("HTTP_ERROR: " + e.getMessage());
			e.printStackTrace();
			System.out.println("-------------->");
			return null;
		}
		this.log.debug("Retrieving SoftVerAndCacheVar done");
		return response;
	}

	/**
	 * 程序首次启动提示帮助文档
	 */
	private void showHelpOnFirstRun() {
		SharedPreferences pref = context.getSharedPreferences("FirstRun.ini",
				Context.MODE_PRIVATE);
		Boolean first = pref.getBoolean("FIRST", true);
		if (first) {
			pref.edit().putBoolean("FIRST", false).commit();
			Intent toHelp = new Intent();
			toHelp.setClass(context, HelpActivity.class);
			context.startActivity(toHelp);
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.runStartupChecks();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer tr = (Integer) result;
		switch (tr) {
		case resultOffline:
			// 无网络连接的情况下进入
			((WelcomeActivity)context).openOptionsMenu();
			Toast.makeText(context, R.string.network_start, 2000).show();
			break;
		case resultHome:
			ActivityNavigator.navigate((Activity) context, new Intent(
					context, HomeActivity.class));
			((Activity) this.context).finish();
			this.showHelpOnFirstRun();
			break;
		case resultUpdate:
			ActivityNavigator.navigate((Activity) context, new Intent(
					context, UpdateActivity.class));
			((Activity) this.context).finish();
			this.showHelpOnFirstRun();
			break;
		}
		super.onPostExecute(tr);
	}

	@Override
	protected final void onPreExecute() {
		Intent it = new Intent(context, OriService.class);
		context.startService(it);
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		Integer[] intTmp = (Integer[]) values;
		progressBar.setProgress(intTmp[0]);
		super.onProgressUpdate(intTmp);
	}

}
