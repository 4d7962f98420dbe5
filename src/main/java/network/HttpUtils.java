package network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.pharmacy.locator.AppUtils;

public final class HttpUtils {
	public static boolean listContainsSubstring(String substring,
			ArrayList<String> list) {
		// An empty list gives false; a null list or element throws.
		for (int i = 0; i < list.size(); i++) {
			list.get(i).toString();
			if (list.get(i).contains(substring))
				return true;
		}
		return false;
	}

	/**
	 * Synchronized on the class, so only one stream is read at a time across all callers.
	 */
	public static synchronized String readStream(InputStream in)
	{
		String output = "";
		     try {
		         // ISO-8859-1 maps each byte to one char, so no byte sequence fails to decode.
		         BufferedReader reader = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
		         StringBuffer total = new StringBuffer();
		         String line;
		         while ((line = reader.readLine()) != null)
		         {
		             // Every line, including the last, gets "\n", e.g. "a\r\nb" becomes "a\nb\n".
		             total.append(line + "\n");
		         }
		         output = total.toString();
		     }
		     catch(UnsupportedEncodingException e)
		     {
		         AppUtils.logDebug(e.getMessage());
		     }
		     catch(Exception e)
		     {
		         // On any read failure the partial text is discarded and "" is returned.
		         AppUtils.logDebug(e.getMessage());
		     }
		     finally
		     {
		         try {
		        	 // The stream is closed on every path, so callers must not reuse it.
		        	 in.close();
		         }catch(Exception e)
			     {
			         AppUtils.logDebug(e.getMessage());
			     }

		     }
		     return output;
	}

	/**
	 * Reads the "buildEnv" meta-data value from the AndroidManifest.
	 *
	 * @return the value, or null if it could not be read
	 */
	public static String readBuildEnv(Context context) {
		String value = null;
		try {
			ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(
					context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);

			value = applicationInfo.metaData.getString("buildEnv");
			AppUtils.logWarning("buildEnv from manifest : " + value);
		} catch (PackageManager.NameNotFoundException e) {
			AppUtils.logDebug("Failed to load meta-data, NameNotFound: " + e.getMessage());
		} catch (NullPointerException e) {
			AppUtils.logDebug("Failed to load meta-data, NullPointer: " + e.getMessage());
		}

		return value;
	}

}
