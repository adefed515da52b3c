/*
 * Saves or deletes one car shop through CarShopDao in the background, then shows the matching
 * message as a toast and calls onSaveFinished on the UI thread. The first execute argument picks
 * the action: 1 saves and 2 deletes.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.dao.CarShopDao;
import com.telveren.ecar.http.bean.CarShop;

public abstract class CarShopSaveTask extends AsyncTask {

    private Context context;
    private CarShop carShop;

    public CarShopSaveTask(Context context, CarShop carShop) {
        this.context = context;
        this.carShop = carShop;
    }

    @Override
    protected Object doInBackground(Object... params) {

        CarShopDao dao = new CarShopDao(context);

        // params[0] must be an Integer. Any value other than 1 or 2 changes nothing and returns an
        // empty message, which is still shown as a toast.
        Integer type = (Integer) params[0];

        String msg = "";
        switch (type) {
            case 1:
                // save
                dao.save(carShop);
                msg = context.getString(R.string.saved);
                break;
            case 2:
                // delete
                dao.deleteByShopId(carShop.getCar_shop_id().intValue());
                msg = context.getString(R.string.del_save);
                break;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Object result) {
        String msg = (String) result;
        Toast.makeText(context, msg, 1000).show();
        onSaveFinished();
        super.onPostExecute(msg);
    }

    protected abstract void onSaveFinished();
}
