/*
 * Downloads one image in the background and saves it under PathBean.imgPath, then hands the saved
 * file to a subclass on the UI thread. The first execute argument is the image URL and the second
 * is the file name to save it as. doInBackground returns a result code of 2 only when the whole
 * stream was written. It returns 1 when any step throws, external storage is not mounted, or the
 * name resolves outside the image folder. onPostExecute calls onImageDownloaded only for code 2.
 * The imageFile field carries the saved file from the background step to the UI-thread callback.
 */
package com.telveren.ecar.ad;

import android.os.AsyncTask;
import android.os.Environment;

import com.telveren.ecar.http.bean.PathBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class AdImageDownloadTask extends AsyncTask<String, Void, Integer>{

	/**
	 * First holds the image directory, then the target file; only the value set for code 2 reaches
	 * onImageDownloaded.
	 */
	private File imageFile;
	protected abstract void onImageDownloaded(File imgFile);
	
	@Override
	protected Integer doInBackground(String... params) {
	      int result = 0;
	      InputStream in = null;
	      FileOutputStream out = null;
	      String url = params[0]; 
	      try {
		     HttpURLConnection conn  = (HttpURLConnection) (new URL(url)).openConnection();
		     in = conn.getInputStream();
		     
		     //保存文件到cache
		     result = 1;
		     if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
       	    	 return result;
             }
		     imageFile = new File(PathBean.imgPath);
		     if(!imageFile.exists()){
		    	 imageFile.mkdirs();
		     };
		     imageFile  = new File(PathBean.imgPath + params[1]);
		     // Blocks names such as "../x.jpg" from writing outside the image directory.
		     if (!isInsideFolder(new File(PathBean.imgPath), imageFile)) {
		    	 return result;
		     }
	         out = new FileOutputStream(imageFile );
	         byte buf[] = new byte[4096];
	         int read;
	         // Copies in 4096-byte chunks until read returns -1 at end of stream.
	         while (true)
	         {
	           if ((read = in.read(buf)) == -1)
	              break;
	           out.write(buf, 0, read);
	         }
	         result = 2;
	      } catch (Exception e) {
	    	  result = 1;
	      }finally{
	          try{
	          	if(in!=null){
	          		in.close();
	          	}
	          }catch(IOException ex){
	          	ex.printStackTrace();
	          }
	          try{
	          	if(out!=null){
	          		out.close();
	          	}
	          }catch(IOException ex){
	          	ex.printStackTrace();
	          }
	      }
	      return result;
	}
	
	/**
	 * Compares canonical paths, so "." and ".." segments are resolved first. The trailing
	 * separator keeps a sibling such as "/img2/a.jpg" from passing as inside "/img".
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String folderPath = folder.getCanonicalPath();
		if (!folderPath.endsWith(File.separator)) {
			folderPath = folderPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(folderPath);
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		switch(result){
			case 2:
				onImageDownloaded(imageFile);
				break;
			default :;
		}
		super.onPostExecute(result);
	}
}
