/*
 * Gathers device and configuration data: a plain HTTP fetch, a subscriber-id lookup with
 * reflective fallbacks, an operator test, and a channel string read from a packaged resource or
 * from config.txt in assets. getPhoneParam ties these together: it calls getImsi, isMobileOperator
 * and getXmlFile and reads config.txt into a five-slot array. Most failures are caught and
 * replaced by default strings, and no state is kept between calls.
 */
package com.garlatec.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class UtilTools
{
	/**
	 * Sends a GET to the URL built from the parts and returns only the last line of the body. It
	 * returns null when the body is empty or an IOException occurs, which HttpURLConnection throws
	 * from getInputStream for error statuses such as 404. Only a 20 second connect timeout is set.
	 */
	public static String GetData(String protocol, String host, int port, String file, int inputStreamType) 
	{
    	String resultData = null;
	    InputStream iptInputStream = null;
	    HttpURLConnection urlConn = null;
		InputStreamReader reader = null;
		
		try 
		{
		    URL url1 = new URL(protocol, host, port, file);
		    System.out.println("----------------url===" + url1);

			if (url1 != null) 
			{
    			urlConn = (HttpURLConnection) url1.openConnection();
    			urlConn.setConnectTimeout(20 * 1000);
    			
    			// getResponseCode sends the request; its value is only logged, not checked.
    			int i = urlConn.getResponseCode();
    			Log.v("GetData", "-状态码为==" + i);
    			
    			System.out.println("----------------resultData000===" + resultData);
    			iptInputStream = urlConn.getInputStream();
    			reader = new InputStreamReader(iptInputStream);
    	        if(reader != null)
    	        {
    	            BufferedReader buffer = new BufferedReader(reader);
    	            String line;
    	            // only the last line of the response is kept
    	            while((line = buffer.readLine()) != null)
    	            {
    	                resultData = line;
    	            }
    	            
    	            System.out.println("----------------resultData222===" + resultData);
    	        }
    		}
    		
		} 
		catch (IOException ioe) 
		{
			System.out.println("----------------resultData111===" + resultData);
			Log.v("GetData", "-数据获取有误==");
			ioe.printStackTrace();
		}
		finally
		{		     
		     // Runs in finally so the stream and connection are released on success and on
		     // IOException alike.
		     if(iptInputStream != null)
		     {
		    	 try 
		    	 {
		    		 iptInputStream.close();
				} 
		    	 catch (IOException e) 
				{
					e.printStackTrace();
				}
		     }
		     
    		if(urlConn != null)
    		{
    			urlConn.disconnect();
    		}
    		
    		if(reader != null)
    		{
    			try 
    			{
					reader.close();
				} 
    			catch (IOException e) 
				{
					e.printStackTrace();
				}
    		}
		}
		return resultData;
	}
	
	/**
	 * Never returns null. Each step runs only while the id is still null or empty:
	 * getSubscriberId, then a reflective getSubscriberIdGemini(1), then the TelephonyManager named
	 * by PhoneFactory for index 1, then a reflective getSimSerialNumber(1). If all of them fail,
	 * or anything outside those tries throws, it returns "000000".
	 */
	public static String getImsi(Context context) 
	{
		try 
		{
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String tm_subscriberId = tm.getSubscriberId();
			Class<?>[] cArgs = new Class[1];
			cArgs[0] = int.class;
			Integer simId = new Integer(1);
			if (tm_subscriberId == null || "".equals(tm_subscriberId)) 
			{
				try
				{
					// getDeclaredMethod finds only methods declared on the runtime
					// TelephonyManager class itself; setAccessible lets a non-public one be
					// invoked.
					Method method = tm.getClass().getDeclaredMethod(
							"getSubscriberIdGemini", cArgs);
					method.setAccessible(true);
					tm_subscriberId = (String) method.invoke(tm, simId);
				}catch (Exception e) 
				{
					tm_subscriberId = null;
				}
			}
			if (tm_subscriberId == null || "".equals(tm_subscriberId)) 
			{
				Class<?> mPhoneFactoryClass = null;
				String spreadTmService = null;
				try 
				{
					mPhoneFactoryClass = Class.forName("com.android.internal.telephony.PhoneFactory");
					Method mPhoneFactoryMethod_getServiceName = mPhoneFactoryClass.getMethod("getServiceName", String.class, int.class);
					spreadTmService = (String) mPhoneFactoryMethod_getServiceName.invoke(mPhoneFactoryClass, Context.TELEPHONY_SERVICE, 1);
					TelephonyManager tm1 = (TelephonyManager) context.getSystemService(spreadTmService);
					tm_subscriberId = tm1.getSubscriberId();
				} catch (Exception e1) 
				{
					tm_subscriberId = null;
				}
			}
			if (tm_subscriberId == null || "".equals(tm_subscriberId)) 
			{
				try 
				{
					Method method2 = tm.getClass().getDeclaredMethod(
							"getSimSerialNumber", cArgs);
					method2.setAccessible(true);
					tm_subscriberId = (String) method2.invoke(tm, simId);
				} catch (Exception e) 
				{
					tm_subscriberId = null;
				}
			}
			if (tm_subscriberId == null || "".equals(tm_subscriberId)) 
			{
				return "000000";
			} 
			return tm_subscriberId;
		} 
		catch (Exception e) 
		{
			return "000000";
		}
	}

	/**
	 * Slot 0 gets the subscriber id, 1 the channel from getXmlFile, 2 the second dash-separated
	 * part of config.txt's sgparam, 3 serviceId, and 4 an operator code; for example, sgparam
	 * "111-222" gives slot 2 "222". An IOException on config.txt leaves slots 1 to 3 null, while a
	 * missing sgparam, or one without a dash, throws an unchecked exception to the caller.
	 */
	public static String[] getPhoneParam(Context context) 
	{
		String[] param = new String[5];

		// 获取IMSI
		String imsi = UtilTools.getImsi(context);
		// An id matching none of these branches, such as "000000" on a non-matching SIM, leaves
		// slot 4 null.
		if (imsi == null) 
		{
			param[4] = "0";
		} 
		else if (isMobileOperator(context)) 
		{
			param[4] = "1";
		} 
		else if (imsi.startsWith("46001")) 
		{
			param[4] = "2";
		} 
		else if (imsi.startsWith("46003") || imsi.startsWith("46099")) 
		{
			param[4] = "3";
		}

		// 读取config.txt
		Properties properties = new Properties();
		try 
		{
			// 将IMSI写入到字符串数组的第一个元素内
			param[0] = UtilTools.getImsi(context);

			InputStream config = context.getResources().getAssets().open("config.txt");
			properties.load(config);
			config.close();
			// 将serviceId写入到字符串数组的第四个元素内
			param[3] = properties.getProperty("serviceId");

			// 读取计费代码
			String payCode = properties.getProperty("sgparam");
			String[] charge = payCode.split("-");

			// 读取mmiap
			try 
			{
				// getXmlFile catches its own errors, so this catch sees only unchecked exceptions
				// from its config.txt fallback.
				param[1] = UtilTools.getXmlFile(context, "mmiap.xml");
			} 
			catch (Exception e) 
			{
				// 未读取到mmiap，用默认值填入
				param[1] = "00000";
				e.printStackTrace();
			}

			param[2] = charge[1];
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return param;
	}

	/** 判断是否为移动运营商 */
	public static boolean isMobileOperator(Context context) 
	{
		// Any exception is caught and leaves the result false, including substring failing on a
		// SIM serial shorter than six characters.
		boolean flag = false;
		try 
		{
			TelephonyManager localTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperator = localTelephonyManager.getSimOperator();
			String simno = localTelephonyManager.getSimSerialNumber();
			if (simno != null && simno.trim().length() > 0) 
			{
				simno = simno.substring(0, 6);
			}
			// True when the SIM operator is one of the three codes or the serial's first six
			// characters equal the listed prefix.
			if ("46000".equals(simOperator) || "46002".equals(simOperator)
					|| "46007".equals(simOperator) || "898600".equals(simno))
				flag = true;
		} 
		catch (Exception localException) 
		{
			localException.printStackTrace();
		}
		return flag;
	}

	/**
	 * Reads the named resource through the class loader of the context's class, not from assets,
	 * and returns the text between the first <channel> and </channel>. A missing resource or
	 * missing tags make this throw. It then falls back to the first dash-separated part of
	 * sgparam, or to a fixed default when config.txt cannot be read.
	 */
	public static String getXmlFile(Context context, String ConfigFile)
	{
		String channelid = null;
		try 
		{
			InputStream isInputStream = context.getClass().getClassLoader().getResourceAsStream(ConfigFile);
			String string = InputStreamTOString(isInputStream);
			isInputStream.close();
			channelid = string.subSequence(string.indexOf("<channel>") + "<channel>".length(),string.indexOf("</channel>")).toString();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			try {
				Properties properties = new Properties();
				InputStream config = context.getResources().getAssets().open(
						"config.txt");
				properties.load(config);
				config.close();
				// 读取计费代码
				String payCode = properties.getProperty("sgparam");
				String[] charge = payCode.split("-");
				channelid = charge[0];
			} catch (IOException ioex) {
				ioex.printStackTrace();
				channelid = "2200111210";
			}
		}
		return channelid;

	}

	/**
	 * 将一个指定的输入流InputStream以字符串返回
	 * 
	 * @param inStream
	 *            输入流InputStream
	 * @return 从指定的输入流InputStream读取的字符串
	 */
	public static String InputStreamTOString(InputStream inStream)
			throws Exception 
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int count = -1;
		// read returns -1 only at end of stream, and exactly count bytes are copied each pass, so
		// short reads are kept intact.
		while ((count = inStream.read(buffer, 0, BUFFER_SIZE)) != -1) 
		{
			bos.write(buffer, 0, count);
		}
		// ISO-8859-1 maps every byte to one char, so decoding never fails. Multi-byte text comes
		// out as separate chars, but ASCII tags are still found. The caller closes the stream.
		return new String(bos.toByteArray(), "ISO-8859-1");
	}

	// 每次读取的数据量
	static final int BUFFER_SIZE = 4096;
}
