package org.kp.kpnetworking.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseRequestConfig implements Serializable {

	private String callTag;

	public enum RequestType {
		GET,
		POST,
		PUT,
		DELETE,
		DEFAULT,
		POST_ATTATCHMENT,
		PUT_ATTATCHMENT
	}

	/**
	 * Default for read, write and connect timeouts, in milliseconds: 10 * 1000 = 10000 ms.
	 */
	public static final int DEFAULT_TIMEOUT = 10 * 1000;
	public static final String OK_HTTP_CACHE_MAX_AGE_KEY = "Cache-Control: max-age";

	protected Map<String, String> mHeaders = new HashMap<>();
	protected Map<String, String> mParams = new HashMap<>();

	protected RequestType mRequestType;

	protected boolean mShouldCacheRequest = false;

	protected boolean mCanBeRetrievedViaCache = true;

	protected String mUrl;
	/**
	 * Also the value written into the max-age header while caching is on.
	 */
	protected long mCacheExpirationInterval = 60*60; // seconds for 1 hour

	protected int mReadTimeout = DEFAULT_TIMEOUT;
	protected int mWriteTimeout = DEFAULT_TIMEOUT;
	protected int mConnectTimeout = DEFAULT_TIMEOUT;

	private String mBody;

	/**
	 * The instanceof test sees the runtime class, so only AttachmentRequestConfig and its subclasses
	 * may carry either attachment type; anything else throws.
	 */
	public BaseRequestConfig(final RequestType requestType, final String url) {
		mRequestType = requestType;
		mUrl = url;

		// Attachment requests must be built through AttachmentRequestConfig
		if((mRequestType == RequestType.POST_ATTATCHMENT || mRequestType == RequestType.PUT_ATTATCHMENT)
				&& !(this instanceof AttachmentRequestConfig))
		{
			throw new IllegalArgumentException("If you wish to upload an attatchment you must extend AttachmentRequestConfig, not BaseRequestConfig");
		}
	}

	public long getCacheExpirationInterval() {
		return mCacheExpirationInterval;
	}

	/**
	 * Set's request caching expiration
	 *
	 * @param cacheExpirationInterval the expiration time in seconds (default is shown above)
	 */
	public void setCacheExpirationInterval(long cacheExpirationInterval) {
		mCacheExpirationInterval = cacheExpirationInterval;
		// The header mirrors the interval only while caching is on; otherwise the new value is
		// applied by the next setCaching(true).
		if (isCaching()) {
			updateHeader(OK_HTTP_CACHE_MAX_AGE_KEY, String.valueOf(mCacheExpirationInterval));
		}
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(final String url) {
		this.mUrl = url;
	}

	public Map<String, String> getHeaders() {
		// Returns the live map, so changes made by callers alter this config's headers.
		return mHeaders;
	}

	/**
	 * Add header to the request
	 * @param name String header name
	 * @param value String header value
	 */
	public void addHeader(String name, String value) {
		mHeaders.put(name, value);
	}

	/**
	 * Replaces the existing header with new value. If doesn't exist it will be put in the map
	 *
	 * @param name the header param
	 * @param value value to be replaced
	 */
	public void updateHeader(String name, String value) {
		// Leaves exactly one entry for name, whether or not it existed before.
		mHeaders.remove(name);
		mHeaders.put(name, value);
	}

	/**
	 * Deletes the header from the headers list
	 *
	 * @param name header name
	 */
	public void deleteHeader(String name) {
		mHeaders.remove(name);
	}

	public Map<String, String> getParams() {
		// Returns the live map, so changes made by callers alter this config's params.
		return mParams;
	}

	public void addParam(String key, String value) {
		mParams.put(key, value);
	}

	public RequestType getRequestType() {
		return mRequestType;
	}

	public boolean isCaching() {
		return mShouldCacheRequest;
	}

	/**
	 * Turns request caching on or off, adding or removing the max-age header to match.
	 *
	 * @param useCacheOnFirst whether the request should be cached
	 */
	public void setCaching(boolean useCacheOnFirst) {
		mShouldCacheRequest = useCacheOnFirst;

		if(useCacheOnFirst)
		{
			// Writes the interval as it is now; it stays in sync only through
			// setCacheExpirationInterval while caching remains on.
			addHeader(OK_HTTP_CACHE_MAX_AGE_KEY, String.valueOf(mCacheExpirationInterval));
		}
		else{
			// Removing on false keeps the max-age header from outliving caching.
			deleteHeader(OK_HTTP_CACHE_MAX_AGE_KEY);
		}
	}

	public boolean canBeRetrievedViaCache()
	{
		return mCanBeRetrievedViaCache;
	}

	public void setCanBeRetrievedViaCache(boolean canBeRetrievedViaCache) {
		mCanBeRetrievedViaCache = canBeRetrievedViaCache;
	}


	public int getReadTimeout() {
		return mReadTimeout;
	}

	public int getWriteTimeout() {
		return mWriteTimeout;
	}

	public int getConnectTimeout() {
		return mConnectTimeout;
	}

	public String getBody() {
		return mBody;
	}

	public void setBody(String body) {
		mBody = body;
	}

	public void setReadTimeout(final int readTimeoutInMilliseconds) {
		mReadTimeout = readTimeoutInMilliseconds;
	}

	public void setWriteTimeout(final int writeTimeoutInMilliseconds) {
		mWriteTimeout = writeTimeoutInMilliseconds;
	}

	public void setConnectTimeout(final int connectTimeoutInMilliseconds) {
		mConnectTimeout = connectTimeoutInMilliseconds;
	}

	public boolean hasDefaultTimeout() {
		// True only if all three equal 10000 ms, including values explicitly set back to it.
		return mReadTimeout == DEFAULT_TIMEOUT &&
				mWriteTimeout == DEFAULT_TIMEOUT &&
				mConnectTimeout == DEFAULT_TIMEOUT;
	}

	public String getCallTag() {
		return callTag;
	}

	public void setCallTag(final String callTag) {
		this.callTag = callTag;
	}
}
