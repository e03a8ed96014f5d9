/*
 * Callbacks that receive a request and the server's reply once it finishes.
 */
package com.raldador.beautymakeup.net;

public interface OnRequestListener {
    void onRequestSuccess(BaseRequest request, BaseResponse<Object> response);

    void onRequestFailure(BaseRequest request, BaseResponse<Object> response);
}
