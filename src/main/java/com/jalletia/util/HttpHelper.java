/*
 * Sends GET or POST requests with form parameters through one shared Apache HttpClient and returns
 * the body as text or as a jsoup Document. sendRequest builds and runs the request and hands back
 * the entity only for status 200. post, get and fetchDocument turn that entity into text and
 * return null on any failure, which is logged rather than thrown. The client is created lazily on
 * first use and then reused by every call.
 */
package com.jalletia.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;

import com.jalletia.base.AppContext;
import org.jsoup.nodes.Document;

/**<br>
 * <b>功能</b>：处理http连接，发送请求和解析html<br>
 */
public class HttpHelper {
	/**
	 * Encodes request parameters, and decodes response bodies whose Content-Type names no charset.
	 */
	private static final String DEFAULT_CHARSET="UTF-8";
	/**
	 * Shared by all threads; set once, by getHttpClient.
	 */
	private static HttpClient client;
	/**
	 * synchronized so concurrent first calls create only one client, and the thread-safe
	 * connection manager lets that client serve requests in parallel. Timeouts are 1 s to get a
	 * pooled connection, 2 s to connect and 4 s of socket silence. Only the http scheme is
	 * registered, with 80 as its default port.
	 */
	public static synchronized HttpClient getHttpClient() {
		if (client == null) {
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpProtocolParams.setUseExpectContinue(params, true);
			ConnManagerParams.setTimeout(params, 1000);
			HttpConnectionParams.setConnectionTimeout(params, 2000);
			HttpConnectionParams.setSoTimeout(params, 4000);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, schemeRegistry);

			client = new DefaultHttpClient(ccm, params);
		}
		return client;
	}
	
	/**
	 * For POST, params become a form-encoded body. For GET they are added as a query string, with
	 * "?" only when there is at least one parameter, so {q="a b"} turns url into url?q=a+b. The
	 * browser-like User-Agent and Accept headers are set on GET only.
	 */
	private static HttpUriRequest buildRequest(String url,List<NameValuePair> params,boolean post) throws UnsupportedEncodingException{
		HttpUriRequest r=null;
		if(post){
			HttpPost httppost = new HttpPost(url);
			r=httppost;
			httppost.setEntity(new UrlEncodedFormEntity(params, DEFAULT_CHARSET));
		}else{
			if(params.size() != 0)
				url += "?";
			String paramStr = null;
			paramStr = URLEncodedUtils.format(params, DEFAULT_CHARSET);
			url += paramStr;
			HttpGet httpget = new HttpGet(url);
			r=httpget;
			httpget.setHeader("User-Agent",
					"Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.1 (KHTML, like Gecko) Chrome/21.0.1180.79 Safari/537.1");
			httpget.setHeader("Accept",
					"text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		}
		
		return r;
	}
	
	/**
	 * A null map means no parameters. Returns the entity only for status 200; any other status, or
	 * an encoding, protocol or I/O error, gives null after logging. The caller must read the
	 * returned entity fully, as entityToString does, so that its pooled connection is released.
	 */
	public static HttpEntity sendRequest(String url,HashMap<String,String> params,boolean post){
		HttpEntity he = null;
		try {
			// HashMap order is undefined, so the order of parameters in the query or body is not
			// fixed.
			List<NameValuePair> l=new ArrayList<NameValuePair>();
			if (params != null)
				for (Map.Entry<String, String> s : params.entrySet()) {
					l.add(new BasicNameValuePair(s.getKey(), s.getValue()));
				}
			HttpUriRequest request=buildRequest(url,l,post);
			
			HttpClient httpclient = getHttpClient();
			HttpResponse response = httpclient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				ResourceUtils.logError("failed to parse http response(" + url
						+ "), status code = " + statusCode);
				// The refused body is read off, so that its connection goes back to the pool.
				EntityUtils.consume(response.getEntity());
			} else {
				he = response.getEntity();
			}
		} catch (UnsupportedEncodingException e) {
			ResourceUtils.logWarning(e.getMessage());
		} catch (ClientProtocolException e) {
			ResourceUtils.logWarning(e.getMessage());
		} catch (IOException e) {
			ResourceUtils.logError("failed to sendRequest to " + url);
		}
		return he;
	}
	
	
	/**
	 * EntityUtils.toString uses the charset from the response's Content-Type if present, otherwise
	 * UTF-8. A null entity or a read failure gives null.
	 */
	private static String entityToString(HttpEntity he) {
		String rst = null;
		if (he != null) {
			try {
				rst = EntityUtils.toString(he, DEFAULT_CHARSET);
			} catch (ParseException e) {
				ResourceUtils.logException(AppContext.getContext(), e);
			} catch (IOException e) {
				ResourceUtils.logException(AppContext.getContext(), e);
			}
		}
		return rst;
	}
	
	public static String post(String url,HashMap<String,String> params){
		return entityToString(sendRequest( url, params, true));
	}
	
	public static String get(String url,HashMap<String,String> params){
		return entityToString(sendRequest(url, params, false));
	}
	
	/**
	 * Runs a GET without parameters and parses the HTML with jsoup, or returns null when the
	 * request or read fails. No base URI is given, so relative links are not made absolute.
	 */
	public static Document fetchDocument(String url) {
		String content = get(url, null);
		return content != null ? Jsoup.parse(content) : null;
	}
	
	
}
