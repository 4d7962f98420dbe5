/*
 * Source of ApiResponse values that keeps the call it was built from; AdapterSpec returns it when
 * no other flag applies.
 */
package app.converter;

import api.ApiCall;
import api.ApiResponse;
import api.SessionCallback;
import app.rx.RxSource;

public final class ResponseAdapter<T> extends RxSource<ApiResponse<T>> {

    public final ApiCall<T> adapter;

    public ResponseAdapter(SessionCallback upstream)
    {
        adapter = upstream;
    }
}
