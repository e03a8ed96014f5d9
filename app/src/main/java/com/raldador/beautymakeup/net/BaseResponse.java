package com.raldador.beautymakeup.net;

/**
 * The server's reply: code 0 is success; data holds the payload, newToken a replacement login
 * token.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;
    private String newToken;

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getNewToken() {
        return newToken;
    }
}
