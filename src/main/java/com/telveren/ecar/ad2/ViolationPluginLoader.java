/*
 * Loads the selected city's violation plugin jar through a DexClassLoader and returns its factory,
 * or null when the plugin must first be fetched. A missing jar, a factory that cannot be built, or
 * a plugin version that differs from the city's expected version all take the same path. If the
 * network is down it shows a toast; otherwise it shows a download dialog for the city's plugin
 * URL, jar name and size.
 */
package com.telveren.ecar.ad2;

import android.content.Context;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.bean.PluginPaths;
import com.telveren.ecar.http.bean.SelectedCity;
import com.telveren.ecar.network.NetworkUtil;
import com.telveren.ecar.plugins.violation.base.ViolationFactory;
import com.telveren.ecar.ui.PluginDownloadView;

import dalvik.system.DexClassLoader;

import java.io.File;

public final class ViolationPluginLoader {
	public static ViolationFactory loadFactory(Context context){
		ViolationFactory fac = null;
		SessionBean sb = SessionHelper.getSessionBean(context);
		SelectedCity city = sb.getCity();
		
		// 尝试加载插件
		File file = new File(PluginPaths.pluginDir + city.getPluginJar());
		// The download dialog is only shown here; the caller gets null now and has to call again
		// once the jar has been saved.
		if(file.exists() == false){
			if(NetworkUtil.isNetworkAvailable(context) != true) {
				Toast.makeText(context, R.string.network_error, 1000).show();
				return null;
			}
			
			PluginDownloadView view = new PluginDownloadView(context, city.getPluginUrl(), city.getPluginJar(), city.getPluginSize());
			view.setDesc(R.string.plugin_updating);
			view.show();
			return null;
		}
		
		// 加载插件 jar
		try {
			// The plugin directory also serves as the optimized-dex output directory. The app's
			// own class loader is the parent, so shared types such as ViolationFactory resolve to
			// one class.
			DexClassLoader loader = new DexClassLoader(file.getAbsolutePath(), PluginPaths.pluginDir, null, context.getClassLoader());
			fac = new ViolationFactory(city.getPluginClass(), loader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 检查版本信息；插件无法加载时同样重新下载
		if(fac == null || fac.getPluginVersion() != Long.parseLong(sb.getCity().getPluginVersionUid())){
			if(NetworkUtil.isNetworkAvailable(context) != true) {
				Toast.makeText(context, R.string.network_error, 1000).show();
				return null;
			}
			
			PluginDownloadView view = new PluginDownloadView(context, city.getPluginUrl(), city.getPluginJar(), city.getPluginSize());
			view.setDesc(R.string.plugin_updating);
			view.show();
			return null;
		}
		
		return fac;
	}
}
