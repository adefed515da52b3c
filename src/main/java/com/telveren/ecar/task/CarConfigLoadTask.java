/*
 * Loads a city's car-query configuration from the local dictionary and key-value stores into the
 * session's city bean, and builds a list of numeric view-status codes for the caller's input
 * fields. doInBackground fills the city bean on a worker thread and saves the session.
 * onPostExecute may add code 7 when the violation plugin's step() is 1, stores the list in the
 * session, saves again, and passes the list to the subclass through onViewStatusLoaded. Codes 1,
 * 2, 3, 5 and 6 are added when the carNumber, carIdNo, engineNo, idcardNo and regcardNo entries
 * appear, and 4 when a car-type mapping exists.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;

import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.DictionaryQuery;
import com.telveren.ecar.dao.KeyValueQuery;
import com.telveren.ecar.ad2.ViolationPluginLoader;
import com.telveren.ecar.plugins.violation.base.ViolationFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CarConfigLoadTask extends AsyncTask {

    private Context context;

    private SessionBean session;

    /**
     * Starts empty for each task instance, so a task object builds the list for one run only.
     */
    private List viewStatuses;

    public CarConfigLoadTask(Context context) {
        this.context = context;
        this.session = SessionHelper.getSessionBean(context);
        this.viewStatuses = new ArrayList();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast works only when the varargs array itself is a String[], for example execute(new
        // String[] { city }); passing a bare String creates an Object[] and the cast throws.
        String city = ((String[]) params)[0];
        List dictionary = DictionaryQuery.getDataDictionary(context,city);
        List dataMap = KeyValueQuery.getDataMap(context, city);
        // Only the first key-value entry sets the car type: its map_value becomes the display type
        // and its map_key the value. Code 4 is added before the loop, so it comes before every
        // field code.
        if (dataMap.size() > 0) {
            viewStatuses.add(Integer.valueOf(4));
            session.getCity().setCarType((String) ((Map) dataMap.get(0)).get("map_value"));
            session.getCity().setCarTypeValue(
                    (String) ((Map) dataMap.get(0)).get("map_key"));
        }
        // The lengths are reset to 0 so that a city whose dictionary has no length entry does not
        // keep another city's limit.
        session.getCity().setCarIdLen(0);
        session.getCity().setEngineLen(0);
        session.getCity().setIdcardNoLen(0);
        session.getCity().setRegcardNoLen(0);

        // Each row is checked against the keys in this order, and only the first key that matches
        // is used, so a row holding both "carNumber" and "carIdNo" sets only the car-number hint.
        // Codes follow dictionary order: carNumber and then engineNo rows give [1, 3], or [4, 1,
        // 3] with a car type.
        for (Iterator iterator = dictionary.iterator(); iterator.hasNext();) {
            Map data = (Map) iterator.next();
            if (data.containsKey("carNumber")) {
                viewStatuses.add(Integer.valueOf(1));
                session.getCity().setCarNumHint(
                        (String) data.get("carNumber"));
            } else if (data.containsKey("carIdNo")) {
                viewStatuses.add(Integer.valueOf(2));
                session.getCity().setCarIdNoHint(
                        (String) data.get("carIdNo"));
            } else if (data.containsKey("carIdNoLen")) {
                // Length and size values are stored as strings and parsed here, so a non-numeric
                // value throws NumberFormatException out of doInBackground.
                session.getCity()
                        .setCarIdLen(
                                Integer.parseInt((String) data.get("carIdNoLen")));
            } else if (data.containsKey("engineNo")) {
                viewStatuses.add(Integer.valueOf(3));
                session.getCity().setEngineNoHint(
                        (String) data.get("engineNo"));
            } else if (data.containsKey("engineNoLen")) {
                session.getCity()
                        .setEngineLen(
                                Integer.parseInt((String) data.get("engineNoLen")));
            } else if (data.containsKey("idcardNo")) {
                viewStatuses.add(Integer.valueOf(5));
                session.getCity().setIdCardHint(
                        (String) data.get("idcardNo"));
            } else if (data.containsKey("idcardNoLen")) {
                session.getCity()
                        .setIdcardNoLen(
                                Integer.parseInt((String) data.get("idcardNoLen")));
            } else if (data.containsKey("regcardNo")) {
                viewStatuses.add(Integer.valueOf(6));
                session.getCity().setRegcardNoHint(
                        (String) data.get("regcardNo"));
            } else if (data.containsKey("regcardNoLen")) {
                session.getCity()
                        .setRegcardNoLen(
                                Integer.parseInt((String) data.get("regcardNoLen")));
            } else if (data.containsKey("versionUid")) {
                session.getCity()
                        .setVersionUid((String) data.get("versionUid"));
            } else if (data.containsKey("pluginVersionUid")) {
                session.getCity().setPluginVersionUid(
                        (String) data.get("pluginVersionUid"));
            } else if (data.containsKey("pluginClass")) {
                session.getCity().setPluginClass(
                        (String) data.get("pluginClass"));
            } else if (data.containsKey("pluginJar")) {
                session.getCity().setPluginJar(
                        (String) data.get("pluginJar"));
            } else if (data.containsKey("baseVersion")) {
                session.getCity().setBaseVersion(
                        (String) data.get("baseVersion"));
            } else if (data.containsKey("pluginBaseSize")) {
                session.getCity().setPluginBaseSize(
                        Integer.parseInt((String) data.get("pluginBaseSize")));
            } else if (data.containsKey("pluginSize")) {
                session.getCity().setPluginSize(
                        Integer.parseInt((String) data.get("pluginSize")));
            } else if (data.containsKey("pluginUrl")) {
                session.getCity().setPluginUrl((String) data.get("pluginUrl"));
            }
        }
        // Saving here keeps the loaded settings even before onPostExecute adds the final status
        // list.
        SessionHelper.saveSessionBean(context, session);
        return null;
    }

    protected abstract void onViewStatusLoaded(List viewStatusList);

    @Override
    protected void onPostExecute(Object result) {
        // This runs on the UI thread, so the plugin factory is loaded on that thread.
        if (session.getCity().getPluginMode() == 1) {
            ViolationFactory factory = ViolationPluginLoader
                    .loadFactory(context);
            if (factory != null && factory.step() == 1) {
                // 如果支持model，并且支持预查询
                viewStatuses.add(Integer.valueOf(7));
            }
        } else if (context.getClass().getName()
                .equals(ViolationActivity.class.getName())) {
            // 不使用插件时，使查询可用
            ((ViolationActivity) context).setInquiryEnabled(true);
        }

        // The session is saved a second time so the stored list includes any code 7 added above.
        session.setViewStatus(viewStatuses);
        SessionHelper.saveSessionBean(context, session);

        // The subclass receives the same list object that was just stored in the session.
        onViewStatusLoaded(viewStatuses);

        super.onPostExecute(result);
    }
}
