package core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every call to the ad library's servers carries, unless the call set them.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header("os") == null) {
            builder.header("os", "1");
        }
        if (request.header("sdk-version") == null) {
            builder.header("sdk-version", "5.90.4-gbcy");
        }
        return chain.proceed(builder.build());
    }
}
