/*
 * Reports one user action (name, type, object id and description) to the server in the background
 * through the "userActionStatistics" call, sending the session's common request data with it.
 * doInBackground only delegates to reportAction, which builds the request from the values captured
 * by the constructor. It turns the outcome into an Integer: 1 when the response header's result is
 * 0, and 0 for any other result or any exception.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.CharacteristicServiceStatisticsReqc;
import com.telveren.ecar.http.bean.CharacteristicServiceStatisticsResp;
import com.telveren.ecar.http.bean.ResponseHeader;

public final class ActionStatisticsTask extends AsyncTask {

    private Activity activity;

    private SessionBean session;

    private String actionName;

    private int type;

    private long objId;

    private String desc;

    private final Integer successCode = 1;

    private final Integer failCode = 0;

    public ActionStatisticsTask(Activity activity, SessionBean session,
            String actionName, int type, long objId, String desc) {
        this.activity = activity;
        this.session = session;
        this.actionName = actionName;
        this.type = type;
        this.objId = objId;
        this.desc = desc;
    }

    /**
     * The response bean is handed to the sender to be filled, but only the header's result decides
     * the outcome.
     */
    private Integer reportAction() {
        CharacteristicServiceStatisticsReqc req = new CharacteristicServiceStatisticsReqc();
        CharacteristicServiceStatisticsResp resp = new CharacteristicServiceStatisticsResp();

        req.setActionName(actionName);
        req.setType(type);
        req.setObjId(objId);
        req.setDesc(desc);

        ResponseHeader rh = null;
        try {
            rh = HttpFactory.createSender(activity).send("userActionStatistics",
                    req, resp, session.getReqCommon());
        } catch (Exception e) {
            // Any exception from creating the sender or sending, such as a network failure, is
            // swallowed here and becomes failCode instead of being thrown.
            return failCode;
        }

        if (rh.getResult() == 0) {
            return successCode;
        } else {
            return failCode;
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return reportAction();
    }

}
