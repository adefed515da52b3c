/*
 * Opens the activity mapped to a tool-grid cell. It reads the cell's "mark", resolves it to an
 * Activity class through ActivityRouter and starts it with extra "mark" set to "tool". Offline,
 * only ViolationActivity, SettingActivity and HomeActivity open, and other targets show a toast.
 * After a start, the current screen finishes unless it is the target or HomeActivity, and the
 * shared selection flags mark only this position.
 */
package com.telveren.ecar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.config.ActivityRouter;
import com.telveren.ecar.ad2.NetworkUtil;

import java.util.Map;

/**
 * 工具栏item OnClick监听
 * */
final class ToolItemClickListener implements View.OnClickListener {
    private int position;
    
    final ToolGridAdapter adapter;
    
    public ToolItemClickListener(ToolGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public final void onClick(View view) {
        
            // 获得Tool主Activity
        	Activity activity = ((Activity) this.adapter.context);
            // 跳转到相应的Activity
        	ActivityRouter.getInstance();
        	// ToolGridAdapter stored "mark" as an Integer; the home cell's mark is 0.
        	int mark = (Integer) ((Map)this.adapter.items.get(this.position)).get("mark");
        	Class cls = ActivityRouter.getActivityClass(mark);
        	NetworkUtil.getInstance();
        	
        	if (NetworkUtil.isNetworkAvailable(this.adapter.context)) {
        		Intent i = new Intent();
                i.putExtra("mark", "tool");
                i.setClass(this.adapter.context, cls);
                activity.startActivity(i);
                // HomeActivity is never finished here, and neither is a screen that reopens
                // itself.
                if(activity.getClass() != cls && activity.getClass() != HomeActivity.class) {
                	activity.finish();
                }
                // 标记选中view
                for (int i2 = 0; i2 < this.adapter.selectedFlags.length; i2++) {
                    // 标记该视图的数据状态为选中
                    if (this.position == i2) {
                        this.adapter.selectedFlags[i2] = 1;
                    } else {
                        this.adapter.selectedFlags[i2] = 0;
                    }
                }
        	}else {
        		if (cls == ViolationActivity.class
						|| cls == SettingActivity.class
						|| cls == HomeActivity.class) {
					Intent i = new Intent();
	                i.putExtra("mark", "tool");
	                i.setClass(this.adapter.context, cls);
	                activity.startActivity(i);
	                if(activity.getClass() != cls && activity.getClass() != HomeActivity.class) {
	                	activity.finish();
	                }
	                // 标记选中view
	                for (int i2 = 0; i2 < this.adapter.selectedFlags.length; i2++) {
	                    // 标记该视图的数据状态为选中
	                    if (this.position == i2) {
	                        this.adapter.selectedFlags[i2] = 1;
	                    } else {
	                        this.adapter.selectedFlags[i2] = 0;
	                    }
	                }
				} else {
					Toast.makeText(this.adapter.context,
							R.string.nonet_unuse, 2000)
							.show();
				}
				
			}
        
    }

}
