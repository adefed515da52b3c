/*
 * Clears cached data in the background by saving a null session and deleting
 * StorageConfig.dataDirectory, then reports the outcome on the UI thread. On success it shows a
 * toast, launches WelcomeActivity through ActivityNavigator and kills the current process, so
 * in-memory state is dropped. On failure it only shows a toast. The progress dialog created in
 * onPreExecute is cancelled in onPostExecute.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.app.ActivityNavigator;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.common.StorageConfig;
import com.telveren.ecar.network.CacheUtils;

public final class ClearCacheTask extends AsyncTask {
    private ProgressDialog pd;

    private Activity activity;

    private final Integer successFlag = 1;

    private final Integer failFlag = 0;

    public ClearCacheTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {

        // The session is cleared before the deletion, so it is gone even when deleting the
        // directory fails.
        SessionHelper.saveSessionBean(activity, null);

        if (CacheUtils.deleteDirectory(StorageConfig.dataDirectory)) {
            return successFlag;
        } else {
            return failFlag;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        Integer code = (Integer) result;
        super.onPostExecute(result);
        // 清除进度条
        pd.cancel();
        // equals compares the values of the boxed flags rather than their references.
        if (code.equals(successFlag)) {
            Toast.makeText(activity, R.string.cache_clear, Toast.LENGTH_SHORT)
                    .show();
            // 退出当前应用程序
            Intent intent = new Intent(activity, WelcomeActivity.class);
            ActivityNavigator.launch(activity, intent);
            // Ends this process right after the launch request, so nothing that follows in this
            // process runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            Toast.makeText(activity, R.string.cache_not_clear,
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pd = new ProgressDialog(activity);
        pd.setTitle("清除缓存");
        pd.setMessage("正在清除缓存，请稍后！");
        pd.show();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // The cast needs publishProgress to receive a String[] array, and this class never calls
        // publishProgress itself.
        String[] msg = (String[]) values;
        super.onProgressUpdate(values);
        pd.setMessage(msg[0]);
    }
}
