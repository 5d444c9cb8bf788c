/*
 * A loader whose connect and read timeouts come from timeoutConfig when it is set. Otherwise
 * connecting falls back to 8000 and reading to the superclass value.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public class TimeoutAwareLoader extends ConfigurableLoader<LoaderEvent>{

	/**
	 * May be null. It is read on every timeout query, so a value assigned after construction
	 * applies to later calls.
	 */
	public TimeoutSettings timeoutConfig;

	public TimeoutAwareLoader(Context context, LoaderRequest request, LoaderListener listener, LoaderConfig
			loaderConfig) throws IOException {
		super(context, request, listener, loaderConfig, 100);
	}

	@Override
	public int getConnectTimeout() {
		if(timeoutConfig==null){
			return 8000;
		}
		return timeoutConfig.connectTimeout;
	}

	@Override
	public int getReadTimeout() {
		if(timeoutConfig==null){
			return super.getReadTimeout();
		}
		return timeoutConfig.readTimeout;
	}

}
