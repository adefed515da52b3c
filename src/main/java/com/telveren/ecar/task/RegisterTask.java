/*
 * Registers a new user. On success it logs in and loads the user's archive profile, all in one
 * background run, and updates the progress dialog message between steps. Each server call carries
 * the session's common request data, and a successful login fills that data from the login
 * response before the archive request is sent. Archives, visitor and a LoginSetting are stored,
 * and the session is saved, only when all three calls return result 0. The first failure stops the
 * chain with the server's message or a local failure string. onPostExecute shows the message and
 * leaves the registration screen on success.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.RegistrationActivity;
import com.telveren.ecar.common.DeviceInfo;
import com.telveren.ecar.common.LoginSetting;
import com.telveren.ecar.common.LoginTypeConstants;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.common.ToastHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.Phone;
import com.telveren.ecar.http.bean.RegisterRequest;
import com.telveren.ecar.http.bean.RegisterResponse;
import com.telveren.ecar.http.bean.RegisterUserInfo;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.RetrieveArchivesRequest;
import com.telveren.ecar.http.bean.RetrieveArchivesResponse;
import com.telveren.ecar.http.bean.S_LoginRequest;
import com.telveren.ecar.http.bean.S_LoginResponse;
import com.telveren.ecar.http.bean.helper.PhoneHelper;

import cn.android.config.SystemProps;

/**
 * User Registration Task, including register and login automatically operations
 * 
 */
public final class RegisterTask extends AsyncTask {

    private ProgressDialog progressDialog;
    private RegistrationActivity activity;
    private SessionBean session;
    private RegisterRequest request;
    /**
     * These values are stored in TaskResult.code: 1 means the full chain succeeded, and 0 means
     * any step failed.
     */
    private final Integer successCode = 1;
    private final Integer failureCode = 0;

    public RegisterTask(RegistrationActivity activity, RegisterRequest request) {
        super();
        this.activity = activity;
        this.request = request;
    }

    /**
     * Runs register, then s_login, then retrieveArchives. Each step runs only if the previous
     * header is non-null with result 0, and an exception in any send returns that step's exception
     * message at once.
     */
    private TaskResult registerAndLogin() {
        final TaskResult taskResult = new TaskResult();
        // The session is loaded here on the background thread, then changed and saved only on full
        // success.
        session = SessionHelper.getSessionBean(activity);

        RegisterResponse response = new RegisterResponse();
        RegisterUserInfo user = new RegisterUserInfo();
        user.setPrivacy_setting(1);
        this.request.setUser_info(user);

        // The same Phone is reused for the login request, so both requests carry the same serial
        // as the IMEI.
        Phone phone = PhoneHelper.buildPhone(activity);
        this.request.setImei(phone.getP_serial()); // 指定注册时的手机IMEI

        ResponseHeader header = null;

        try {
            header = HttpFactory.createSender(activity).send("register", request, response, session.getReqCommon());
        } catch (Exception e) {
            taskResult.setCode(failureCode);
            taskResult.setMessage(activity.getString(R.string.register_exception));
            return taskResult;
        }

        // Result 0 means success. A non-null header with any other result reports the message of
        // its first resp_info entry, and a null header gives register_failure.
        if (header != null && header.getResult().intValue() == 0) {
            // register successfully,then login automatically
            publishProgress(new String[] {
                activity.getString(R.string.login_loading)
            });

            S_LoginRequest loginRequest = new S_LoginRequest();

            loginRequest.setPhone(phone);
            // The login uses the device phone number as the username with username type 4, and the
            // password from the registration request.
            loginRequest.setUsername(DeviceInfo.getPhoneNumber(activity));
            loginRequest.setUsernameType(4);
            loginRequest.setPassword(this.request.getPassword());
            loginRequest.setType(LoginTypeConstants.guestLogin);
            // The Integer from SystemProps is read as an int and widened to long, so a missing
            // property would fail here.
            loginRequest.setSoftware_id((long) SystemProps.getInteger("software_id").intValue());
            loginRequest.setOnline_status(1L);
            loginRequest.setImei(loginRequest.getPhone().getP_serial()); // 使用登录时的手机IMEI
            S_LoginResponse loginResponse = new S_LoginResponse();

            ResponseHeader loginHeader = null;
            try {
                loginHeader = HttpFactory.createSender(activity).send("s_login", loginRequest, loginResponse,
                                session.getReqCommon());
            } catch (Exception e) {
                taskResult.setCode(failureCode);
                taskResult.setMessage(activity.getString(R.string.login_exception));
                return taskResult;
            }
            if (loginHeader != null && loginHeader.getResult().intValue() == 0) {
                // login succeeded, then retrieve current user's profile

                SessionHelper.fillRequestCommon(session.getReqCommon(), loginResponse);

                publishProgress(new String[] {
                    activity.getString(R.string.retrieve_archives_loading)
                });
                RetrieveArchivesRequest archivesRequest = new RetrieveArchivesRequest();
                // The user id for the archive request comes from the login response, not from the
                // registration.
                archivesRequest.setUserId(loginResponse.getU_info().getU_id());
                RetrieveArchivesResponse archivesResponse = new RetrieveArchivesResponse();
                ResponseHeader archivesHeader = null;
                try {
                    archivesHeader = HttpFactory.createSender(activity)
                                    .send("retrieveArchives", archivesRequest, archivesResponse,
                                                    session.getReqCommon());
                } catch (Exception e) {
                    taskResult.setCode(failureCode);
                    taskResult.setMessage(activity.getString(R.string.retrieve_archives_exception));
                    return taskResult;
                }
                if (archivesHeader != null && archivesHeader.getResult().intValue() == 0) {
                    // retrieving profile succeeded, store archive and visitor
                    // into the session

                    publishProgress(new String[] {
                        activity.getString(R.string.login_success)
                    });
                    session.setArchives(archivesResponse.getArchives());
                    session.setVisitor(loginResponse);

                    LoginSetting loginSetting = new LoginSetting();
                    loginSetting.setAccount(this.request.getPhone_id());
                    loginSetting.setAccountType(4);
                    loginSetting.setPassword(this.request.getPassword());
                    // The stored setting records memberLogin as its login type, while the automatic
                    // login above used guestLogin.
                    loginSetting.setLoginType(LoginTypeConstants.memberLogin);
                    if (null != loginResponse.getU_info().getP_id()) {
                        loginSetting.setAccountType(2);
                    } else {
                        loginSetting.setAccountType(4);
                    }
                    session.setLoginSetting(loginSetting);
                    // The session is persisted only here, so a failure at an earlier step leaves
                    // the saved session unchanged.
                    SessionHelper.saveSessionBean(activity, session);

                    taskResult.setCode(successCode);
                    taskResult.setMessage(activity.getString(R.string.register_success));
                } else if (archivesHeader != null && archivesHeader.getResp_info()[0] != null) {
                    taskResult.setCode(failureCode);
                    taskResult.setMessage(archivesHeader.getResp_info()[0].getR_mesg());
                } else {
                    taskResult.setCode(failureCode);
                    taskResult.setMessage(activity.getString(R.string.retrieve_archives_failure));
                }
            } else if (loginHeader != null && loginHeader.getResp_info()[0] != null) {
                taskResult.setCode(failureCode);
                taskResult.setMessage(loginHeader.getResp_info()[0].getR_mesg());
            } else {
                taskResult.setCode(failureCode);
                taskResult.setMessage(activity.getString(R.string.login_failure));
            }
        } else if (header != null && header.getResp_info()[0] != null) {
            taskResult.setCode(failureCode);
            taskResult.setMessage(header.getResp_info()[0].getR_mesg());
        } else {
            taskResult.setCode(failureCode);
            taskResult.setMessage(activity.getString(R.string.register_failure));
        }
        return taskResult;
    }

    /**
     * @see android.os.AsyncTask#doInBackground(Object[])
     */
    @Override
    protected final Object doInBackground(Object... params) {
        return registerAndLogin();
    }

    /**
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected final void onPostExecute(Object result) {
        TaskResult r = (TaskResult) result;
        super.onPostExecute(r);
        // The dialog created in onPreExecute is dismissed before the result toast is shown.
        progressDialog.dismiss();
        ToastHelper.showToast(activity, r.getMessage());
        // Only a full success leaves the screen through onBackPressed; on a failure the form stays
        // open after the toast.
        if (r.getCode() == successCode) {
            activity.onBackPressed();
        }
    }

    /**
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(null);
        progressDialog.setMessage(activity.getString(R.string.register_loading));
        progressDialog.show();
    }

    /**
     * @see android.os.AsyncTask#onProgressUpdate(Object[])
     */
    @Override
    protected final void onProgressUpdate(Object... values) {
        // The cast holds because every publishProgress call above passes a String array, and only
        // its first element is shown.
        String[] progress = (String[]) values;
        super.onProgressUpdate(progress);
        progressDialog.setMessage(progress[0]);
    }

}
