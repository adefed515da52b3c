/*
 * Binds or unbinds a car with the server in the background, reading every request field from the
 * static CarInfoBean, which callers fill before executing. bindOp 0 takes the bind path and 1 the
 * unbind path. bindOrDeleteCar sends "TRAFFIC_bindCarInfoNew" and maps the reply to one of four
 * codes. A successful bind publishes car data to CarDataHolder and CarInfoBean and may save the
 * car locally, while a successful unbind deletes the stored car. onPreExecute shows a spinner
 * dialog that onPostExecute dismisses before acting on the code, and subclasses supply
 * onCarDeleted.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.CarInfoDao;
import com.telveren.ecar.database.bean.CarInfo;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.AdditionalData;
import com.telveren.ecar.http.bean.BindCarInfoReqNew;
import com.telveren.ecar.http.bean.BindCarInfoRespNew;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarInfo;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarNumber;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定车辆任务
 */
public abstract class BindCarTask extends AsyncTask{
    /**
     * Created in onPreExecute and used in onPostExecute, so the task must run through execute
     * rather than by calling doInBackground directly.
     */
    private ProgressDialog progressDialog;

    /**
     * 网络错误
     */
    private final int resultNetworkError = 1;

    /**
     * 打开列表
     */
    private final int resultOpenList = 2;

    /**
     * 删除成功
     */
    private final int resultDeleted = 3;

    /**
     * 绑定错误
     */
    private final int resultError = 4;

    private Context context;

    private SessionBean session;

    /**
     * Holds the text shown for resultError: either the exception message or the server's
     * result_detail.
     */
    private String errorMessage;

    public BindCarTask(Context context) {
        super();
        this.context = context;
    }

    private Integer bindOrDeleteCar() {
        // The session is reloaded on every run, so the request carries the current common request
        // data and city settings.
        session = SessionHelper.getSessionBean(context);

        BindCarInfoReqNew req = new BindCarInfoReqNew();
        BindCarInfoRespNew resp = new BindCarInfoRespNew();

        req.setCar_number(CarInfoBean.carNumber);
        req.setCity_char(CarInfoBean.cityChar);
        req.setProvince(CarInfoBean.province);
        req.setBind_op(CarInfoBean.bindOp);
        req.setAdditional_data(CarInfoBean.addis);

        ResponseHeader rh = null;
        try {
            rh = HttpFactory.createSender(context).send("TRAFFIC_bindCarInfoNew", req,
                    resp, session.getReqCommon());
        } catch (Exception e) {
            // String.valueOf keeps a null exception message from reaching Log as null;
            // errorMessage itself may still be null.
            Log.v("HTTP_ERROR", String.valueOf(e.getMessage()));
            errorMessage = e.getMessage();
            return resultError;
        }

        // 检查返回的报文
        ResponseInfo[] infos = rh.getResp_info();
        // A missing or empty response info array counts as a network error, and only the first
        // entry's content is read.
        if (null == infos || infos.length == 0) {
            return resultNetworkError;
        }

        resp = (BindCarInfoRespNew) infos[0].getContent();

        if (resp == null) {
            return resultNetworkError;
        }

        // result_id 1 is a rejection whose detail is shown to the user, and result_id 0 is success
        // split by bindOp. Any other result_id, or a bindOp other than 0 or 1, falls through to
        // resultNetworkError.
        if (resp.getResult_id() == 1) {
            errorMessage = resp.getResult_detail();
            return resultError;
        } else
            if (resp.getResult_id() == 0 && CarInfoBean.bindOp == 0) {
                // 返回成功，并是绑定车辆
                CarDataNew carData = new CarDataNew();
                carData.setAdditional_data(CarInfoBean.addis);
                carData.setProvince(CarInfoBean.province);
                carData.setCity_char(CarInfoBean.cityChar);
                carData.setCar_number(CarInfoBean.carNumber);

                CarDataHolder.carData = carData;

                // Plugin mode 1 needs a TrafficCarInfo built from the additional data: "carIdNo"
                // fills the VIN, "engineNo" the engine, and any name ending in "numberType" the
                // number type, while other entries are ignored. A null data name would throw here.
                if (session.getCity().getPluginMode() == 1) {
                    TrafficCarInfo info = new TrafficCarInfo();
                    info.setTrafficCarNumber(new TrafficCarNumber(
                            CarInfoBean.province, CarInfoBean.cityChar,
                            CarInfoBean.carNumber));
                    for (AdditionalData addi : CarInfoBean.addis) {
                        if (addi.getData_name().equals("carIdNo")) {
                            info.setVin(addi.getData_value());
                        } else
                            if (addi.getData_name().equals("engineNo")) {
                                info.setEngine(addi.getData_value());
                            } else
                                if (addi.getData_name().endsWith("numberType")) {
                                    info.setNumberType(addi.getData_value());
                                }
                    }
                    CarInfoBean.info = info;
                    Map<String, String> param = new HashMap<String, String>();
                    // CarInfoBean.imageCode is passed on under the key "imagecode" in
                    // CarInfoBean.params.
                    param.put("imagecode", CarInfoBean.imageCode);
                    CarInfoBean.params = param;
                }

                CarInfoBean.isRefresh = true;

                if (CarInfoBean.isSave) {
                    CarInfo carInfo = new CarInfo();
                    // The stored key joins province, city character and car number, so "A", "B"
                    // and "12345" give "AB12345". The unbind branch deletes by the same
                    // concatenation, so the two must stay in step.
                    carInfo.setCarNum(CarInfoBean.province + CarInfoBean.cityChar
                            + CarInfoBean.carNumber);
                    carInfo.setDatas(CarInfoBean.addis);
                    carInfo.setCarNo(CarInfoBean.carNumber);
                    carInfo.setCityChar(CarInfoBean.cityChar);
                    carInfo.setProvince(CarInfoBean.province);
                    carInfo.setCarLocal(session.getCity()
                            .getCarLocation());
                    carInfo.setCarType(CarInfoBean.carType);
                    CarInfoDao carInfoDao = new CarInfoDao(context);
                    carInfoDao.save(carInfo);
                }
                return resultOpenList;
            } else
                if (resp.getResult_id() == 0 && CarInfoBean.bindOp == 1) {
                    // 返回成功，并是解绑车辆，删除数据库中的车辆
                    CarInfoDao carinfo = new CarInfoDao(context);
                    carinfo.deleteByCarNum(CarInfoBean.province
                            + CarInfoBean.cityChar + CarInfoBean.carNumber);
                    return resultDeleted;
                } else {
                    return resultNetworkError;
                }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return bindOrDeleteCar();
    }

    protected abstract void onCarDeleted();

    @Override
    protected void onPostExecute(Object result) {
        // The cast relies on doInBackground returning an Integer. The switch unboxes it, and the
        // codes are final ints so they can serve as case labels.
        Integer code = (Integer) result;
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        switch (code) {
            case resultNetworkError:
                Toast.makeText(context, R.string.network_error, 1000).show();
                break;
            case resultOpenList:
                Intent iv = new Intent(context, ViolationListActivity.class);
                context.startActivity(iv);
                break;
            case resultDeleted:
                // The subclass callback runs on the UI thread, before the success toast.
                onCarDeleted();
                Toast.makeText(context, R.string.suc_del, 1000).show();
                break;
            case resultError:
                Toast.makeText(context, errorMessage, 1000).show();
                break;
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog text follows the operation: the bind text for bindOp 0 and the delete text
        // for anything else.
        if (CarInfoBean.bindOp == 0) {
            progressDialog.setMessage(context.getResources().getString(
                    R.string.start_bind));
        } else {
            progressDialog.setMessage(context.getText(R.string.start_del));
        }
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(1);
        progressDialog.setCancelable(true);
        // If showing the dialog fails, the stack trace is printed and the task still runs.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPreExecute();
    }

}
