/*
 * Wraps HTTP access for the app. get and post return the response body as a string, and download
 * saves a URL to a file while reporting progress to a listener. get and post both send
 * App.UserAgent and the cookies held by LCookieManager. They return null unless the server answers
 * 200 and no exception occurs. All three calls block until the transfer ends, so they belong off
 * Android's main thread, where network access throws.
 */
package com.brivilio.crmb;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.wink.json4j.JSONObject;

public class DataRequest
{
	/**
	 * Used only to reach the LCookieManager instance.
	 */
	private Context mContext;
	
	public DataRequest(Context context)
	{
		mContext = context;
	}
	
	public String get(String url)
	{
		String result = null;
		try
		{
			HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
            httpConnection.setRequestMethod("GET");
            // Connecting may take up to 2 s and each read up to 5 s. A time-out raises an
            // exception, which is caught, and get returns null.
            httpConnection.setConnectTimeout(2000);
            httpConnection.setReadTimeout(5000);
            
            //设置UserAgent
            httpConnection.addRequestProperty("User-Agent", App.UserAgent);
            
            //设置Cookie
            setCookies(httpConnection);

            httpConnection.connect();
            if (httpConnection.getResponseCode() == HttpStatus.SC_OK)
            {
            	InputStream inStream = httpConnection.getInputStream();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len = 0;
                // Reads 4096-byte chunks until the end of the stream.
                while ((len = inStream.read(buffer)) != -1)
                {
                	outStream.write(buffer, 0, len);
                }
                outStream.close();
                inStream.close();
                // Decoded with the platform default charset.
                result = outStream.toString();
            }
            httpConnection.disconnect();
        }
		catch (Exception e)
		{
			e.printStackTrace();
        }
		return result;
	}

    /**
     * Sends every kept cookie in the one Cookie header, joined by "; "; none is set when none is
     * kept.
     */
    private void setCookies(HttpURLConnection httpConnection)
    {
        Map<String, ?> appCookies = LCookieManager.getInstance(mContext).getCookies();
        StringBuilder cookies = new StringBuilder();
        for (Map.Entry<String, ?> entry : appCookies.entrySet())
        {
        	// The header is set again on each pass, so its final value holds every cookie. Values
        	// "a=1" and "b=2" give "a=1; b=2".
        	cookies.append(cookies.length() > 0 ? "; " : "").append(entry.getValue().toString());
        	httpConnection.setRequestProperty("cookie", cookies.toString());
        }
    }

    /**
     * Example: {"q": "a b"} gives "q=a+b". Values are URL-encoded but keys are not, pairs are
     * joined by &, and empty params give "".
     */
    private String transformParas(JSONObject params)
    {
        StringBuffer content = new StringBuffer();

        Iterator<String> it = params.keys();
        while (it.hasNext())
        {
            String key = it.next();
            content.append(key)
                    .append("=")
                    .append(URLEncoder.encode(params.optString(key)))
                    .append("&");
        }
        // Drops the trailing & left by the loop.
        if(content.length() > 0)
        	content.deleteCharAt(content.length() - 1);
        
        return content.toString();
    }
	
	public String post(String url, JSONObject params)
	{
		String result = null;
        try
		{
            HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
            // No time-outs are set here, so the connection's defaults apply.
            httpConnection.setRequestMethod("POST");
            httpConnection.addRequestProperty("User-Agent", App.UserAgent);
            
            //设置Cookie
            setCookies(httpConnection);
            
            httpConnection.setDoOutput(true);
            httpConnection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            httpConnection.connect();
            // The body is written after connect; getResponseCode below then waits for the reply.
            OutputStream outputStream = httpConnection.getOutputStream();
            // Encoded with the platform default charset.
            outputStream.write(transformParas(params).getBytes());
            outputStream.flush();
            outputStream.close();

            if (httpConnection.getResponseCode() == HttpStatus.SC_OK)
            {
            	InputStream inStream = httpConnection.getInputStream();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len = 0;
                while ((len = inStream.read(buffer)) != -1)
                {
                	outStream.write(buffer, 0, len);
                }
                outStream.close();
                inStream.close();
                result = outStream.toString();
            }
            httpConnection.disconnect();
        }
		catch (Exception e)
		{
			e.printStackTrace();
        }
		return result;
	}
	
	/**
	 * Callbacks fire in order: onPreExecute, then onExecute with a percentage per chunk (2048 of
	 * 8192 bytes gives 25, none when the length is unknown), then onPostExecute(true), or
	 * onPostExecute(false) on a status other than 200 or on any exception.
	 * local must contain a separator, because its parent folders are created first.
	 */
	public void download(String url, String local, LDownloadListener listener)
	{
		listener.onPreExecute();
		HttpClient httpClient = new DefaultHttpClient();
        try
		{
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = httpClient.execute(httpGet);
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
            	throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
            // -1 when the server sends no length, which turns off progress reports below.
            long fileLength = response.getEntity().getContentLength();

            String localPath = local.substring(0, local.lastIndexOf(File.separator));
            File file = new File(localPath);  
            if(!file.exists())file.mkdirs();
			OutputStream output = new FileOutputStream(local);
        
            byte[] buffer = new byte[4096];
            long total = 0;
            int count;
            InputStream input = response.getEntity().getContent();
            while ((count = input.read(buffer)) != -1)
	        {
                total += count;
                if (fileLength > 0)
                	listener.onExecute((int)(total * 100 / fileLength));
                output.write(buffer, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            // Connections are released here on success and in the catch on failure.
            httpClient.getConnectionManager().shutdown();
            listener.onPostExecute(true);
        }
		catch (Exception e)
		{
			httpClient.getConnectionManager().shutdown();
            listener.onPostExecute(false);
        }
    }
}
